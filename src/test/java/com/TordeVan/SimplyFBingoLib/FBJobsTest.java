/*
 * Covers the menu-side jobs, each test starting from a fresh FBGameDriver. The jobs are launch
 * through a splash to the menu, choosing a type and level, toggling music with its stored
 * preference, the info list's scrolling and store links, and the Lite purchase dialog. Buttons are
 * reached by their touch-area index. On the menu, index 0 starts a game, 1 toggles music and 2
 * opens info. On the dialog, 0 buys and 1 closes.
 */
package com.TordeVan.SimplyFBingoLib;

import static com.TordeVan.SimplyFBingoLib.FBGameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.TordeVan.SimplyAELib.SimplyScrollEntity;
import com.TordeVan.SimplyLibrary.SimplyUtilities;

import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One test a job of the menu side: launch, menu choices, music, info and the purchase dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FBJobsTest {
	/**
	 * A dot is counted only when it is both visible and registered as a touch area, so a shown dot
	 * that takes no tap is not counted.
	 */
	private static int visibleLevelDots(FBMenuScene menu) {
		ArrayList<FBHiliteButton> dots = field(menu, "mLevelButtons");
		int count = 0;
		for (FBHiliteButton dot : dots) {
			count += dot.isVisible() && menu.getTouchAreas().contains(dot) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void launchShowsSplashThenMenu() {
		FBGameDriver game = new FBGameDriver();
		Scene splash = game.scene();
		assertFalse(splash instanceof FBMenuScene);
		// The splash is not the menu; it shows a Sprite as its first child.
		assertTrue(splash.getChildByIndex(0) instanceof Sprite);

		FBMenuScene menu = game.menu();
		assertNotNull(menu);
		Sprite setting = field(menu, "mSettingSprite");
		// The setting sprite has 16 children, and the first 8, the type buttons, must take
		// touches.
		assertEquals(16, setting.getChildCount());
		for (int i = 0; i < 8; i++) {
			assertTrue(menu.getTouchAreas().contains(setting.getChildByIndex(i)));
		}
		// A fresh menu is on type 0, which has 2 levels, so exactly 2 dots are usable.
		assertEquals(2, visibleLevelDots(menu));
	}

	@Test
	public void menuOpensChosenGameAtChosenLevel() {
		FBGameDriver game = new FBGameDriver();
		FBMenuScene menu = game.menu();
		Sprite setting = field(menu, "mSettingSprite");

		// a locked type in the Lite build changes nothing but opens the dialog
		game.tap((RectangularShape) setting.getChildByIndex(6));
		// The locked type leaves mGameType at 0 and opens the dialog as a child scene.
		assertTrue(menu.getChildScene() instanceof FBDialogScene);
		assertEquals(0, (int) field(menu, "mGameType"));
		// Index 1 closes the dialog, so openGame can then reach the menu's buttons.
		game.tap((RectangularShape) menu.getChildScene().getTouchAreas().get(1));

		FBBaseBingoScene scene = game.openGame(4, 2);
		assertTrue(scene instanceof FBAddScene);
		assertEquals(2, scene.mLevel);
	}

	@Test
	public void musicButtonTogglesMusicAndKeepsTheChoice() {
		FBGameDriver game = new FBGameDriver();
		FBMenuScene menu = game.menu();
		Music music = field(menu, "mBackgroundMusic");
		Sprite noMusicSign = field(menu, "mNoMusicSign");
		// The music button is the menu's second touch area.
		RectangularShape musicButton = (RectangularShape) menu.getTouchAreas().get(1);
		assertTrue(music.isPlaying());
		assertFalse(noMusicSign.isVisible());

		game.tap(musicButton);
		assertFalse(music.isPlaying());
		assertTrue(noMusicSign.isVisible());
		// Muting stores 1 under the MusicSwitch string.
		assertEquals(1, SimplyUtilities.GetPreference(game.mActivity, R.string.MusicSwitch));
		// Reading the key "MusicSwitch" straight from the <package>_preferences file shows that
		// SimplyUtilities writes that file and that the resource's string is MusicSwitch; -1 would
		// mean nothing was stored.
		assertEquals(1, game.mActivity.getSharedPreferences(game.mActivity.getPackageName() + "_preferences", 0)
				.getInt("MusicSwitch", -1));

		game.tap(musicButton);
		assertTrue(music.isPlaying());
		assertFalse(noMusicSign.isVisible());
		assertEquals(0, SimplyUtilities.GetPreference(game.mActivity, R.string.MusicSwitch));

		// The third tap stores 1 again, so a new driver, standing in for a fresh launch, must
		// start with music stopped and the sign shown.
		game.tap(musicButton);
		FBMenuScene next = new FBGameDriver().menu();
		assertFalse(((Music) field(next, "mBackgroundMusic")).isPlaying());
		assertTrue(((Sprite) field(next, "mNoMusicSign")).isVisible());
	}

	@Test
	public void infoListScrollsOpensStoreLinksAndQuits() {
		FBGameDriver game = new FBGameDriver();
		FBMenuScene menu = game.menu();
		game.tap((RectangularShape) menu.getTouchAreas().get(2));
		FBInfoScene info = game.runUntil(FBInfoScene.class, 10);
		assertNotNull(info);
		// The info scene has 13 touch areas; their order decides which tap opens which link.
		assertEquals(13, info.getTouchAreas().size());

		// The last SimplyScrollEntity among the children is the one taken.
		SimplyScrollEntity scroll = null;
		for (int i = 0; i < info.getChildCount(); i++) {
			if (info.getChildByIndex(i) instanceof SimplyScrollEntity) {
				scroll = (SimplyScrollEntity) info.getChildByIndex(i);
			}
		}
		IEntity list = scroll.getChildByIndex(0);
		float top = list.getY();
		// A point 700, 400 inside the list, in scene coordinates, is dragged up 300, which must
		// move the list up by 300 within 1 unit.
		float[] p = list.convertLocalToSceneCoordinates(700, 400);
		game.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		game.touch(MotionEvent.ACTION_MOVE, p[0], p[1] - 300);
		game.touch(MotionEvent.ACTION_UP, p[0], p[1] - 300);
		assertEquals(top - 300, list.getY(), 1);
		game.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		// Dragging down 900 would carry the list above its start, but it must stop exactly at its
		// first top.
		game.touch(MotionEvent.ACTION_MOVE, p[0], p[1] + 900);
		assertEquals("the list stops at its top", top, list.getY(), 0.01);

		// Touch area 3 opens the Fractions full store page as an ACTION_VIEW intent.
		game.tap((RectangularShape) info.getTouchAreas().get(3));
		Intent intent = shadowOf(game.mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(SimplyUtilities.getSimplyFracFullAppLink(game.mActivity), intent.getDataString());
		assertTrue(intent.getDataString().startsWith("market://details?id="));

		// Area 0 quits back to the same menu instance.
		game.tap((RectangularShape) info.getTouchAreas().get(0));
		assertSame(menu, game.scene());
	}

	@Test
	public void liteLockOpensPurchaseDialog() {
		FBGameDriver game = new FBGameDriver();
		FBMenuScene menu = game.menu();
		// The default build is Lite, so some types are locked.
		assertFalse(game.mActivity.mFullVersion);
		Sprite setting = field(menu, "mSettingSprite");

		game.tap((RectangularShape) setting.getChildByIndex(5));
		FBDialogScene dialog = (FBDialogScene) menu.getChildScene();
		assertNotNull(dialog);
		game.tap((RectangularShape) dialog.getTouchAreas().get(0));
		Intent intent = shadowOf(game.mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(SimplyUtilities.getSimplyFBFullAppLink(game.mActivity), intent.getDataString());
		// Buying starts the store intent and also closes the dialog.
		assertNull(menu.getChildScene());

		game.tap((RectangularShape) setting.getChildByIndex(7));
		// Closing type 7's dialog with index 1 starts no activity.
		game.tap((RectangularShape) menu.getChildScene().getTouchAreas().get(1));
		assertNull(menu.getChildScene());
		assertNull(shadowOf(game.mActivity).getNextStartedActivity());

		// the menu is still usable: Add opens
		game.tap((RectangularShape) setting.getChildByIndex(4));
		assertEquals(4, (int) field(menu, "mGameType"));
		// Add (type 4) is open in Lite and shows all 8 level dots.
		assertEquals(8, visibleLevelDots(menu));
	}
}
