/* Stand-in for AndEngine, which no registry here serves: moves an entity by a distance over the duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveByModifier extends EntityModifier {
	private final float mX, mY;

	public MoveByModifier(final float pDuration, final float pX, final float pY) {
		super(pDuration);
		mX = pX;
		mY = pY;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float part = mDuration == 0 ? 1 : pSecondsElapsed / mDuration;
		pItem.setPosition(pItem.getX() + mX * part, pItem.getY() + mY * part);
	}

	@Override
	public MoveByModifier deepCopy() {
		return new MoveByModifier(mDuration, mX, mY);
	}
}
