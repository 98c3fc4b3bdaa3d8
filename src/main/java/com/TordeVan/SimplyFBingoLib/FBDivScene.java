/*
 * Fills each bingo entity with a division problem chosen by mLevel, using the entry at the given
 * index in mFractions plus random values. Each random draw uses min + (int)(Math.random() * (max -
 * min + 1)), which gives an integer from min to max inclusive. Levels 0 to 5 store the operands
 * and compute mResult by dividing them. Levels 6 and 7 instead show a cross-multiplication
 * comparison and skip the division.
 */
package com.TordeVan.SimplyFBingoLib;

import android.util.Log;

public class FBDivScene extends FBOperationScene {

	private static final String TAG = "FBDivScene";
	protected static final int WHOLE_MAX = 3;
	protected static final int FACTOR_MAX = 5;

	@Override
	protected String getOperationSymbol() {
		return "\u00F7";
	}
	
	@Override
	protected String getGameType() {
		return "Divide";
	}
	
	@Override
	protected void setupBingoEntity(OpBingoChild entity, int index) {
        int t,b;
        int h, min, max, randInt;
        int t2, b2, h2;
        boolean resultFinished = false;
        switch (mLevel) {
        case 0:
        	t = mFractions.get(index).getNumerator();
        	b = mFractions.get(index).getDenominator();
        	entity.mOp1.setWholeNumber(t);
        	entity.mOp2.setWholeNumber(b);
        	break;
        case 1:
        	b = mFractions.get(index).getDenominator();
        	min = 1;
        	// Adds 1 to WHOLE_MAX (3) whole denominators to the numerator; for example, 1/4 with
        	// randInt 2 becomes 9 ÷ 4.
        	randInt = min + (int)(Math.random() * ((WHOLE_MAX - min) + 1));
        	t = mFractions.get(index).getNumerator() + randInt * b;
        	entity.mOp1.setWholeNumber(t);
        	entity.mOp2.setWholeNumber(b);
        	break;
        case 2: 
        case 3:
        	t = mFractions.get(index).getNumerator();
        	b = mFractions.get(index).getDenominator();
        	entity.mOp1.setNumerator(t);
        	entity.mOp1.setDenominator(b);
        	// Levels 2 and 3 divide the fraction by a whole number from 1 to 5; level 3 swaps them
        	// so the whole number is divided by the fraction.
        	max = 5;
        	min = 1;
        	randInt = min + (int)(Math.random() * ((max - min) + 1));
        	entity.mOp2.setWholeNumber(randInt);
        	if (mLevel == 3) {
        		entity.mOp1.swapWith(entity.mOp2);
        	}
        	break;
        case 4:
        	t = mFractions.get(index).getNumerator();
        	b = mFractions.get(index).getDenominator();
        	min = 1;
        	// Builds a mixed number with a whole part from 1 to 3, which is divided by a whole
        	// number from 2 to 3.
        	randInt = min + (int)(Math.random() * ((3 - min) + 1));
        	entity.mOp1.setNumerator(t);
        	entity.mOp1.setDenominator(b);
        	entity.mOp1.setWholeNumber(randInt);
        	min = 2;
        	randInt = min + (int)(Math.random() * ((3 - min) + 1));
        	entity.mOp2.setWholeNumber(randInt);
        	break;
        case 5:
        	t = mFractions.get(index).getNumerator();
        	b = mFractions.get(index).getDenominator();
        	entity.mOp1.setNumerator(t);
        	entity.mOp1.setDenominator(b);
        	min = 0;
        	max = mFractions.size() - 1;
        	// Reuses index to choose a random second fraction from mFractions, which may be the
        	// same entry as the first.
        	index = min + (int)(Math.random() * ((max - min) + 1));
        	t = mFractions.get(index).getNumerator();
        	b = mFractions.get(index).getDenominator();
        	entity.mOp2.setNumerator(t);
        	entity.mOp2.setDenominator(b);
        	break;
        case 6:
        case 7:
        	t = mFractions.get(index).getNumerator();
        	b = mFractions.get(index).getDenominator();
        	min = 1;
        	// The first operand becomes a mixed number with a whole part from 1 to 3.
        	h = min + (int)(Math.random() * ((3 - min) + 1));
        	entity.mOp1.setNumerator(t);
        	entity.mOp1.setDenominator(b);
        	entity.mOp1.setWholeNumber(h);
        	min = 0;
        	max = mFractions.size() - 1;
        	index = min + (int)(Math.random() * ((max - min) + 1));
        	t2 = mFractions.get(index).getNumerator();
        	b2 = mFractions.get(index).getDenominator();
        	entity.mOp2.setNumerator(t2);
        	entity.mOp2.setDenominator(b2);
        	// Level 6 forces the second operand's whole part to 0; level 7 draws a whole part from
        	// 1 to 3.
        	if (mLevel == 6) {
        		min = max = 0;
        	} else {
        		min = 1;
        		max = 3;
        	}
        	h2 = min + (int)(Math.random() * ((max - min) + 1));
        	entity.mOp2.setWholeNumber(h2);
        	// Converts both mixed numbers to improper numerators and shows the cross products. For
        	// example, 1 1/2 and 2/3 give t = 3, showing "3 x 2" (t x b2) and "2 x 2" (b x t2).
        	t += h*b;
        	t2 += h2 * b2;
        	entity.mCompareResult = false;
        	entity.showEntity("", t + " x " + b2, b + " x " + t2);
        	// no need to set entity mResult field
        	resultFinished = true;
        	break;
        default:
        	// An unknown level leaves the entity unset and also skips the result step.
        	Log.e(TAG, "Invalid difficulty level!!!");
        	return;
        }
        if (!resultFinished) {
        	// mResult is first copied from mOp1 and then divided in place by mOp2, so the operands
        	// themselves are left unchanged.
        	entity.mResult.copyFrom(entity.mOp1);
        	entity.mResult.divide(entity.mOp2);
        	if (mLevel == 1) {
        		entity.mResult.toMixedForm();
        	}
        	entity.setFraction(entity.mResult, true, false);
        }
	}

}
