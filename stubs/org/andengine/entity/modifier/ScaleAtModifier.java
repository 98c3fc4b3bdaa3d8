/* Stand-in for AndEngine, which no registry here serves: scales an entity about a given centre. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleAtModifier extends ScaleModifier {
	private final float mScaleCenterX, mScaleCenterY;

	public ScaleAtModifier(final float pDuration, final float pFromScale, final float pToScale, final float pScaleCenterX, final float pScaleCenterY) {
		super(pDuration, pFromScale, pToScale);
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	@Override
	protected void onManagedInitialize(final IEntity pItem) {
		pItem.setScaleCenter(mScaleCenterX, mScaleCenterY);
		super.onManagedInitialize(pItem);
	}

	@Override
	public ScaleAtModifier deepCopy() {
		return new ScaleAtModifier(mDuration, mFromScaleX, mToScaleX, mScaleCenterX, mScaleCenterY);
	}
}
