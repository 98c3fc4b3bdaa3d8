/*
 * Hosts the game: it holds the shared resources that scenes fetch, uses a crop resolution policy
 * at the HD camera size, reports screen edges and usable size from that policy, and starts with
 * the menu scene.
 */
package com.TordeVan.SimplyFBingoLib;

import android.util.Log;

import com.TordeVan.SimplyAELib.CropResolutionPolicy;
import com.TordeVan.SimplyAELib.SimplyAEActivity;
import com.TordeVan.SimplyAELib.SimplyMenuScene;

public class FBMainActivity extends SimplyAEActivity {
	final static private String TAG = "FBMainActivity";

	private FBSharedResources mSharedResources;

	public FBSharedResources getSharedResources()
	{
		return mSharedResources;
	}

	/**
	 * Must be called before any scene reads the resources; the getter returns whatever was last
	 * set, null until then.
	 */
	public void setSharedResources(FBSharedResources sharedResources)
	{
		mSharedResources = sharedResources;
	}
	
	@Override
	protected void obtainScreenResolutionPolicy()
	{
		Log.e(TAG, "obtainScreenResolutionPolicy");
		// The edge and size getters below cast this field, so it must stay a CropResolutionPolicy.
		mResolutionPolicy = new CropResolutionPolicy(HD_CAMERA_WIDTH, HD_CAMERA_HEIGHT);
		
		CAMERA_WIDTH = HD_CAMERA_WIDTH;
		CAMERA_HEIGHT = HD_CAMERA_HEIGHT;
	}
	
	@Override
	public float getTop()
	{
		CropResolutionPolicy policy = (CropResolutionPolicy) mResolutionPolicy;
		return policy.getTop();
	}
	
	@Override
	public float getLeft()
	{
		CropResolutionPolicy policy = (CropResolutionPolicy) mResolutionPolicy;
		return policy.getLeft();
	}
	
	@Override
	public float getRight()
	{
		CropResolutionPolicy policy = (CropResolutionPolicy) mResolutionPolicy;
		return policy.getRight();
	}
	
	@Override
	public float getBottom()
	{
		CropResolutionPolicy policy = (CropResolutionPolicy) mResolutionPolicy;
		return policy.getBottom();
	}

	@Override
	public float getUserWidth()
	{
		CropResolutionPolicy policy = (CropResolutionPolicy) mResolutionPolicy;
		return policy.getUserWidth();
	}

	@Override
	public float getUserHeight()
	{
		CropResolutionPolicy policy = (CropResolutionPolicy) mResolutionPolicy;
		return policy.getUserHeight();
	}

	@Override
	protected String getSplashFileName()
	{
		// Sets the splash duration as a side effect of supplying the file name.
		splashTimeInMili = 5;
        return "g_splash";
    }
	
	@Override
	public SimplyMenuScene createMenuScene()
	{
		return new FBMenuScene();
	}
}
