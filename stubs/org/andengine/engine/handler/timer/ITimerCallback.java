/* Stand-in for AndEngine, which no registry here serves: called when a timer's time has passed. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(TimerHandler pTimerHandler);
}
