/*
 * Builds subtraction pieces for eight difficulty levels. setupOperandList adds three shuffled pair
 * lists to the base list of proper fractions: like denominators, unlike denominators, and tenths
 * with hundredths. setupBingoEntity reads the pair at the piece's index for the current mLevel,
 * fills both operands and stores a difference that stays positive. resetGame reshuffles all lists,
 * so a new round draws different pairs at the same indices.
 */
package com.TordeVan.SimplyFBingoLib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class FBMinusScene extends FBOperationScene {
	private static final String TAG = "FBMinusScene";
	
	/**
	 * Pairs share one denominator and mt1 > mt2, so mt1/b - mt2/b is positive.
	 */
	protected ArrayList<Fraction_Pair> mLikeFractionPairs;

	/**
	 * Each pair is 1/b1 against t/b2 with b1 < b2, and either fraction may be the larger.
	 */
	private ArrayList<Fraction_Pair> mUnLikeFractionPairs;

	/**
	 * Each pair is n/10 against m/100 with m at most 10n - 1, so the first fraction is always the
	 * larger.
	 */
	private ArrayList<Fraction_Pair> m10s100sFractionPairs;
	
	
	/**
	 * Upper bound for the random whole parts drawn in levels 1 and 4.
	 */
	protected static final int WHOLE_MAX = 5;
	protected static final int DENOMINATOR_MIN = 3;
	protected static final int DENOMINATOR_MAX = 8;					
	
	@Override
	protected String getOperationSymbol() {
		return "-";
	};

	@Override
	protected String getGameType() {
		return "Minus";
	}

	@Override
	protected void setupOperandList() {
		// The super call fills mFractions first, and level 2 reads from it.
		super.setupOperandList();
		
		//Preparing Like Fraction pairs, first top > second top;
		mLikeFractionPairs = new ArrayList<Fraction_Pair>();
		
		// For denominator b this yields (b-2)(b-1)/2 pairs, and b = 3 gives only (2/3, 1/3).
		// Denominators 3 to 10 give 120 pairs in all. top1 stops at 2 so that top2 always has a
		// value below it.
		for (int bottom = DENOMINATOR_MIN; bottom <= BOTTOM_MAX; bottom++) {
			for (int top1 = bottom - 1; top1 > 1; top1--) {
			
				for (int top2 = top1 - 1; top2 > 0; top2--) {
					mLikeFractionPairs.add(new Fraction_Pair(top1, bottom, top2, bottom));
				}
			}
		}
		
		Log.e(TAG, "mLikeFractionPairs size = " + mLikeFractionPairs.size() + mLikeFractionPairs);
		Collections.shuffle(mLikeFractionPairs);		
		//End of preparing Like Fraction pairs;
		
		
		
		//Preparing UnLike Fraction pairs;
		mUnLikeFractionPairs = new ArrayList<Fraction_Pair>();
		// Each denominator pair b1 < b2 in [2, 6] adds b2 - 1 entries: 14 + 12 + 9 + 5 = 40 pairs,
		// such as (1/2, 3/4) or (1/5, 1/6).
		for (int bottom1 = 2; bottom1 <= 6; bottom1++) {
			for (int bottom2 = bottom1 + 1; bottom2 <= 6; bottom2++) {	
				for (int top1 = 1; top1 < bottom2; top1++) {
					mUnLikeFractionPairs.add(new Fraction_Pair(1, bottom1, top1, bottom2));
				}
			}
		}
		
		Log.e(TAG, "mUnLikeFractionPairs size = " + mUnLikeFractionPairs.size() + mUnLikeFractionPairs);
		Collections.shuffle(mUnLikeFractionPairs);
		
		
		//Preparing 10th - 100th Fraction pairs;
		m10s100sFractionPairs = new ArrayList<Fraction_Pair>();
	
		// Three random hundredths are drawn for each tenth n from 1 to 9, giving 27 pairs, and
		// duplicates can occur. For n = 3, m lies in [1, 29], so 3/10 - m/100 stays positive.
		for (int n = 1; n < 10; n++) {			
			int max = n * 10 - 1;
			int min = 1;
			
			for (int i = 0; i < 3; i++) {
				int m = min + (int)(Math.random() * ((max - min) + 1)); 
				m10s100sFractionPairs.add(new Fraction_Pair(n, 10, m, 100));
			}
			
		}
		
		Collections.shuffle(m10s100sFractionPairs);
	}
	
	
	@Override
	protected void setupBingoEntity(OpBingoChild bingoEntity, int index) {
		// Set by levels that fill mResult themselves, so the shared difference step at the end is
		// skipped.
		boolean resultFinished = false;
		
		// index is the piece's position, so every list read here must hold more entries than there
		// are pieces.
		switch(mLevel) {
			case 0: {
				//get two random like fractions with denominator <= 10;
				int t = mLikeFractionPairs.get(index).mt1;
				int b = mLikeFractionPairs.get(index).mb1;
				bingoEntity.mOp1.setNumerator(t);
				bingoEntity.mOp1.setDenominator(b);

				t = mLikeFractionPairs.get(index).mt2;				
				bingoEntity.mOp2.setNumerator(t);
				bingoEntity.mOp2.setDenominator(b);				
				break;
			}
			
			case 1: {
				//get two random like fractions with denominator <= 10, plus two random whole numbers such that result is positive;
				int t = mLikeFractionPairs.get(index).mt1;
				int b = mLikeFractionPairs.get(index).mb1;

				//get a whole no.
				int min = 1;
				int max = WHOLE_MAX;
				// Random whole part h in [1, WHOLE_MAX].
				int h = min + (int)(Math.random() * ((max - min) + 1)); 

				bingoEntity.mOp1.setNumerator(t);				
				bingoEntity.mOp1.setDenominator(b);
				bingoEntity.mOp1.setWholeNumber(h);
				
				t = mLikeFractionPairs.get(index).mt2;
				// The second whole part is drawn from [0, h]. If both whole parts are equal, the
				// larger numerator mt1 still keeps op1 above op2: 2 5/7 - 2 3/7 = 2/7.
				max = h;
				min = 0;
				
				h = min + (int)(Math.random() * ((max - min) + 1));
				bingoEntity.mOp2.setNumerator(t);
				bingoEntity.mOp2.setDenominator(b);
				bingoEntity.mOp2.setWholeNumber(h);
				break;
			}
		
			
			case 2: {
				//get a fraction, and the whole number 1;
				int h = 1;
				bingoEntity.mOp1.setWholeNumber(h);
				
				int t = mFractions.get(index).getNumerator();
				int b = mFractions.get(index).getDenominator();
				bingoEntity.mOp2.setNumerator(t);
				bingoEntity.mOp2.setDenominator(b);
				break;
			}
			
			case 3: {
				//get two like fractions, operand 1 >= operand 2;
				int t0 = mLikeFractionPairs.get(index).mt2;
				int b0 = mLikeFractionPairs.get(index).mb2;
				
				bingoEntity.mOp1.setNumerator(t0);
				bingoEntity.mOp1.setDenominator(b0);
				bingoEntity.mOp1.setWholeNumber(1);
				
				int t = mLikeFractionPairs.get(index).mt1;				
				bingoEntity.mOp2.setNumerator(t);
				bingoEntity.mOp2.setDenominator(b0);
				bingoEntity.mOp2.setWholeNumber(0);
				
				break;
			}
			
			case 4: {
				//get two like fractions, plus two whole numbers, operand 1 >= operand 2;
				int t0 = mLikeFractionPairs.get(index).mt2;
				int b0 = mLikeFractionPairs.get(index).mb2;
			
				int min = 2;
				int max = WHOLE_MAX;
				
				int h = min + (int)(Math.random() * ((max - min) + 1)); 
				bingoEntity.mOp1.setNumerator(t0);
				bingoEntity.mOp1.setDenominator(b0);
				bingoEntity.mOp1.setWholeNumber(h);

				// op1's whole part lies in [2, WHOLE_MAX] and op2's in [1, h - 1], so the whole
				// parts differ by at least one. For h = 4, op2's whole part is drawn from [1, 3].
				max = h - 1;
				min = 1;
				h = min + (int)(Math.random() * ((max - min) + 1)); 
				
				int t = mLikeFractionPairs.get(index).mt1;				
				bingoEntity.mOp2.setNumerator(t);
				bingoEntity.mOp2.setDenominator(b0);
				bingoEntity.mOp2.setWholeNumber(h);			
				break;					
			}
			
			case 5: {
				//10th - 100th only;
				int t0 = m10s100sFractionPairs.get(index).mt1;
				int b0 = m10s100sFractionPairs.get(index).mb1;
				
				bingoEntity.mOp1.setNumerator(t0);
				bingoEntity.mOp1.setDenominator(b0);								
				
				
				int t = m10s100sFractionPairs.get(index).mt2;	
				int b = m10s100sFractionPairs.get(index).mb2;
				
				bingoEntity.mOp2.setNumerator(t);
				bingoEntity.mOp2.setDenominator(b);
				
				// The result is written in hundredths with no mixed-form step: 3/10 - 17/100 gives
				// (30 - 17)/100 = 13/100.
				bingoEntity.mResult.setNumerator(t0 * 10 - t);
				bingoEntity.mResult.setDenominator(b);
				bingoEntity.setFraction(bingoEntity.mResult, true, false);
				
				resultFinished = true;
				
				break;
			}
			
			case 6: {
				//unlike fractions with bottom in [2, 6], operand 1 >= operand 2;
				int t0 = mUnLikeFractionPairs.get(index).mt1;
				int b0 = mUnLikeFractionPairs.get(index).mb1;
				
				bingoEntity.mOp1.setNumerator(t0);
				bingoEntity.mOp1.setDenominator(b0);								
						
				
				int t = mUnLikeFractionPairs.get(index).mt2;	
				int b = mUnLikeFractionPairs.get(index).mb2;
				
				bingoEntity.mOp2.setNumerator(t);
				bingoEntity.mOp2.setDenominator(b);
				// The piece shows cross-multiplication steps instead of a value, so only the
				// called piece itself matches.
				bingoEntity.mCompareResult = false;
				
				//swap two operands so that op1 > op2
				if (bingoEntity.mOp1.compareTo(bingoEntity.mOp2) < 0) {
					bingoEntity.mOp1.swapWith(bingoEntity.mOp2);
					int temp = b;
					
					//swap bottoms;
					b = b0;
					b0 = temp;
					
					temp = t;
					t = t0; 
					t0 = temp;
				}
				
				// 1/2 and 3/4 are swapped, and the piece then shows "3x2-1x4" over "4x2".
				bingoEntity.showEntity("", 
									   t0 + "x" + b + "-" + t + "x" + b0, 
									   b0 + "x" + b);						
				resultFinished = true;
				break;
				
			}
			
			case 7: {
				//unlike fractions, operand 1 >= operand 2;
				int t0 = mUnLikeFractionPairs.get(index).mt1;
				int b0 = mUnLikeFractionPairs.get(index).mb1;
				
				bingoEntity.mOp1.setNumerator(t0);
				bingoEntity.mOp1.setDenominator(b0);								
						
				
				int t = mUnLikeFractionPairs.get(index).mt2;	
				int b = mUnLikeFractionPairs.get(index).mb2;
				
				bingoEntity.mOp2.setNumerator(t);
				bingoEntity.mOp2.setDenominator(b);

				//swap two operands so that op1 > op2
				if (bingoEntity.mOp1.compareTo(bingoEntity.mOp2) < 0) {
					bingoEntity.mOp1.swapWith(bingoEntity.mOp2);
				}
				
				// Both operands are proper fractions, so the difference stays below 1 and skips
				// the mixed-form step used on the shared path below.
				bingoEntity.mResult.copyFrom(bingoEntity.mOp1);
				bingoEntity.mResult.minus(bingoEntity.mOp2);				
				bingoEntity.setFraction(bingoEntity.mResult, true, false);					
				
				resultFinished = true;
				break;
			}
			
			default: {
				// Returning here leaves mResult at its constructor value 0/1, and setFraction is
				// never called for this piece.
				Log.e(TAG, "Invalid difficulty level!!!");
				return;
			}
					
		}
		
		// Shared path for levels 0 to 4: result = op1 - op2, converted to mixed form before
		// display.
		if (!resultFinished) {
			bingoEntity.mResult.copyFrom(bingoEntity.mOp1);
			bingoEntity.mResult.minus(bingoEntity.mOp2);	
			bingoEntity.mResult.toMixedForm();
			bingoEntity.setFraction(bingoEntity.mResult, true, false);			
		}
	}
	
	@Override
	protected void resetGame() {
		super.resetGame();
		
		// Reshuffling only reorders the lists, so the tenths list keeps the random hundredths
		// drawn at setup.
		Collections.shuffle(mLikeFractionPairs);
		Collections.shuffle(mUnLikeFractionPairs);
		Collections.shuffle(m10s100sFractionPairs);
	}
	
	

}
