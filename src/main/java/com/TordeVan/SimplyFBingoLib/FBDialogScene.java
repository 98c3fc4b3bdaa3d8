/*
 * Builds a modal yes/no dialog scene: a centered frame sprite with two button sprites attached as
 * its children. loadResources must run before createSceneSprites, because the sprite resources it
 * creates supply the texture regions that the sprites are built from. Both buttons play the shared
 * select sound and then return to the parent scene. The yes button first opens the link from
 * SimplyUtilities in a view intent. activateByScene records the parent that backToParent later
 * notifies.
 */
package com.TordeVan.SimplyFBingoLib;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.TordeVan.SimplyAELib.SimplyAEScene;
import com.TordeVan.SimplyAELib.SimplyButtonSprite;
import com.TordeVan.SimplyAELib.SimplySpriteResource;
import com.TordeVan.SimplyLibrary.SimplyUtilities;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.debug.Debug;

public class FBDialogScene extends SimplyAEScene {

	private static final String TAG = "FBDialogScene";

	/**
	 * Each SimplySpriteResource is given this list when it is built, so isLoaded and
	 * unloadResources can treat all three as one collection.
	 */
	private ArrayList<SimplySpriteResource> mAllSpriteResources;
	private SimplySpriteResource mFrameResource;
	private SimplySpriteResource mYes;
    private SimplySpriteResource mNo;
    private FBSharedResources mMySharedResources;

	@Override
	public void loadResources() {
		try {
			// The cast requires the hosting activity to be an FBMainActivity.
			mMySharedResources = ((FBMainActivity)mActivity).getSharedResources();
			mAllSpriteResources = new ArrayList<SimplySpriteResource>();
			mFrameResource = new SimplySpriteResource(1000, 600, "fb_dialog_frame", mAllSpriteResources);
			mYes = new SimplySpriteResource(239, 130, "fb_dialog_yes", mAllSpriteResources);
			mNo = new SimplySpriteResource(239, 130, "fb_dialog_no", mAllSpriteResources);
		} catch (Exception e) {
			Log.e(TAG, "caught exception!!!");
			Debug.e(e);		
		}
	}

	@Override
	public boolean isLoaded() {
		return SimplySpriteResource.IsCollectionLoaded(mAllSpriteResources);
	}

	@Override
	public void unloadResources() {
		try {
			SimplySpriteResource.UnLoadCollection(mAllSpriteResources);
		} catch (Exception e) {
			Debug.e(e);
		} // catch
	}

	@Override
	protected void createSceneSprites() {
		try {
			setBackgroundEnabled(false);
			
			ITextureRegion tr = mFrameResource.mTR;
			// Centers the frame on the scene; the frame is 1000x600, so it sits 500 and 300 left
			// and up of the center.
			float x = getCenterX() - tr.getWidth() / 2.0f;
			float y = getCenterY() - tr.getHeight() / 2.0f;
			Sprite dialogFrame = new Sprite(x, y, tr, mObjectMgr);
			dialogFrame.setPosition(x, y);
			attachChild(dialogFrame);
			
			tr = mYes.mTR;
			final float xOffset = 150.0f;
			x = xOffset;
			// Button positions are relative to the frame because the buttons are its children: 600
			// - 130 - 150 = 320.
			y = dialogFrame.getHeight() - tr.getHeight() - xOffset;
			Sprite sprite = new SimplyButtonSprite(x, y, tr, mObjectMgr) {
				@Override
				protected void onClick() {
					mActivity.playSound(mMySharedResources.mSFSelect);
					Intent i = new Intent(Intent.ACTION_VIEW);
					String link = SimplyUtilities.getSimplyFBFullAppLink(mActivity);
					i.setData(Uri.parse(link));
					mActivity.startActivity(i);
	                backToParent();
				}
			};
			dialogFrame.attachChild(sprite);
			registerTouchArea(sprite);

			// This uses the yes region's width, because tr is switched only on the next line; both
			// regions are declared 239 wide, so x = 1000 - 150 - 239 = 611.
			x = dialogFrame.getWidth() - xOffset - tr.getWidth();
			tr = mNo.mTR;
			sprite = new SimplyButtonSprite(x, y, tr, mObjectMgr) {
				@Override
				protected void onClick() {
					mActivity.playSound(mMySharedResources.mSFSelect);
	                backToParent();
				}
			};
			dialogFrame.attachChild(sprite);
			registerTouchArea(sprite);
		} catch (Exception e) {
			Log.e(TAG, "caught exception!!!");
			Debug.e(e);		
		}
	}
	
    /**
     * Notifies the parent before back(), so mParentScene must already have been set by
     * activateByScene.
     */
    private void backToParent() {
    	((SimplyAEScene)mParentScene).onChildSceneReturned();
    	back();
    }
    
	protected void activateByScene(SimplyAEScene scene) {
		mParentScene = scene;
		scene.setChildScene(this, false, true, true);
	}

}
