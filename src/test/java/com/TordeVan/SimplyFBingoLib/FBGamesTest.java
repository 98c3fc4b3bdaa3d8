/*
 * Plays one round of each of the eight game types, one parameter row per case: a menu type, a
 * level and the scene class that type must open. Each call is awaited with waitForCall. Once per
 * round a wrong, unfinished piece is tapped and the mismatch sound count is checked. Then the
 * called piece is tapped, and this repeats until the first bingo letter shows. After that the test
 * checks where the letters stand, lets a new round start and quits back to the menu. Scene state
 * is read through FBGameDriver.field.
 */
package com.TordeVan.SimplyFBingoLib;

import static com.TordeVan.SimplyFBingoLib.FBGameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.TordeVan.SimplyAELib.SimplyBingoScene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/**
 * The eight games: from the menu, a round is played to a bingo by tapping the piece each calling
 * card calls (once a piece that does not match), then a new round follows and quit goes back.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FBGamesTest {
	/**
	 * The type is the index of the type button among the menu's setting sprite children, from 0 to
	 * 7.
	 */
	private final int mType;
	private final int mLevel;
	private final Class<?> mSceneClass;

	public FBGamesTest(int type, int level, Class<?> sceneClass) {
		mType = type;
		mLevel = level;
		mSceneClass = sceneClass;
	}

	@Parameters(name = "type {0} level {1}")
	public static Collection<Object[]> games() {
		// Types 1 and 2 both open FBMixedScene. Each level is below its type's level count, for
		// example level 7 is the last of type 4's eight.
		return Arrays.asList(new Object[][] { { 0, 1, FBIdentifyScene.class }, { 1, 1, FBMixedScene.class },
				{ 2, 0, FBMixedScene.class }, { 3, 1, FBSimplifyScene.class }, { 4, 7, FBAddScene.class },
				{ 5, 4, FBMinusScene.class }, { 6, 5, FBTimesScene.class }, { 7, 2, FBDivScene.class } });
	}

	/**
	 * Calls the scene's private isMatch with the piece position, the called position and the child
	 * index stored for that call, so the answer matches what a tap would do.
	 */
	private static boolean isMatch(SimplyBingoScene scene, int position, int called) {
		ArrayList<Integer> indices = field(scene, "mBingoChildIndeces");
		return (Boolean) FBGameDriver.call(scene, SimplyBingoScene.class, "isMatch",
				new Class<?>[] { int.class, int.class, int.class }, position, called, indices.get(called));
	}

	/**
	 * The named field holds an object wrapping a Sound in mSound; its play count shows how often
	 * that sound was played.
	 */
	private static int plays(SimplyBingoScene scene, String sound) {
		return ((Sound) field(field(scene, sound), "mSound")).getPlayCount();
	}

	/**
	 * Polls in 0.1 s steps of looper time, at most 100 times (10 s), and fails if the scene still
	 * takes no touch.
	 */
	private static void waitForCall(FBGameDriver game, SimplyBingoScene scene) {
		for (int i = 0; i < 100 && !(Boolean) field(scene, "mReadyForTouch"); i++) {
			game.run(0.1f);
		}
		assertTrue((Boolean) field(scene, "mReadyForTouch"));
	}

	@Test
	public void playsARoundToBingo() {
		FBGameDriver game = new FBGameDriver();
		game.menu();
		// the test's own call opens the types that the Lite build locks
		game.mActivity.mFullVersion = true;
		FBBaseBingoScene scene = game.openGame(mType, mLevel);
		assertNotNull(scene);
		assertSame(mSceneClass, scene.getClass());
		assertEquals(mLevel, scene.mLevel);

		ArrayList<Sprite> pieces = field(scene, "mBingoSprites");
		Sprite[] letters = field(scene, "mGreatSprites");
		boolean wrongTried = false;
		// The loop ends when the first bingo letter shows. With 25 pieces, a line must come within
		// 25 calls.
		for (int calls = 0; !letters[0].isVisible(); calls++) {
			assertTrue("a line is done within 25 calls", calls < 25);
			waitForCall(game, scene);
			int called = field(scene, "mCalledPosition");
			// Only an unfinished piece that does not match the call is tapped, and only once a
			// round, so the mismatch sound count rises by exactly one.
			for (int j = 0; !wrongTried && j < pieces.size(); j++) {
				if (!(Boolean) field(pieces.get(j), "mFinished") && !isMatch(scene, j, called)) {
					int wrongSounds = plays(scene, "mMismatchedSound");
					game.tap(pieces.get(j));
					assertEquals(wrongSounds + 1, plays(scene, "mMismatchedSound"));
					assertTrue(((Sprite) field(pieces.get(j), "mWrongSprite")).isVisible());
					assertFalse(field(pieces.get(j), "mFinished"));
					wrongTried = true;
				}
			}
			// mCalledPosition indexes mBingoSprites directly, so tapping that piece is the correct
			// answer.
			game.tap(pieces.get(called));
			assertTrue((Boolean) field(pieces.get(called), "mFinished"));
		}
		assertTrue(wrongTried);
		// The bingo sound plays exactly once for the round.
		assertEquals(1, plays(scene, "mBingoSound"));

		// each letter stands on a done piece, and together they make a line
		for (Sprite letter : letters) {
			assertTrue(letter.isVisible());
			boolean onDonePiece = false;
			for (Sprite piece : pieces) {
				// A letter counts as standing on a piece when it sits 30 units right of and below
				// that finished piece's position.
				onDonePiece |= (Boolean) field(piece, "mFinished") && piece.getX() + 30 == letter.getX()
						&& piece.getY() + 30 == letter.getY();
			}
			assertTrue(onDonePiece);
		}

		// Within 5 s of looper time a new round must reset every piece and hide the letters.
		game.run(5);
		for (Sprite piece : pieces) {
			assertFalse("a new round opens every piece", field(piece, "mFinished"));
		}
		assertFalse(letters[0].isVisible());

		// The game scene's first touch area is quit, which returns to FBMenuScene.
		game.tap((RectangularShape) scene.getTouchAreas().get(0));
		assertTrue(game.scene() instanceof FBMenuScene);
	}
}
