/*
 * Checks the rules the games depend on: bingo lines on the 5x5 board, each operation level's shown
 * answers against its problems, mixed forms, the first call's timing, the menu's level dots, the
 * minus levels' pairs and the call card's layout. Pieces are driven directly through resetSprite,
 * finishPiece and onGood where a tap is not needed. Fractions are compared as long numerator and
 * denominator pairs by cross-multiplying, so equal values in different terms pass.
 */
package com.TordeVan.SimplyFBingoLib;

import static com.TordeVan.SimplyFBingoLib.FBGameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.TordeVan.SimplyAELib.SimplyFraction;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the games rest on: the bingo lines, each level's answers, the menu's level dots and
 * the call card's place.
 */
@RunWith(RobolectricTestRunner.class)
public class FBRulesTest {
	/**
	 * Number of levels for each menu type, indexed by type;
	 * everyLevelShowsAnswersEqualToItsProblems opens each of them.
	 */
	private static final int[] MAX_LEVELS = { 2, 2, 2, 2, 8, 8, 6, 8 };

	/**
	 * Resets every piece and hides the letters, finishes all but the last piece of the line, then
	 * calls onGood on the last one so the scene checks for a line. Letter i must then stand at
	 * piece line[i] offset by 30.
	 */
	private static void assertLine(FBBaseBingoScene scene, int[] line) {
		ArrayList<FBBaseBingoScene.FBBingoSprite> pieces = field(scene, "mBingoSprites");
		for (FBBaseBingoScene.FBBingoSprite piece : pieces) {
			piece.resetSprite();
		}
		Sprite[] letters = field(scene, "mGreatSprites");
		for (Sprite letter : letters) {
			letter.setVisible(false);
		}
		for (int i = 0; i < line.length - 1; i++) {
			pieces.get(line[i]).finishPiece();
		}
		// the last piece of the line is matched as a tap would
		pieces.get(line[line.length - 1]).onGood();
		for (int i = 0; i < letters.length; i++) {
			assertTrue(letters[i].isVisible());
			assertEquals(pieces.get(line[i]).getX() + 30, letters[i].getX(), 0.01);
			assertEquals(pieces.get(line[i]).getY() + 30, letters[i].getY(), 0.01);
		}
	}

	@Test
	public void bingoNeedsAFullRowColumnOrDiagonal() {
		FBGameDriver game = new FBGameDriver();
		FBBaseBingoScene scene = game.openGame(0, 0);
		// Pieces are numbered row by row, five to a row: 10 to 14 is the third row, 3 to 23 a
		// column, 0 to 24 the main diagonal and 20 to 4 the other diagonal. Each line lists its
		// pieces in the order the letters are expected on them.
		assertLine(scene, new int[] { 10, 11, 12, 13, 14 });
		assertLine(scene, new int[] { 3, 8, 13, 18, 23 });
		assertLine(scene, new int[] { 0, 6, 12, 18, 24 });
		assertLine(scene, new int[] { 20, 16, 12, 8, 4 });

		// four of a row and a corner make no line yet: no letters, and the next call comes
		ArrayList<FBBaseBingoScene.FBBingoSprite> pieces = field(scene, "mBingoSprites");
		Sprite[] letters = field(scene, "mGreatSprites");
		for (FBBaseBingoScene.FBBingoSprite piece : pieces) {
			piece.resetSprite();
		}
		letters[0].setVisible(false);
		// Pieces 5 to 8 are four of the second row, and 24 is a corner outside that row, so no
		// line is made.
		for (int i = 5; i < 9; i++) {
			pieces.get(i).finishPiece();
		}
		pieces.get(24).onGood();
		assertFalse(letters[0].isVisible());
		// After 2 s the next call is up, and it must be for an unfinished piece.
		game.run(2);
		int called = field(scene, "mCalledPosition");
		assertTrue((Boolean) field(scene, "mReadyForTouch"));
		assertFalse((Boolean) field(pieces.get(called), "mFinished"));
	}

	/** The value of a shown term list such as "4 x 2 + 3" or "2x2-1x3". */
	private static long evaluate(String text) {
		long sum = 0;
		// Each minus becomes "+-" so that splitting on plus keeps the signs; "2x2-1x3" becomes the
		// terms "2x2" and "-1x3", so 4 - 3 = 1.
		for (String term : text.replace(" ", "").replace("-", "+-").split("\\+")) {
			long product = term.startsWith("-") ? -1 : 1;
			// All minus signs are stripped before the factors split on "x" are multiplied, so the
			// sign comes only from the start of the term.
			for (String factor : term.replace("-", "").split("x")) {
				product *= Long.parseLong(factor);
			}
			sum += product;
		}
		return sum;
	}

