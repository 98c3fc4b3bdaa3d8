package com.TordeVan.SimplyAELib;

import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Base of the main menu: its music, and opening the scene chosen from it while the loading
 * sprite shows.
 */
public abstract class SimplyMenuScene extends SimplyAEScene {
	protected ArrayList<ITextureRegion> mMenuTR;
	protected SimplySpriteResource mLoading;
	protected Sprite mLoadingSprite;
	protected Music mBackgroundMusic;
	protected boolean mMusicOn;

	protected abstract SimplyAEScene createCurrentGameScene(int selectedScene);

	protected abstract void CreateMenuBoxes();

	/**
	 * Called each time the menu shows again.
	 */
	protected abstract void onMenuShow();

	protected abstract void setupLiteVersionControls();

	protected void restoreMusic() {
		if (mMusicOn) {
			mBackgroundMusic.resume();
		}
	}

	/**
	 * Opens the scene for the menu item. The menu takes no touch while it loads, and takes touch
	 * again when there is no scene for the item.
	 */
	protected void onMenuItemClick(int item) {
		mLoadingSprite.setVisible(true);
		mReadyForTouch = false;
		mBackgroundMusic.pause();
		SimplyAEScene scene = createCurrentGameScene(item);
		if (scene == null) {
			mLoadingSprite.setVisible(false);
			mReadyForTouch = true;
			restoreMusic();
			return;
		}
		mActivity.loadScene(scene, new Runnable() {
			@Override
			public void run() {
				mLoadingSprite.setVisible(false);
			}
		});
	}
}
