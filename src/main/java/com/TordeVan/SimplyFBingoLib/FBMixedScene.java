/*
 * Builds single-operand pieces that convert between mixed and improper forms. Each piece takes a
 * proper fraction from mFractions, adds a random whole part and fills the other form, as chosen by
 * mToImproper.
 */
package com.TordeVan.SimplyFBingoLib;

public class FBMixedScene extends FBOperationScene {
	private static final String TAG = "FBMixedScene";
	
	protected static final int WHOLE_MAX = 3;						
	protected static final int FACTOR_MAX = 5;

	protected boolean mToImproper;
	
	@Override
	protected String getGameType() {
		return (mToImproper ?  "Mixed To Improper" : "Improper to Mixed");				
	}
	
	@Override
	protected void setupBingoEntity(OpBingoChild bingoEntity, int index) {

		bingoEntity.mOneOperand = true;
		int t = mFractions.get(index).getNumerator();
		int b = mFractions.get(index).getDenominator();
		
		bingoEntity.mOp1.setNumerator(t);
		bingoEntity.mOp1.setDenominator(b);

		//get a whole no.
		int min = 1;
		int max = 5;
		// Whole part h lies in [1, 5].
		int h = min + (int)(Math.random() * ((max - min) + 1)); 
		bingoEntity.mOp1.setWholeNumber(h);
				
		if (mLevel == 0) {
			//show the steps of the conversion instead of the result;
			bingoEntity.mCompareResult = false;
			// Level 0 shows the conversion step, so 2 3/4 appears as "4 x 2 + 3" over "4".
			bingoEntity.showEntity("", 
								   b + " x " + h + " + " + t, 
								   "" + b);
			 
		} else {			
			bingoEntity.mResult.copyFrom(bingoEntity.mOp1);
			if (mToImproper) {
				bingoEntity.mResult.toImproperForm();
			} else {
				// For improper to mixed, op1 becomes improper for the calling card, while mResult
				// keeps the mixed form.
				bingoEntity.mOp1.toImproperForm();
			}
			bingoEntity.setFraction(bingoEntity.mResult, true, false);				
		}
	}
}