	/** The value the entity shows, as { numerator, denominator }. */
	private static long[] shown(IEntity entity) {
		String whole = ((Text) field(entity, "mWholeText")).getText().toString();
		String numerator = ((Text) field(entity, "mNumeratorText")).getText().toString();
		String denominator = ((Text) field(entity, "mDenominatorText")).getText().toString();
		// An empty whole part counts as 0, and an empty numerator means a whole number, returned
		// over 1.
		long w = whole.isEmpty() ? 0 : Long.parseLong(whole);
		if (numerator.isEmpty()) {
			return new long[] { w, 1 };
		}
		long d = evaluate(denominator);
		// Mixed text becomes improper: whole 1 over numerator 1 and denominator "2x2" gives d = 4
		// and 1*4 + 1 = 5, so 5/4.
		return new long[] { w * d + evaluate(numerator), d };
	}

	private static long[] value(SimplyFraction f) {
		// The whole part is cast to long before multiplying, so whole times denominator cannot
		// overflow int.
		return new long[] { (long) f.getWholeNumber() * f.getDenominator() + f.getNumerator(), f.getDenominator() };
	}

	/**
	 * Types 4 to 7 add, subtract, multiply or divide by cross-multiplying, for example 1/2 + 1/3
	 * gives 3 + 2 over 6. Types 1 to 3 expect the first operand's own value.
	 */
	private static long[] expected(int type, long[] a, long[] b) {
		switch (type) {
		case 4:
			return new long[] { a[0] * b[1] + b[0] * a[1], a[1] * b[1] };
		case 5:
			return new long[] { a[0] * b[1] - b[0] * a[1], a[1] * b[1] };
		case 6:
			return new long[] { a[0] * b[0], a[1] * b[1] };
		case 7:
			return new long[] { a[0] * b[1], a[1] * b[0] };
		default:
			return a;
		}
	}

	@Test
	public void everyLevelShowsAnswersEqualToItsProblems() {
		FBGameDriver game = new FBGameDriver();
		game.menu();
		game.mActivity.mFullVersion = true;
		// Type 0 is skipped; every other type's scene is cast to FBOperationScene.
		for (int type = 1; type < MAX_LEVELS.length; type++) {
			for (int level = 0; level < MAX_LEVELS[type]; level++) {
				FBOperationScene scene = (FBOperationScene) game.openGame(type, level);
				assertEquals(level, scene.mLevel);
				ArrayList<IEntity> children = field(scene, "mBingoChildList");
				assertEquals(25, children.size());
				for (IEntity child : children) {
					FBOperationScene.OpBingoChild problem = (FBOperationScene.OpBingoChild) child;
					long[] answer = expected(type, value(problem.mOp1), value(problem.mOp2));
					long[] shown = shown(problem);
					String where = "type " + type + " level " + level + ": " + problem.mOp1 + ", " + problem.mOp2;
					// a/b equals c/d when a*d equals c*b, so the shown text may be in any terms.
					assertEquals(where, answer[0] * shown[1], shown[0] * answer[1]);
					// The stored result is checked as well, but only for problems that set
					// mCompareResult.
					if (problem.mCompareResult) {
						long[] result = value(problem.mResult);
						assertEquals(where, answer[0] * result[1], result[0] * answer[1]);
					}
				}
				// Quitting returns to the menu so the next openGame can start from it.
				game.tap((RectangularShape) scene.getTouchAreas().get(0));
			}
		}
	}

	private static boolean showsWhole(IEntity entity) {
		return ((Text) field(entity, "mWholeText")).getText().length() > 0;
	}

	@Test
	public void mixedGamesShowTheOtherFormOnEachSide() {
		FBGameDriver game = new FBGameDriver();
		game.menu();
		game.mActivity.mFullVersion = true;
		for (int type = 1; type <= 2; type++) {
			FBOperationScene scene = (FBOperationScene) game.openGame(type, 1);
			IEntity card = field(field(scene, "mCallingObject"), "mOp1Entity");
			// Type 1's call card shows a whole part while its pieces do not; type 2 is the other
			// way round.
			assertEquals("type " + type + " card", type == 1, showsWhole(card));
			ArrayList<IEntity> children = field(scene, "mBingoChildList");
			for (IEntity child : children) {
				assertEquals("type " + type + " piece", type == 2, showsWhole(child));
			}
			game.tap((RectangularShape) scene.getTouchAreas().get(0));
		}
	}

