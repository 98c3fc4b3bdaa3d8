/* Stand-in for AndEngine, which no registry here serves: an update handler ticked with the engine's time. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
