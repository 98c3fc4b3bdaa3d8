/* Stand-in for AndEngine, which no registry here serves: a change of an entity over the engine's time. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/** Advances by up to pSecondsElapsed and gives back the seconds used. */
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem);

	public boolean isFinished();

	public float getDuration();

	public void reset();

	public IEntityModifier deepCopy();
}