	@Test
	public void firstCallTakesNoTapBeforeItHasShown() {
		FBGameDriver game = new FBGameDriver();
		FBOperationScene scene = (FBOperationScene) game.openGame(4, 0);
		// The call card's equal-to text is still hidden, so the first call has not shown yet and a
		// tap on the called piece must not finish it.
		assertFalse(((Text) field(field(scene, "mCallingObject"), "mEqualToText")).isVisible());
		ArrayList<FBBaseBingoScene.FBBingoSprite> pieces = field(scene, "mBingoSprites");
		FBBaseBingoScene.FBBingoSprite called = pieces.get((Integer) field(scene, "mCalledPosition"));
		game.tap(called);
		assertFalse(field(called, "mFinished"));
	}

	@Test
	public void levelDotsFollowTheChosenType() {
		FBGameDriver game = new FBGameDriver();
		FBMenuScene menu = game.menu();
		Sprite setting = field(menu, "mSettingSprite");
		ArrayList<FBHiliteButton> dots = field(menu, "mLevelButtons");

		// One second of engine time passes before the dots are checked; Add then shows all 8.
		game.tap((RectangularShape) setting.getChildByIndex(4));
		game.run(1);
		for (int i = 0; i < 8; i++) {
			assertTrue(dots.get(i).isVisible());
		}
		game.tap(dots.get(6));
		assertEquals(6, (int) field(menu, "mDifficultyLevel"));

		game.tap((RectangularShape) setting.getChildByIndex(0));
		game.run(1);
		// Switching to type 0 resets the level to 0 and shows only the first 2 dots.
		assertEquals("a new type starts at its first level", 0, (int) field(menu, "mDifficultyLevel"));
		for (int i = 0; i < 8; i++) {
			assertEquals(i < 2, dots.get(i).isVisible());
		}
		// Dot 5 is hidden for type 0, so tapping it leaves the level at 0.
		game.tap(dots.get(5));
		assertEquals("a hidden dot takes no tap", 0, (int) field(menu, "mDifficultyLevel"));
		game.tap(dots.get(1));
		assertEquals(1, (int) field(menu, "mDifficultyLevel"));
	}

	@Test
	public void minusLastLevelsDrawFromAllUnlikePairs() {
		FBGameDriver game = new FBGameDriver();
		game.menu();
		game.mActivity.mFullVersion = true;
		// Level 7 is the last of minus's eight levels.
		FBOperationScene scene = (FBOperationScene) game.openGame(5, 7);
		ArrayList<IEntity> children = field(scene, "mBingoChildList");
		boolean quarterOrFifthPair = false;
		for (IEntity child : children) {
			FBOperationScene.OpBingoChild problem = (FBOperationScene.OpBingoChild) child;
			// A pair counts only when both denominators are above 3, that is fourths or fifths.
			quarterOrFifthPair |= problem.mOp1.getDenominator() > 3 && problem.mOp2.getDenominator() > 3;
		}
		assertTrue("a 1/4 or 1/5 pair is on the board", quarterOrFifthPair);
	}

	@Test
	public void callCardSitsOneGapBelowTheLevelText() {
		FBGameDriver game = new FBGameDriver();
		FBBaseBingoScene scene = game.openGame(4, 0);
		Text title = null, level = null;
		// The title is the text starting with "Type", and the level line is the one starting with
		// "Level".
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof Text) {
				Text text = (Text) scene.getChildByIndex(i);
				if (text.getText().toString().startsWith("Type")) {
					title = text;
				} else if (text.getText().toString().startsWith("Level")) {
					level = text;
				}
			}
		}
		// The gap from the scene top to the title must also lie between the level text's bottom
		// and the card (within 0.5) and between the card's bottom and the scene bottom (within 1).
		float gap = title.getY() - scene.getTop();
		float card = scene.mCallBackSprite.getY();
		assertEquals(gap, card - level.getY() - level.getHeight(), 0.5);
		assertEquals(gap, scene.getBottom() - card - scene.mCallBackSprite.getHeight(), 1);
	}
}
