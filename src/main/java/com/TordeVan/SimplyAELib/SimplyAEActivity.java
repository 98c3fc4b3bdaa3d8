package com.TordeVan.SimplyAELib;

import android.os.Bundle;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game activity. It shows a splash image, then the menu, opens the scenes chosen from the
 * menu and goes back to the menu from them.
 */
public abstract class SimplyAEActivity extends SimpleBaseGameActivity {
	// a 16:10 camera that holds every layout of the games
	public static final int HD_CAMERA_WIDTH = 1920;
	public static final int HD_CAMERA_HEIGHT = 1200;
	public static int CAMERA_WIDTH = HD_CAMERA_WIDTH;
	public static int CAMERA_HEIGHT = HD_CAMERA_HEIGHT;

	private static SimplyAEActivity sInstance;

	protected IResolutionPolicy mResolutionPolicy;
	protected int splashTimeInMili = 2000;
	// This is the Lite build; the full app is bought in the store.
	public boolean mFullVersion = false;

	public VertexBufferObjectManager mObjectMgr;
	public TextureManager mTextureMgr;
	public FontManager mFontMgr;
	public MusicManager mMusicMgr;

	private Camera mCamera;
	private SimplyMenuScene mMenuScene;
	private SimplyAEScene mCurrentScene;

	public static SimplyAEActivity getSharedInstance() {
		return sInstance;
	}

	/**
	 * Sets mResolutionPolicy, CAMERA_WIDTH and CAMERA_HEIGHT.
	 */
	protected abstract void obtainScreenResolutionPolicy();

	protected abstract String getSplashFileName();

	public abstract SimplyMenuScene createMenuScene();

	public abstract float getTop();

	public abstract float getLeft();

	public abstract float getRight();

	public abstract float getBottom();

	public abstract float getUserWidth();

	public abstract float getUserHeight();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		sInstance = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		obtainScreenResolutionPolicy();
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, mResolutionPolicy, mCamera);
	}

	@Override
	protected void onCreateResources() {
		mObjectMgr = getVertexBufferObjectManager();
		mTextureMgr = getTextureManager();
		mFontMgr = getFontManager();
		mMusicMgr = getMusicManager();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("sfx/");
		// The surface has been measured by now, so the camera can show just the visible part.
		mCamera.set(getLeft(), getTop(), getRight(), getBottom());
	}

	/**
	 * The splash scene. After splashTimeInMili the menu is loaded and shown.
	 */
	@Override
	protected Scene onCreateScene() {
		final Scene splash = new Scene();
		final SimplySpriteResource splashImage = new SimplySpriteResource(CAMERA_WIDTH, CAMERA_HEIGHT,
				getSplashFileName(), false);
		float x = (getLeft() + getRight() - splashImage.mTR.getWidth()) / 2.0f;
		float y = (getTop() + getBottom() - splashImage.mTR.getHeight()) / 2.0f;
		splash.attachChild(new Sprite(x, y, splashImage.mTR, mObjectMgr));
		mEngine.registerUpdateHandler(new TimerHandler(splashTimeInMili / 1000.0f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler timerHandler) {
				mEngine.unregisterUpdateHandler(timerHandler);
				mMenuScene = createMenuScene();
				loadScene(mMenuScene, new Runnable() {
					@Override
					public void run() {
						splashImage.unLoad();
					}
				});
			}
		}));
		return splash;
	}

	/**
	 * Loads the scene's resources, waits on the engine's ticks until they are loaded, then builds
	 * the scene, shows it and runs onShown.
	 */
	protected void loadScene(final SimplyAEScene scene, final Runnable onShown) {
		scene.loadResources();
		mEngine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float secondsElapsed) {
				if (scene.isLoaded()) {
					mEngine.unregisterUpdateHandler(this);
					scene.createScene();
					mCurrentScene = scene;
					mEngine.setScene(scene);
					onShown.run();
				}
			}

			@Override
			public void reset() {
			}
		});
	}

	/**
	 * Leaves the current scene for the menu, releasing the scene's resources.
	 */
	public void backToMenu() {
		if (mCurrentScene != mMenuScene) {
			mCurrentScene.unloadResources();
			mCurrentScene = mMenuScene;
			mEngine.setScene(mMenuScene);
			mMenuScene.mReadyForTouch = true;
			mMenuScene.onMenuShow();
		}
	}

	public void playSound(SimplyAESound sound) {
		if (sound != null && sound.isLoaded()) {
			sound.mSound.play();
		}
	}
}
