package com.TordeVan.SimplyFBingoLib;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts FBMainActivity as Android would, runs the engine on the looper clock and passes taps
 * through the render surface as touches. Shared by the launcher and the tests.
 */
public class FBGameDriver {
	public final ActivityController<FBMainActivity> mController;
	public final FBMainActivity mActivity;

	public FBGameDriver() {
		mController = Robolectric.buildActivity(FBMainActivity.class).setup();
		mActivity = mController.get();
	}

	/** Runs until the menu is on screen. */
	public FBMenuScene menu() {
		return runUntil(FBMenuScene.class, 10);
	}

	/** Chooses the game type and level on the menu, taps Start and runs until the game shows. */
	public FBBaseBingoScene openGame(int type, int level) {
		FBMenuScene menu = menu();
		Sprite setting = field(menu, "mSettingSprite");
		tap((RectangularShape) setting.getChildByIndex(type));
		ArrayList<RectangularShape> levelButtons = field(menu, "mLevelButtons");
		tap(levelButtons.get(level));
		tap((RectangularShape) menu.getTouchAreas().get(0));
		return runUntil(FBBaseBingoScene.class, 10);
	}

	public Scene scene() {
		return mActivity.getEngine().getScene();
	}

	/** Lets the engine run for the given seconds of looper time. */
	public void run(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Runs until the scene on screen is of the given class, at most the given seconds. */
	public <T extends Scene> T runUntil(Class<T> sceneClass, float seconds) {
		for (float t = 0; t < seconds && !sceneClass.isInstance(scene()); t += 0.1f) {
			run(0.1f);
		}
		return sceneClass.cast(scene());
	}

	/** A touch at scene coordinates, turned into surface coordinates through the camera. */
	public void touch(int action, float x, float y) {
		Camera camera = mActivity.getEngine().getCamera();
		View view = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		float sx = (x - camera.getXMin()) / camera.getWidth() * view.getWidth();
		float sy = (y - camera.getYMin()) / camera.getHeight() * view.getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, sx, sy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the centre of the shape as the scene sees it. */
	public void tap(RectangularShape shape) {
		float[] p = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
		tap(p[0], p[1]);
	}

	/** Reads a field of the object or of a class it extends, whatever its access. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object object, String name) {
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(object);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Calls a method of the object declared in the given class, whatever its access. */
	public static Object call(Object object, Class<?> declaring, String name, Class<?>[] types, Object... args) {
		try {
			Method m = declaring.getDeclaredMethod(name, types);
			m.setAccessible(true);
			return m.invoke(object, args);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Describes the scene on screen: its class, and its child scene if one is shown. */
	public String describe() {
		Scene s = scene();
		String text = s == null ? "none" : s.getClass().getSimpleName();
		if (s != null && s.getChildScene() != null) {
			text += " with " + s.getChildScene().getClass().getSimpleName();
		}
		return text;
	}

	public static boolean shown(IEntity entity) {
		for (IEntity e = entity; e != null; e = e.getParent()) {
			if (!e.isVisible()) {
				return false;
			}
		}
		return true;
	}
}
