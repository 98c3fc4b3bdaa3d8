package com.TordeVan.SimplyAELib;

import android.view.View.MeasureSpec;

import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * Fills the whole surface with the camera kept at its aspect ratio. What overflows the surface
 * is cropped, so the getters give the part of the camera that is visible, in camera coordinates.
 */
public class CropResolutionPolicy implements IResolutionPolicy {
	private final float mCameraWidth;
	private final float mCameraHeight;
	private float mUserWidth;
	private float mUserHeight;

	public CropResolutionPolicy(final float cameraWidth, final float cameraHeight) {
		mCameraWidth = mUserWidth = cameraWidth;
		mCameraHeight = mUserHeight = cameraHeight;
	}

	@Override
	public void onMeasure(final Callback callback, final int widthMeasureSpec, final int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		// The larger ratio makes the camera cover the surface in both directions.
		final float scale = Math.max(width / mCameraWidth, height / mCameraHeight);
		mUserWidth = width / scale;
		mUserHeight = height / scale;
		callback.setMeasuredDimensionProxy(width, height);
	}

	public float getLeft() {
		return (mCameraWidth - mUserWidth) / 2.0f;
	}

	public float getTop() {
		return (mCameraHeight - mUserHeight) / 2.0f;
	}

	public float getRight() {
		return getLeft() + mUserWidth;
	}

	public float getBottom() {
		return getTop() + mUserHeight;
	}

	public float getUserWidth() {
		return mUserWidth;
	}

	public float getUserHeight() {
		return mUserHeight;
	}
}
