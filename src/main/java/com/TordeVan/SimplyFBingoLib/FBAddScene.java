package com.TordeVan.SimplyFBingoLib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A class for addition operations
 * Extends the fraction operations.
 *
 */
public class FBAddScene extends FBOperationScene
{
   /**
    * The pair lists below are built once in setupOperandList and reshuffled in resetGame.
    */
   private static final String TAG = "FBAddScene";

   // operand pairs for the levels
   protected ArrayList<Fraction_Pair> mLT1LikeFractionPairs;   // Fractions that add to < 1
   private ArrayList<Fraction_Pair> mGE1LikeFractionPairs;   // fractions that add to >= 1
   private ArrayList<Fraction_Pair> mGT1LikeFractionPairs;   // fractions that add to >1
   
   private ArrayList<Fraction_Pair> mUnLikeFractionPairs;   // fractions that do not have common denominator
   private ArrayList<Fraction_Pair> m10s100sFractionPairs; // fractions that have a denom of 10 or 100
   
   /*
    * Stuff for the mixed number offsets
    */
   protected final static int WHOLE_MAX = 5;   // largest whole number for mixed numbers
   
   /*
    * Stuff for the unlike denominators
    */
   protected final static int DENOMINATOR_MIN = 3;
   protected final static int DENOMINATOR_MAX = 8;
   
   /**
    * gives the operation symbol string for this operation.
    */
   @Override
   protected String getOperationSymbol()
   {
      return "+";
   }


   /**
    * This gives a string for what game type we are
    */
   @Override
   protected String getGameType()
   {
      return "Add";
   }


   /**
    * Setup the operand list for addition. This will be 
    * pairs of operands for each difficulty.
    */
   @SuppressWarnings("boxing")
   @Override
   protected void setupOperandList()
   {
      int i, j, k;
      
      // we call the super to set up the base operands
      super.setupOperandList();
      
      // now we create our like denominator ones
      mLT1LikeFractionPairs = new ArrayList<Fraction_Pair>();
      
      // less than 1 pairs
      for(i=3; i<=BOTTOM_MAX; i++)
         for(j=1; j<i-1; j++)
            for(k=j; k<i-j; k++)
            {
               // Pairs j/i + k/i with j <= k and j + k < i, so each sum is below 1 and no pair
               // appears in both orders. For i = 5 this gives 1/5+1/5, 1/5+2/5, 1/5+3/5 and
               // 2/5+2/5. Denominators 3 to 10 give 70 pairs in all.
               mLT1LikeFractionPairs.add(new Fraction_Pair(j, i, k, i));
            }
      Collections.shuffle(mLT1LikeFractionPairs);
      
      // greater than or equal to 1 pairs
      mGE1LikeFractionPairs = new ArrayList<Fraction_Pair>();
      mGT1LikeFractionPairs = new ArrayList<Fraction_Pair>();
      for(i=2; i<=BOTTOM_MAX; i++)
         for(j=1; j<i; j++)
            for(k=j; k<i; k++)
            {
               if(k+j >= i)
               {
                  // Only sums of at least 1 are kept. For ninths, 4/9+5/9 goes only into this
                  // list, while 4/9+6/9 also goes into the GT1 list.
                  mGE1LikeFractionPairs.add(new Fraction_Pair(j, i, k, i));
                  
                  // non-proper fraction
                  if(k+j != i)
                     mGT1LikeFractionPairs.add(new Fraction_Pair(j, i, k, i));
                     
               }
            }
      Collections.shuffle(mGE1LikeFractionPairs);
      Collections.shuffle(mGT1LikeFractionPairs);
      
      // unlike fractions.  The first fraction is always a unit fraction
      mUnLikeFractionPairs = new ArrayList<Fraction_Pair>();
      for(i=2; i<=6; i++)
         for(j=i+1; j<=6; j++)
            for(k=1; k<j; k++)
            {

               // The first fraction is 1/i and the second is k/j with j > i, so the denominators
               // always differ. i = 6 adds nothing because j would start at 7. This gives 40
               // pairs, e.g. 1/2 + 3/5.
               mUnLikeFractionPairs.add(new Fraction_Pair(1, i, k, j));
            }
      Collections.shuffle(mUnLikeFractionPairs);
      
      // make a bunch of 10's  and 100's pairs, 3 for each tenth
      m10s100sFractionPairs = new ArrayList<Fraction_Pair>();
      int a, b;   // just for space.  a and b are first fraction
      int c, d;   // second fraction
      // For tenths 1 to 3 the hundredths part is capped at 30, 20 and 10, which keeps the sum at
      // or below 40/100. From 4 tenths up, the cap 99 - 10i keeps the sum at or below 99/100, e.g.
      // 4/10 + 59/100. Picks may repeat, and there are 27 pairs in all.
      for(i=1; i<10; i++)
      {
         a = 1;
         
         if(i<4)
            d = 40 - i*10;
         else
            d = 99 - i*10;
         
         // 3 of each  
         for(j=0; j<3; j++)
         {
            // pick a new second number to include the last number
            c = a + (int) (Math.random() * ((d - a) + 1));
            m10s100sFractionPairs.add(new Fraction_Pair(i, 10, c, 100));
         }
      }
      Collections.shuffle(m10s100sFractionPairs);
      
   } // end of setupOperandList()


