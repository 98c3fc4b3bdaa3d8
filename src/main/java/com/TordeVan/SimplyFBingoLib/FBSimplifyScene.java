/*
 * Turns each bingo square into one fraction whose numerator and denominator are multiplied by the
 * same random factor. Level 0 shows the multiplication as text without a result to compare, and
 * other levels store the reduced fraction as the answer.
 */
package com.TordeVan.SimplyFBingoLib;

public class FBSimplifyScene extends FBOperationScene {
	private static final String TAG = "FBSimplifyScene";

	protected static final int FACTOR_MAX = 5;

	protected boolean mToImproper;

	@Override
	protected String getGameType() {
		return "Simplify";
	}

	@Override
	protected void setupBingoEntity(OpBingoChild child, int index) {
		child.mOneOperand = true;

		int t = mFractions.get(index).getNumerator();
		int b = mFractions.get(index).getDenominator();

		// Gives a factor from 2 to 5: the random term casts to 0–3. For example, 2/3 with factor 4
		// becomes 8/12.
		int factor = 2 + (int) (Math.random() * 4);

		child.mOp1.setNumerator(t * factor);
		child.mOp1.setDenominator(b * factor);

		if (mLevel == 0) {
			child.mCompareResult = false;

			child.showEntity("", t + " x " + factor, b + " x " + factor);
		} else {
			child.mResult.setNumerator(t);
			child.mResult.setDenominator(b);

			child.setFraction(child.mResult, true, false);
		}
	}
}
