/*
 * Builds and runs a game's main menu: it loads sprites, music and a tiled background, then lays
 * out a central settings panel with a grid of game-type buttons and a row of level dots. Around
 * the panel sit an animated title, a pulsing start button, a music toggle and an info button. The
 * game type and level chosen in the panel are kept in mGameType and mDifficultyLevel, and
 * createCurrentGameScene uses them to build the next scene. loadResources must run before
 * createSceneSprites, and inside createSceneSprites setupModifiers must run before CreateMenuBoxes
 * and onMenuShow, because both copy or reset the modifiers it creates.
 */
package com.TordeVan.SimplyFBingoLib;

import android.app.AlertDialog;
import android.util.Log;

import com.TordeVan.SimplyAELib.SimplyAEScene;
import com.TordeVan.SimplyAELib.SimplyButtonSprite;
import com.TordeVan.SimplyAELib.SimplyMenuScene;
import com.TordeVan.SimplyAELib.SimplySpriteResource;
import com.TordeVan.SimplyAELib.SimplyTiledSpriteResource;
import com.TordeVan.SimplyLibrary.SimplyUtilities;

import java.util.ArrayList;

import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class FBMenuScene extends SimplyMenuScene {
	private static final String TAG = "FBMenuScene";
	private static final String MUSIC_FILE="fb_music.ogg";

	/**
	 * One tiled sheet per entry; each sheet supplies mRow * mColumn menu tiles to mMenuTR.
	 */
	private static final String[] mMenuFileNames = { "fb_menu"};

	private static final int MAX_LEVEL = 8;

	/**
	 * Gap in pixels between the screen edge and the music and info corner buttons.
	 */
	private static final int EDGE = 2;
	// 0 identify, 1 mixed set 1, 2 mixed set 2, 3 simplify, 4 add, 5 minus, 6
	// times, 7 div
	private static final int mMaxLevels[] = { 2, 2, 2, 2, 8, 8, 6, 8 };

	private FBSharedResources mMySharedResources;
	private FBDialogScene mPurchaseDialogScene;
	private SimplySpriteResource mMenuBack;
	private SimplySpriteResource mMenuHilite;

	/**
	 * Every SimplySpriteResource constructed with this list adds itself to it, so unloading and
	 * isLoaded only cover resources created with it.
	 */
	private ArrayList<SimplySpriteResource> mAllSpriteResources;
	private SimplySpriteResource mTitleResources;
	private SimplySpriteResource mMenuSetting;
	private SimplySpriteResource mLock;
	private SimplySpriteResource mMusic;
	private SimplySpriteResource mMusicNo;
	private SimplySpriteResource mDotHiliteResource;
	private SimplySpriteResource mDotResource;
	private Sprite mNoMusicSign;

	private SimplySpriteResource mInfo;

	private SimplyTiledSpriteResource[] mMenuResources;
	private SimplyTiledSpriteResource mLevelTextResource;
	private int mMenuFileCount;

	// 0 identify, 1 mixed set 1, 2 mixed set 2, 3 simplify, 4 add, 5 minus,
	// 6 times, 7 div
	private int mGameType;
	/**
	 * Zero-based index into mLevelButtons; it must stay below mMaxLevels[mGameType], or
	 * setupLevelButtons would highlight a hidden dot.
	 */
	private int mDifficultyLevel;
	private FBHiliteButton mCurrentHiliteTypeSprite;
	private FBHiliteButton mCurrentHiliteLevelSprite;
	private ArrayList<FBHiliteButton> mLevelButtons;

	private Sprite mSettingSprite;

	/**
	 * One flip animation per title letter; a separate copy is needed for each sprite because a
	 * modifier keeps its own elapsed state.
	 */
	private SequenceEntityModifier[] mBingoLetterModifier;

	private Sprite[] mBingoLetterSprites;

	/**
	 * Template for the level-dot pop-in; each level button receives a deep copy of it.
	 */
	private IEntityModifier mLevelModifier;

	private SimplySpriteResource mMenuStart;

	// ALERTS
	private AlertDialog.Builder alert;

	public FBMenuScene() {
		mMySharedResources = new FBSharedResources();
		mPurchaseDialogScene = new FBDialogScene();
		((FBMainActivity) mActivity).setSharedResources(mMySharedResources);
	}

	// ///////////////////////////////////////////////
	// LOAD

	@Override
	public void loadResources() {
		try {
			mAllSpriteResources = new ArrayList<>();
			mTitleResources =
					new SimplySpriteResource(718, 136, "fb_menu_title",
							mAllSpriteResources);
			mMenuSetting =
					new SimplySpriteResource(1500, 680, "fb_menu_setting",
							mAllSpriteResources);
			mLock =
					new SimplySpriteResource(221, 171,
							"fb_menu_item_gray_bk", mAllSpriteResources);
			mMusic =
					new SimplySpriteResource(150, 150, "fb_menu_music",
							mAllSpriteResources);
			mMusicNo =
					new SimplySpriteResource(100, 53, "fb_menu_music_no",
							mAllSpriteResources);
			mInfo =
					new SimplySpriteResource(150, 150, "fb_menu_info",
							mAllSpriteResources);
			mDotHiliteResource =
					new SimplySpriteResource(120, 120, "fb_menu_dot_hilite",
							mAllSpriteResources);
			mDotResource =
					new SimplySpriteResource(100, 100, "fb_menu_dot",
							mAllSpriteResources);
			mLoading =
					new SimplySpriteResource(498, 144, "menu_loading",
							mAllSpriteResources);
			mMenuBack =
					new SimplySpriteResource(220, 171, "fb_menu_item_bk",
							mAllSpriteResources);
			mMenuHilite =
					new SimplySpriteResource(250, 188, "fb_menu_hilite",
							mAllSpriteResources);
			mMenuStart =
					new SimplySpriteResource(530, 150, "fb_menu_start",
							mAllSpriteResources);
			mMySharedResources.load();
			mPurchaseDialogScene.loadResources();

			// A 2 by 4 grid gives eight type buttons; only the first eight of the nine tiles in
			// each 3 by 3 sheet are taken, so with one sheet the mMenuTR index equals the game
			// type.
			mRow = 2;
			mColumn = 4;

			mMenuFileCount = mMenuFileNames.length;
			mMenuResources = new SimplyTiledSpriteResource[mMenuFileCount];
			mMenuTR = new ArrayList<>();
			for (int i = 0; i < mMenuFileCount; ++i) {
				mMenuResources[i] =
						new SimplyTiledSpriteResource(600, 600,
								mMenuFileNames[i] + ".png", 3, 3);
				for (int j = 0; j < (mRow * mColumn); ++j) {
					mMenuTR.add(mMenuResources[i].mTR.getTextureRegion(j));
				}
			}
			// The tiles of this 3 by 3 sheet label the level dots; CreateMenuBoxes uses tiles 0 to
			// MAX_LEVEL - 1.
			mLevelTextResource =
					new SimplyTiledSpriteResource(300, 300,
							"fb_menu_dot_level.png", 3, 3);

			mSpriteMaxWidth = mMenuHilite.mTR.getWidth();
			mSpriteMaxHeight = mMenuHilite.mTR.getHeight();
			mColumnMargin = 30;
			mRowMargin = 20;
			mSpriteStartX =
					calcSpriteStartX(mColumn, mColumnMargin, 1.0f)
							- mSpriteMaxWidth / 2.0f;
			// Grid start is derived from the settings panel width and the grid geometry, then
			// moved 100 pixels right.
			mSpriteStartX = calcPostionInBounds(mMenuSetting.mTR.getWidth(), mSpriteMaxWidth,
					mColumn, mColumnMargin)
					+ 100;
			mSpriteStartY = 80;

			mBackground = mMySharedResources.mBackground;
			mBackgroundMusic =
					MusicFactory
							.createMusicFromAsset(mActivity.mMusicMgr, mActivity,
									MUSIC_FILE);
			mBackgroundMusic.setLooping(true);

		} catch (Exception e) {
			Log.e(TAG, "caught exception!!!");
			Debug.e(e);
		}
	}
	
	@Override
	protected void createBackground()
	{
		setBackground(mMySharedResources.mTiledBackground);
	}

	@Override
	public void unloadResources() {
		SimplySpriteResource.UnLoad();

		SimplySpriteResource.UnLoadCollection(mAllSpriteResources);
		for (int i = 0; i < mMenuFileCount; ++i) {
			mMenuResources[i].unLoad();
		}
		mLevelTextResource.unLoad();
		// Releasing only when not already released avoids releasing the music twice.
		if (!mBackgroundMusic.isReleased())
		{
			mBackgroundMusic.release();
		}
		mMySharedResources.unLoad();
		mPurchaseDialogScene.unloadResources();
	}

	@Override
	public boolean isLoaded() {
		// Reports loaded only when the sprite list, every menu sheet, the purchase dialog and the
		// shared resources are all loaded.
		boolean isLoaded =
				SimplySpriteResource.IsCollectionLoaded(mAllSpriteResources);
		if (isLoaded) {
			for (int i = 0; i < mMenuFileCount; ++i) {
				if (!mMenuResources[i].isLoaded()) {
					return false;
				}
			}

			if (!mPurchaseDialogScene.isLoaded()) {
				return false;
			}

			isLoaded = mMySharedResources.isLoaded();
		}
		return isLoaded;
	}

	// ///////////////////////////////////////////////////
	// CREATE

	@Override
	protected void createSceneSprites() {
		mPurchaseDialogScene.createSceneSprites();
		mObjectMgr = mActivity.mObjectMgr;
		ITextureRegion tr = mMenuSetting.mTR;
		float x = getCenterX() - tr.getWidth() / 2.0f;
		float y = getCenterY() - tr.getHeight() / 2.0f;
		mSettingSprite = new Sprite(x, y, tr, mObjectMgr);
		attachChild(mSettingSprite);

		tr = mTitleResources.mTR;
		x = getCenterX() - tr.getWidth() - 10;
		// Centres the title vertically in the gap above the panel: for example, with 540 from top
		// to centre, a 680-high panel and a 136-high title, the gap is 540 - 340 - 136 = 64, so
		// the title sits 32 below the top.
		float fromEdge =
				getCenterY() - getTop() - (mSettingSprite.getHeight() / 2.0f)
						- tr.getHeight();
		fromEdge /= 2.0f;
		y = fromEdge + getTop();
		Sprite title = new Sprite(x, y, tr, mObjectMgr);
		attachChild(title);

		x += title.getWidth() + 80;
		TiledTextureRegion ttr = mMySharedResources.mBingoLetterTile.mTR;
		mBingoLetterSprites = new Sprite[5];
		for (int i = 0; i < mBingoLetterSprites.length; ++i) {
			// Five letters taken from tiles 0 to 4, each placed 20 pixels closer than the tile
			// width so neighbours overlap.
			mBingoLetterSprites[i] =
					new Sprite(x, y, ttr.getTextureRegion(i), mObjectMgr);
			attachChild(mBingoLetterSprites[i]);
			// Hidden at scale zero until onMenuShow registers the flip modifier, which sets the
			// scale itself.
			mBingoLetterSprites[i].setScale(0.0f);
			x += ttr.getWidth() - 20;
		}

		// LITE VERSION
		if (!mActivity.mFullVersion) {
			x = getCenterX() - 10;
			y += title.getHeight() - 20;
			Text lite =
					new Text(x, y, mMySharedResources.mMediumTightFont,
							"(Lite)", new TextOptions(HorizontalAlign.CENTER),
							mObjectMgr);
			lite.setColor(Color.BLACK);
			attachChild(lite);
		}

		tr = mMenuStart.mTR;
		x = getCenterX() - tr.getWidth() / 2.0f;
		fromEdge =
				getCenterY() - getTop() - (mSettingSprite.getHeight() / 2.0f)
						- tr.getHeight();
		fromEdge /= 2.0f;
		// Mirrors the title placement, centring the start button in the gap below the panel.
		y = getBottom() - fromEdge - tr.getHeight();
		Sprite startSprite =
				new SimplyButtonSprite(x, y, tr, mObjectMgr) {
					@Override
					protected void onClick() {
						FBMenuScene.this.mActivity
								.playSound(mMySharedResources.mSFSelect);
						if (mReadyForTouch) {
							onMenuItemClick(mGameType);
						}
					}
				};
		attachChild(startSprite);
		registerTouchArea(startSprite);

		// Endless pulse: shrink to 0.9 over one second, grow back over one second, then rest one
		// second.
		LoopEntityModifier startModifier =
				new LoopEntityModifier(new SequenceEntityModifier(
						new ScaleModifier(1.0f, 1.0f, 0.9f),
						new ScaleModifier(1.0f, 0.9f, 1.0f),
						new DelayModifier(1.0f)));
		startSprite.registerEntityModifier(startModifier);

		tr = mMusic.mTR;
		x = getLeft() + EDGE;
		y = getBottom() - tr.getHeight() - EDGE;
		Sprite musicSprite =
				new SimplyButtonSprite(x, y, tr, mObjectMgr) {
					@Override
					public void onClick() {
						FBMenuScene.this.mActivity
								.playSound(mMySharedResources.mSFSelect);
						mMusicOn = !mMusicOn;
						if (mMusicOn) {
							mBackgroundMusic.resume();
						} else {
							mBackgroundMusic.pause();
						}
						mNoMusicSign.setVisible(!mMusicOn);
						// The stored preference is inverted: 1 means music off, 0 means music on.
						int musicOn = !mMusicOn ? 1 : 0;
						SimplyUtilities.SetPreference(FBMenuScene.this.mActivity,
								R.string.MusicSwitch, musicOn);
					}
				};
		mNoMusicSign =
				new Sprite(x + 30, y + 40, mMusicNo.mTR, mObjectMgr);
		attachChild(musicSprite);
		attachChild(mNoMusicSign);

		// When music is off the track is still started and paused at once, leaving it in a paused
		// state that the toggle's resume() continues from.
		if (SimplyUtilities.GetPreference(mActivity, R.string.MusicSwitch) == 0) {
			mNoMusicSign.setVisible(false);
			mMusicOn = true;
			mBackgroundMusic.play();
		} else {
			mMusicOn = false;
			mBackgroundMusic.play();
			mBackgroundMusic.pause();
		}
		registerTouchArea(musicSprite);

		tr = mInfo.mTR;
		y = getBottom() - tr.getHeight() - EDGE;
		x = getRight() - tr.getWidth() - EDGE;
		Sprite infoButton =
				new SimplyButtonSprite(x, y, tr, mObjectMgr) {
					@Override
					public void onClick() {
						FBMenuScene.this.mActivity
								.playSound(mMySharedResources.mSFSelect);
						if (mReadyForTouch) {
							// -1 opens the info screen
							onMenuItemClick(-1);
						}
					}
				};
		attachChild(infoButton);
		registerTouchArea(infoButton);

		x = getCenterX() - mLoading.mTR.getWidth() / 2.0f;
		y = getCenterY() - mLoading.mTR.getHeight() / 2.0f;
		mLoadingSprite = new Sprite(x, y, mLoading.mTR, mObjectMgr);
		// The z-index only takes effect after the sortChildren call at the end of this method.
		mLoadingSprite.setZIndex(3);
		attachChild(mLoadingSprite);
		mLoadingSprite.setVisible(false);

		setupModifiers();
		CreateMenuBoxes();
		onMenuShow();
		sortChildren();
	}

	@Override
	protected SimplyAEScene createCurrentGameScene(int selectedScene) {
		SimplyAEScene nextScene = null;
		FBBaseBingoScene nextGameScene;
		try {
			if (selectedScene == -1) {
				nextScene = new FBInfoScene();
			} else {
				switch (selectedScene) {
				case 0:
					nextGameScene = new FBIdentifyScene();
					nextScene = nextGameScene;
					break;
				case 1:
					nextGameScene = new FBMixedScene();
					nextScene = nextGameScene;
					((FBMixedScene) nextScene).mToImproper = true;
					break;
				case 2:
					nextGameScene = new FBMixedScene();
					nextScene = nextGameScene;
					((FBMixedScene) nextScene).mToImproper = false;
					break;
				case 3:
					nextGameScene = new FBSimplifyScene();
					nextScene = nextGameScene;
					break;
				case 4:
					nextGameScene = new FBAddScene();
					nextScene = nextGameScene;
					break;
				case 5:
					nextGameScene = new FBMinusScene();
					nextScene = nextGameScene;
					break;
				case 6:
					nextGameScene = new FBTimesScene();
					nextScene = nextGameScene;
					break;
				case 7:
					nextGameScene = new FBDivScene();
					nextScene = nextGameScene;
					break;
				// An unknown type logs and returns null without setting a level.
				default:
					Log.e(TAG, "invalid level!!!");
					return null;
				}
				// Only game scenes receive the level; the info scene has none.
				nextGameScene.mLevel = mDifficultyLevel;
			}
		} catch (Exception e) {
			Log.e(TAG, "caught exception!!!");
			Debug.e(e);
			return null;
		}
		return nextScene;
	}

	@Override
	protected void CreateMenuBoxes() {
		ITextureRegion tr;
		float x, y;

		for (int i = 0; i <= FBSharedResources.GAME_TYPE.FB_DIV.ordinal(); ++i) {
			x = mSpritePositions.get(i).x;
			y = mSpritePositions.get(i).y;
			final int k = i;
			// One button per game type up to FB_DIV, placed at the grid position and tile of the
			// same index and attached to the panel, so coordinates are relative to it.
			FBHiliteButton typeButton =
					new FBHiliteButton(x, y, mMenuTR.get(i),
							mMenuBack.mTR, mMenuHilite.mTR, mLock.mTR,
							mObjectMgr) {
						@Override
						public void onClick() {
							FBMenuScene.this.mActivity.playSound(mMySharedResources.mSFSelect);

							// the lite version only unlocks identify and add
							if (!FBMenuScene.this.mActivity.mFullVersion && k != 0 && k != 4) {
								mPurchaseDialogScene
										.activateByScene(FBMenuScene.this);
							} else {
								if (mCurrentHiliteTypeSprite != this) {
									mCurrentHiliteTypeSprite.dehilite();
									mCurrentHiliteTypeSprite = this;
									mGameType = k;
									// The level resets because the new type may show fewer dots:
									// leaving add at level 6 for identify, which shows only 2,
									// would point at a hidden button.
									mDifficultyLevel = 0;
									hilite();
									setupLevelButtons();
									FBMenuScene.this.sortChildren();
								}
							}
						}
					};
			registerTouchArea(typeButton);
			mSettingSprite.attachChild(typeButton);
			if (i == 0) {
				mCurrentHiliteTypeSprite = typeButton;
				mCurrentHiliteTypeSprite.hilite();
				mGameType = 0;
			}
			// Locked types are also disabled so they look unavailable from the start.
			if (!mActivity.mFullVersion && k != 0 && k != 4) {
				typeButton.disable();
			}
		}
		tr = mDotHiliteResource.mTR;
		x = 350;
		y = mSettingSprite.getHeight() - tr.getHeight() - 30;
		mLevelButtons = new ArrayList<FBHiliteButton>();
		for (int i = 0; i < MAX_LEVEL; ++i) {
			final int k = i;
			// Dots start at x 350 inside the panel, 30 pixels above its bottom edge, and step by
			// their width plus 20.
			FBHiliteButton levelButton =
					new FBHiliteButton(x, y, mLevelTextResource.mTR
							.getTextureRegion(i), mDotResource.mTR, tr,
							null, mObjectMgr) {
						@Override
						public void onClick() {
							FBMenuScene.this.mActivity.playSound(mMySharedResources.mSFSelect);
							if (mCurrentHiliteLevelSprite != this) {
								mCurrentHiliteLevelSprite.dehilite();
								mCurrentHiliteLevelSprite = this;
								mDifficultyLevel = k;
								hilite();
								FBMenuScene.this.sortChildren();
							}
						}
					};
			mSettingSprite.attachChild(levelButton);
			// Hidden and not yet a touch area; setupLevelButtons shows and registers the ones the
			// current type allows.
			levelButton.setVisible(false);
			levelButton.setModifier(mLevelModifier.deepCopy());
			mLevelButtons.add(levelButton);
			x += (levelButton.getWidth() + 20);
		}
		// Must be set before setupLevelButtons, which uses it as an index into mLevelButtons.
		mDifficultyLevel = 0;
		setupLevelButtons();
		if (!mActivity.mFullVersion)
		{
			setupLiteVersionControls();
		}
	}

	

	/**
	 * Shows the first mMaxLevels[mGameType] dots and hides the rest: for type 6, dots 0 to 5
	 * appear while dots 6 and 7 are hidden and unregistered. Each visible dot's pop-in is reset
	 * and registered again after clearing any running modifier, so it replays on every call.
	 */
	private void setupLevelButtons() {
		for (int i = 0; i < mLevelButtons.size(); ++i) {
			FBHiliteButton button = mLevelButtons.get(i);
			button.dehilite();
			IEntityModifier mod = button.getModifier();
			if (i < mMaxLevels[mGameType]) {
				if (!button.isVisible()) {
					button.setVisible(true);
					registerTouchArea(button);
				}
				mod.reset();
				button.clearEntityModifiers();
				button.registerEntityModifier(mod);
			} else if (button.isVisible()) {
				button.setVisible(false);
				unregisterTouchArea(button);
			}
		}
		// Highlights the dot at mDifficultyLevel after all dots were dehighlighted above.
		mCurrentHiliteLevelSprite = mLevelButtons.get(mDifficultyLevel);
		mCurrentHiliteLevelSprite.hilite();
	}

	private void setupModifiers() {
		float cx = mDotHiliteResource.mTR.getWidth() / 2.0f;
		float cy = mDotHiliteResource.mTR.getHeight() / 2.0f;
		// Pop-in from half to full size over 0.2 seconds around the dot centre; when it finishes,
		// the button is registered as a touch area.
		mLevelModifier =
				new ScaleAtModifier(0.2f, 0.5f, 1.0f, cx, cy) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						FBHiliteButton button = (FBHiliteButton) pItem;
						registerTouchArea(button);
					}
				};
				
		// Flip effect: x-scale shrinks from 1 to 0 in half a second, then grows back to 1, while
		// y-scale stays at 1.
		SequenceEntityModifier seqMod =
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f,
						0.0f, 1.0f, 1.0f), new ScaleModifier(0.5f, 0.0f,
						1.0f, 1.0f, 1.0f));
		mBingoLetterModifier = new SequenceEntityModifier[5];
		for (int i = 0; i < mBingoLetterModifier.length; ++i) {
			mBingoLetterModifier[i] = seqMod.deepCopy();
		}
	}

	@Override
	protected void onMenuShow() {
		// Refreshes the dot row and restarts all five letter flips each time the menu appears,
		// then restores the music state.
		setupLevelButtons();
		for (int i = 0; i < mBingoLetterModifier.length; ++i) {
			mBingoLetterModifier[i].reset();
			mBingoLetterSprites[i].clearEntityModifiers();
			mBingoLetterSprites[i].registerEntityModifier(mBingoLetterModifier[i]);
		}
		restoreMusic();
	}

	@Override
	protected void setupLiteVersionControls() {
		
	}

}
