/* Stand-in for AndEngine, which no registry here serves: the part of the scene shown on the surface; converts surface touches to scene coordinates. */
package org.andengine.engine.camera;

import org.andengine.input.touch.TouchEvent;

public class Camera {
	private float mXMin, mYMin, mXMax, mYMax;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		set(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		mXMin = pXMin;
		mYMin = pYMin;
		mXMax = pXMax;
		mYMax = pYMax;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getWidth() { return mXMax - mXMin; }
	public float getHeight() { return mYMax - mYMin; }

	public void convertSurfaceToSceneTouchEvent(final TouchEvent pSurfaceTouchEvent, final int pSurfaceWidth, final int pSurfaceHeight) {
		final float x = mXMin + pSurfaceTouchEvent.getX() / pSurfaceWidth * getWidth();
		final float y = mYMin + pSurfaceTouchEvent.getY() / pSurfaceHeight * getHeight();
		pSurfaceTouchEvent.set(x, y);
	}
}
