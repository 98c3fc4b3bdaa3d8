/*
 * Builds and holds the graphics, sound, fonts and motion effects shared by the fraction bingo
 * scenes. load() takes the managers from the shared SimplyAEActivity and creates every resource,
 * recording sprites, sounds and fonts in private lists. isLoaded() polls the sprite and sound
 * lists, and unLoad() walks the same lists plus the letter tile to release them, so load() must
 * run first. The scenes read the protected fields directly. Any exception inside load(),
 * isLoaded() or unLoad() is logged and ends that method early, so later resources are skipped.
 */
package com.TordeVan.SimplyFBingoLib;

import com.TordeVan.SimplyAELib.SimplyAEActivity;
import com.TordeVan.SimplyAELib.SimplyAESound;
import com.TordeVan.SimplyAELib.SimplyFraction;
import com.TordeVan.SimplyAELib.SimplySpriteResource;
import com.TordeVan.SimplyAELib.SimplyTiledSpriteResource;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class FBSharedResources {
	protected enum GAME_TYPE {
		FB_IDENTIFY, FB_REDUCE,
		FB_SIMPLE, FB_MIXED, FB_PLUS, FB_MINUS,	FB_TIMES, FB_DIV		
	};
	protected enum GAME_LEVEL {
		FB_EASY, FB_MEDIUM, FB_HARD
	}
	
	protected ArrayList<Integer> mF3FractionIndeces;
	protected ArrayList<SimplyFraction> mF3Fractions;
	protected ArrayList<SimplyTiledSpriteResource> mFractionSpriteResources;
	protected ArrayList<Integer> mRewardIndeces;
	protected ParallelEntityModifier mButtonFrameModifier;
	protected SimplySpriteResource mAnswerHiliteResource;
	protected SequenceEntityModifier mShakeModifier;
	protected SimplySpriteResource mWideButtonResource;
	protected SimplySpriteResource mButton2Resource;
	protected SimplySpriteResource mInputButton;
	protected SimplySpriteResource mInputMask;
	protected SimplySpriteResource mQuit;
	protected SimplySpriteResource mSubmit;
	protected SimplySpriteResource mLandingImage;
	protected SimplySpriteResource mCircle;
	protected SimplySpriteResource mBackground;
	protected SimplySpriteResource mHelp;
	protected SimplySpriteResource mAnswerResource;
	protected SimplySpriteResource mCoverResource;
	protected SimplySpriteResource mFinishedCoverResource;
	protected SimplySpriteResource mButtonFrameResource;

	protected RepeatingSpriteBackground mTiledBackground;

	protected SimplyTiledSpriteResource mBingoLetterTile;

	protected Font mMediumTightFont;
	protected Font mLargeTightFont;
	protected Font mLargeFatFont;
	protected Font mHandwritingFont;
	protected Font mSmallestTightFont;

	protected MusicManager mMusicMgr;
	protected SoundManager mSoundMgr;
	protected TextureManager mTextureMgr;
	protected SimplyAEActivity mActivity;
	protected VertexBufferObjectManager mObjectMgr;

	protected SimplyAESound mSFSelect = null;

	private ArrayList<SimplySpriteResource> mSingleImageSpriteResourceList;
	private ArrayList<SimplyAESound> mSoundResourceList = null;
	private ArrayList<Font> mMyFonts;

	protected GAME_TYPE mType;

	/**
	 * Explicit empty constructor.
	 */

	public FBSharedResources() {
	}

	/**
	 * Shared loading routine to load the shared resources.
	 */
	public void load() {
		// The activity singleton must already exist. Every manager and asset source below is taken
		// from it.
		mActivity = SimplyAEActivity.getSharedInstance();

		mObjectMgr = mActivity.mObjectMgr;
		try {
			mSoundMgr = mActivity.getSoundManager();
			mMusicMgr = mActivity.getMusicManager();
			mTextureMgr = mActivity.getTextureManager();
			mSoundResourceList = new ArrayList<SimplyAESound>();
			mSingleImageSpriteResourceList = new ArrayList<SimplySpriteResource>();

			// The background tiles the asset gfx/fb_bk.png across the full camera width and
			// height, so it fills any screen size the activity defines.
			mTiledBackground = new RepeatingSpriteBackground(SimplyAEActivity.CAMERA_WIDTH,
					SimplyAEActivity.CAMERA_HEIGHT, mTextureMgr,
					AssetBitmapTextureAtlasSource.create(mActivity.getAssets(),
							"gfx/fb_bk.png"), mActivity.mObjectMgr);

			// A 120 x 120 back button. Adding it to the list makes isLoaded wait for it and lets
			// unLoad release it.
			mQuit = new SimplySpriteResource(120, 120, "fb_button_back", false);
			mSingleImageSpriteResourceList.add(mQuit);
			
			// A 750 x 150 sheet cut into 5 columns and 1 row, giving five 150 x 150 frames. It is
			// not in the sprite list, so isLoaded never checks it; unLoad releases it.
			mBingoLetterTile = new SimplyTiledSpriteResource(750, 150,
					"fb_bingo_letter_tile.png", 5, 1);

			// Kept in the sound list, so isLoaded polls it and unLoad calls finished() on it.
			mSFSelect = new SimplyAESound("simply_select.ogg");
			mSoundResourceList.add(mSFSelect);

			// ======== Load all the fonts ===========
			ITexture iTexture;
			// Each font gets its own texture atlas. The bold 55 pt face uses a 512 x 512 atlas,
			// and the other three use 256 x 256.
			iTexture = new BitmapTextureAtlas(mActivity.mTextureMgr, 512, 512,
					TextureOptions.BILINEAR);
			mLargeFatFont = FontFactory.createFromAsset(mActivity.mFontMgr,
					iTexture, mActivity.getAssets(),
					"Sintony-Bold.ttf", 55, true,
					Color.WHITE.getABGRPackedInt());
			myLoadFont(mLargeFatFont);
			
			
			iTexture = new BitmapTextureAtlas(mActivity.mTextureMgr, 256, 256,
					TextureOptions.BILINEAR);
			mSmallestTightFont = FontFactory.createFromAsset(mActivity.mFontMgr,
					iTexture, mActivity.getAssets(),
					"KOMTXTTight.ttf", 40, true,
					Color.WHITE.getABGRPackedInt());
			myLoadFont(mSmallestTightFont);
			
			iTexture = new BitmapTextureAtlas(mActivity.mTextureMgr, 256, 256,
					TextureOptions.BILINEAR);
			mMediumTightFont = FontFactory.createFromAsset(mActivity.mFontMgr,
					iTexture, mActivity.getAssets(),
					"KOMTXTTight.ttf", 55, true,
					Color.WHITE.getABGRPackedInt());
			myLoadFont(mMediumTightFont);
			
			iTexture = new BitmapTextureAtlas(mActivity.mTextureMgr, 256, 256,
					TextureOptions.BILINEAR);
			// Unlike the other three fonts, which render white, this 75 pt face renders black.
			mLargeTightFont = FontFactory.createFromAsset(mActivity.mFontMgr,
					iTexture, mActivity.getAssets(),
					"KOMTXTTight.ttf", 75, true,
					Color.BLACK.getABGRPackedInt());
			myLoadFont(mLargeTightFont);
			
			// ======================================================================

			mButtonFrameModifier = new ParallelEntityModifier(new AlphaModifier(
					1, 1, 0.8f));
			// The shake moves 15 right, then 15 left, twice, at 0.1 s per step. That gives 0.4 s
			// in all and ends where it started. deepCopy gives the repeated steps their own
			// modifier instances, so each step keeps separate timing.
			MoveByModifier rightModifier = new MoveByModifier(.1f, 15, 0);
			MoveByModifier leftModifier = new MoveByModifier(.1f, -15, 0);
			mShakeModifier = new SequenceEntityModifier(rightModifier,
					leftModifier, rightModifier.deepCopy(),
					leftModifier.deepCopy());

		} catch (Exception e) {
			// A failure here leaves every field after the failing step null or unset.
			Debug.e(e);
		}

	}

	/**
	 * Creates the font list on first use, then loads the font and records it so unLoad can unload
	 * it.
	 */
	private void myLoadFont(Font font) {
		if(mMyFonts == null) {
			mMyFonts = new ArrayList<Font>();
		}
		
		font.load();
		mMyFonts.add(font);
	}
	
	/**
	 * Routine to test if the resources have all been loaded
	 * 
	 * @return boolean true if all the resources are loaded, and false if at
	 *         least one resource has not been loaded.
	 */
	public boolean isLoaded() {
		// Returns false at the first sprite or sound that is not loaded. Fonts and the letter tile
		// are not checked here.
		try {
			int i;
			for (i = 0; i < mSingleImageSpriteResourceList.size(); i++) {
				if (!mSingleImageSpriteResourceList.get(i).isLoaded())
					return false;
			}
			for (i = 0; i < mSoundResourceList.size(); i++)
				if (!mSoundResourceList.get(i).isLoaded())
					return false;
		} catch (Exception e) {
			// Any exception, such as the lists still being null because load has not run, is
			// logged, and the method then reports true.
			Debug.e(e);
			return true;
		}
		return true;
	}

	/**
	 * Routine to release all the resources loaded by the shared resources
	 * module.
	 */

	public void unLoad() {
		// Releases single sprites, then the letter tile, then sounds, then fonts. An exception
		// stops the releases that follow it.
		try {
			int i;
			for (i = 0; i < mSingleImageSpriteResourceList.size(); i++)
				mSingleImageSpriteResourceList.get(i).unLoad();
			mBingoLetterTile.unLoad();

			for (i = 0; i < mSoundResourceList.size(); i++)
				mSoundResourceList.get(i).finished();
			
			for (i = 0; i < mMyFonts.size(); i++) {
				mMyFonts.get(i).unload();
			}
		} catch (Exception e) {
			Debug.e(e);
		}
	}
}
