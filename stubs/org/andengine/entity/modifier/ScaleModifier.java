/* Stand-in for AndEngine, which no registry here serves: scales an entity from one size to another, each axis on its own span. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	protected final float mFromScaleX, mToScaleX, mFromScaleY, mToScaleY;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale);
	}

	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY) {
		super(pDuration);
		mFromScaleX = pFromScaleX;
		mToScaleX = pToScaleX;
		mFromScaleY = pFromScaleY;
		mToScaleY = pToScaleY;
	}

	@Override
	protected void onManagedInitialize(final IEntity pItem) {
		pItem.setScale(mFromScaleX, mFromScaleY);
	}

	/**
	 * Scale moves only linearly here, while AndEngine's ScaleModifier also takes an ease function,
	 * which this stub cannot.
	 */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float part = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
		pItem.setScale(mFromScaleX + (mToScaleX - mFromScaleX) * part, mFromScaleY + (mToScaleY - mFromScaleY) * part);
	}

	@Override
	public ScaleModifier deepCopy() {
		return new ScaleModifier(mDuration, mFromScaleX, mToScaleX, mFromScaleY, mToScaleY);
	}
}
