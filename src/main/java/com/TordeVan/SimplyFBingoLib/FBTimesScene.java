/*
 * Sets up each multiplication bingo square from the fraction at the given index, choosing the
 * operands by mLevel. Level 0 multiplies a fraction by a whole number. Level 1 swaps the operands
 * and shows the result in mixed form. Level 2 multiplies two fractions. Level 3 multiplies a mixed
 * number by a unit fraction. Level 4 multiplies a mixed number by 2 or 3. Level 5 shows two mixed
 * numbers as an improper product. Unless a case sets resultFinished, the shared tail computes op1
 * × op2 and shows it. An unknown level logs an error and leaves the child as it was.
 */
package com.TordeVan.SimplyFBingoLib;

import android.util.Log;

public class FBTimesScene extends FBOperationScene {
	private static final String TAG = "FBTimesScene";

	protected static final int FACTOR_MAX = 5;
	protected static final int WHOLE_MAX = 3;

	@Override
	protected String getOperationSymbol() {
		return "x";
	}
	
	@Override
	protected String getGameType() {
		return "Times";
	}

	@Override
	protected void setupBingoEntity(OpBingoChild child, int index) {
		boolean resultFinished = false;
		int t = 0, b = 0;

		switch (mLevel) {
		case 0:
		case 1:
			t = mFractions.get(index).getNumerator();
			b = mFractions.get(index).getDenominator();

			child.mOp1.setNumerator(t);
			child.mOp1.setDenominator(b);

			// The whole number ranges from 1 to FACTOR_MAX, that is 1 to 5.
			int whole = 1 + (int) (Math.random() * FACTOR_MAX);
			child.mOp2.setWholeNumber(whole);

			if (mLevel > 0) {
				child.mOp1.swapWith(child.mOp2);
			}
			break;

		case 2:
			int lim = mFractions.size() - 1;

			t = mFractions.get(index).getNumerator();
			b = mFractions.get(index).getDenominator();

			child.mOp1.setNumerator(t);
			child.mOp1.setDenominator(b);

			// Reuses index to pick any entry from 0 to lim, so the second fraction may repeat the
			// first.
			index = 0 + (int) (Math.random() * (lim - 0 + 1));
			t = mFractions.get(index).getNumerator();
			b = mFractions.get(index).getDenominator();

			child.mOp2.setNumerator(t);
			child.mOp2.setDenominator(b);

			break;

		case 3:
			t = mFractions.get(index).getNumerator();
			b = mFractions.get(index).getDenominator();

			int whole1 = 1 + (int) (Math.random() * WHOLE_MAX);
			// whole2 ranges from 2 to 10, so the second operand is 1/2 through 1/10.
			int whole2 = 2 + (int) (Math.random() * 9);

			child.mOp1.setNumerator(t);
			child.mOp1.setDenominator(b);
			child.mOp1.setWholeNumber(whole1);

			child.mOp2.setNumerator(1);
			child.mOp2.setDenominator(whole2);
			break;

		case 4:
			t = mFractions.get(index).getNumerator();
			b = mFractions.get(index).getDenominator();

			whole1 = 1 + (int) (Math.random() * WHOLE_MAX);
			// Here whole2 is 2 or 3. The product is computed and shown in this case, so the shared
			// tail is skipped.
			whole2 = 2 + (int) (Math.random() * 2);

			child.mOp1.setNumerator(t);
			child.mOp1.setDenominator(b);
			child.mOp1.setWholeNumber(whole1);

			child.mOp2.setWholeNumber(whole2);

			child.mResult.copyFrom(child.mOp1);
			child.mResult.times(whole2);
			child.setFraction(child.mResult, true, false);

			resultFinished = true;

			break;

		case 5:
			t = mFractions.get(index).getNumerator();
			b = mFractions.get(index).getDenominator();

			whole1 = 1 + (int) (Math.random() * WHOLE_MAX);
			lim = mFractions.size() - 1;

			child.mOp1.setNumerator(t);
			child.mOp1.setDenominator(b);
			child.mOp1.setWholeNumber(whole1);

			index = 0 + (int) (Math.random() * (lim - 0 + 1));
			int t2 = mFractions.get(index).getNumerator();
			int b2 = mFractions.get(index).getDenominator();

			// whole2 ranges from 1 to 9, because the random term casts to 0–8.
			whole2 = 1 + (int) (Math.random() * 3 * WHOLE_MAX);

			child.mOp2.setNumerator(t2);
			child.mOp2.setDenominator(b2);
			child.mOp2.setWholeNumber(whole2);

			child.mCompareResult = false;
			// Show the product of the improper-form numerators and denominators
			t += whole1 * b;
			t2 += whole2 * b2;

			child.showEntity("", t + " x " + t2, b + " x " + b2);
			resultFinished = true;

			break;

		default:
			Log.e(TAG, "Invalid difficulty level!!!");
			return;
		}

		if (resultFinished == false) {
			child.mResult.copyFrom(child.mOp1);
			child.mResult.times(child.mOp2);

			// Only level 1 converts the product to mixed form. Other levels show it as computed.
			if (mLevel == 1) {
				child.mResult.toMixedForm();
			}
			
			child.setFraction(child.mResult, true, false);
		}
	}
}