   /**
    * This sets up an opBingoChild so that it has the math problem
    * it needs for the level.
    * 
    * @param entity2setup - The entity to setup
    * @param index - The index of the operands to use
    */
   @Override
   protected void setupBingoEntity(OpBingoChild entity2setup, int index)
   {
      int t, b, whole;
      int t2, b2;
      boolean resultFinished = false;
      
      // Each level reads its pair at index, so index must be below the size of that level's list:
      // 70 for levels 1 and 2, 27 for level 5, 40 for levels 6 and 7. Any other level only logs
      // and leaves the entity unset.
      switch(mLevel)
      {
         case 0:  // one number and a whole number - e.g   2/3 + 4
            t = mFractions.get(index).getNumerator();
            b = mFractions.get(index).getDenominator();
            entity2setup.mOp1.setNumerator(t);
            entity2setup.mOp1.setDenominator(b);
            
            // Whole number from 1 to 10.
            whole = 1 + (int) (Math.random() * 10);
            entity2setup.mOp2.setWholeNumber(whole);
            break;
            
         case 1: // less than 1 like denominators  - e.g  4/9 + 1/9  
            t = mLT1LikeFractionPairs.get(index).mt1;
            b = mLT1LikeFractionPairs.get(index).mb1;
            entity2setup.mOp1.setNumerator(t);
            entity2setup.mOp1.setDenominator(b);
            t = mLT1LikeFractionPairs.get(index).mt2;
            entity2setup.mOp2.setNumerator(t);
            entity2setup.mOp2.setDenominator(b);
            break;
            
         case 2:  // less than 1 like denominator with whole number offset - e.g  1 4/9 + 3/9 
            t = mLT1LikeFractionPairs.get(index).mt1;
            b = mLT1LikeFractionPairs.get(index).mb1;
            // First whole number from 0 to WHOLE_MAX - 1.
            whole = (int) (Math.random() *(WHOLE_MAX));
            // the second whole number is at least 1 when the first is 0
            int zeroVsNon = whole == 0 ?  1:  0;
            
            entity2setup.mOp1.setNumerator(t);
            entity2setup.mOp1.setDenominator(b);
            entity2setup.mOp1.setWholeNumber(whole);
            // The range is 1 to 5 when the first whole is 0, else 0 to 5, so at least one operand
            // has a whole part.
            whole = zeroVsNon + (int) (Math.random() * ((WHOLE_MAX - zeroVsNon) + 1));
            
            t = mLT1LikeFractionPairs.get(index).mt2;
            entity2setup.mOp2.setNumerator(t);
            entity2setup.mOp2.setDenominator(b);
            entity2setup.mOp2.setWholeNumber(whole);
            break;
            
         case 3:  // >= 1 like denominators    e.g. 7/9 + 5/9 
            t = mGE1LikeFractionPairs.get(index).mt1;
            b = mGE1LikeFractionPairs.get(index).mb1;
            entity2setup.mOp1.setNumerator(t);
            entity2setup.mOp1.setDenominator(b);
            t = mGE1LikeFractionPairs.get(index).mt2;
            entity2setup.mOp2.setNumerator(t);
            entity2setup.mOp2.setDenominator(b);
            break;
            
         case 4: // >= 1 like denominators with wholes offset .e.g 2 3/9 + 1 7/9 
            t = mGE1LikeFractionPairs.get(index).mt1;
            b = mGE1LikeFractionPairs.get(index).mb1;
            whole = (int) (Math.random() *(WHOLE_MAX));
            // the second whole number is at least 1 when the first is 0
            zeroVsNon = whole == 0 ?  1:  0;
            
            entity2setup.mOp1.setNumerator(t);
            entity2setup.mOp1.setDenominator(b);
            entity2setup.mOp1.setWholeNumber(whole);
            t = mGE1LikeFractionPairs.get(index).mt2;
            whole = zeroVsNon + (int) (Math.random() * ((WHOLE_MAX - zeroVsNon) + 1));
            entity2setup.mOp2.setNumerator(t);
            entity2setup.mOp2.setDenominator(b);
            entity2setup.mOp2.setWholeNumber(whole);
            break;
            
         case 5:  // 10's and 100's    e.g 3/10 + 45/100
            t = m10s100sFractionPairs.get(index).mt1;
            b = m10s100sFractionPairs.get(index).mb1;
            entity2setup.mOp1.setNumerator(t);
            entity2setup.mOp1.setDenominator(b);
            t2 = m10s100sFractionPairs.get(index).mt2;
            b2 = m10s100sFractionPairs.get(index).mb2;
            entity2setup.mOp2.setNumerator(t2);
            entity2setup.mOp2.setDenominator(b2);
            
            // set the answer and set the info to show fractions
            entity2setup.mResult.setNumerator(t*10+t2);
            // The answer stays over 100 and unreduced: 3/10 + 45/100 gives 30 + 45 = 75/100.
            // Scaling t by 10 holds only because every pair in this list is tenths plus
            // hundredths.
            entity2setup.mResult.setDenominator(b2);
            entity2setup.setFraction(entity2setup.mResult, true, true);
            resultFinished = true;
            break;
            
         case 6:  // unlike denominators, get common denominator   e.g 1/2 + 2/5  
            t = mUnLikeFractionPairs.get(index).mt1;
            b = mUnLikeFractionPairs.get(index).mb1;
            entity2setup.mOp1.setNumerator(t);
            entity2setup.mOp1.setDenominator(b);
            t2 = mUnLikeFractionPairs.get(index).mt2;
            b2 = mUnLikeFractionPairs.get(index).mb2;
            entity2setup.mOp2.setNumerator(t2);
            entity2setup.mOp2.setDenominator(b2);
            
            // Normally, would set a compare solution here, but for this level we will show:
            // a x d + c x b
            // -------------
            //     b x d
            entity2setup.mCompareResult = false;
            // This shows the cross-multiplied form instead of a value. For 1/2 + 2/5 it displays
            // "1x5 + 2x2" over "2 x 5".
            entity2setup.showEntity("", "" + t + "x" + b2 + " + "+ t2 + "x"  + b, ""+b +" x "+b2);
            resultFinished = true;
            break;
            
         case 7:  // unlike denominators      e.g. 1/2 + 2/5
            t = mUnLikeFractionPairs.get(index).mt1;
            b = mUnLikeFractionPairs.get(index).mb1;
            entity2setup.mOp1.setNumerator(t);
            entity2setup.mOp1.setDenominator(b);
            t2 = mUnLikeFractionPairs.get(index).mt2;
            b2 = mUnLikeFractionPairs.get(index).mb2;
            entity2setup.mOp2.setNumerator(t2);
            entity2setup.mOp2.setDenominator(b2);
            // The exact sum is kept as a fraction; unlike the default path, it is not put into
            // mixed form.
            entity2setup.mResult.copyFrom(entity2setup.mOp1);
            entity2setup.mResult.add(entity2setup.mOp2);
            entity2setup.setFraction(entity2setup.mResult, true, true);
            resultFinished = true;
            break;
         default:
            Log.e(TAG, "Invalid difficulty level!!!");
            return;
      }
      // Levels 5 to 7 set their own result. All others get the sum in mixed form, e.g. 7/9 + 5/9
      // shows as a whole number plus a fraction.
      if(!resultFinished)
      {
         // set the answer and don't allow fraction
         entity2setup.mResult.copyFrom(entity2setup.mOp1);
         entity2setup.mResult.add(entity2setup.mOp2);
         entity2setup.mResult.toMixedForm();
         entity2setup.setFraction(entity2setup.mResult, true, false);
      }
      
   }// end of setupBingoEntity()


   /**
    * Resets the game for the next one by shuffling everything up again
    */
   @Override
   protected void resetGame()
   {
      // The parent reset runs first. Then every list is reshuffled so the next game draws
      // different pairs at the same indices.
      super.resetGame();
      
      Collections.shuffle(mLT1LikeFractionPairs);
      Collections.shuffle(mGE1LikeFractionPairs);
      Collections.shuffle(mGT1LikeFractionPairs);
      Collections.shuffle(mUnLikeFractionPairs);
      Collections.shuffle(m10s100sFractionPairs);
      
   } 
}
