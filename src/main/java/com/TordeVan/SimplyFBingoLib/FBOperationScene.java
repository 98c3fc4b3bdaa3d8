/*
 * Runs bingo games in which each piece holds an arithmetic expression on fractions.
 * createCallingAndBingoPieces first calls setupOperandList, then builds one OpBingoChild per
 * sprite position and lets the subclass's setupBingoEntity fill its operands and result.
 * setCallingCard loads a piece into the shared OpCallingEntity, which hides its parts and reveals
 * them one at a time on a repeating delay before allowing touches. isMatch counts a piece as
 * matching when it is the called one or when its result compares equal to the calling result.
 */
package com.TordeVan.SimplyFBingoLib;

import android.graphics.Point;
import android.util.Log;

import com.TordeVan.SimplyAELib.SimplyFraction;
import com.TordeVan.SimplyAELib.SimplyFractionEntity;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public abstract class FBOperationScene extends FBBaseBingoScene {
	private static final String TAG = "FBOperationScene";
	
	/**
	 * Seconds between reveal steps. A two-operand card accepts touches after 5 delays (3.0 s), a
	 * one-operand card after 3 delays (1.8 s).
	 */
	private static final float DELAY = 0.6F;

	
	//Used to initialize mCallingObject, make sure not to use a smaller font on longer words;
	private static final String TEXT_RESERV = "####################################################";
	/**
	 * One card is reused for every call, and setup rewrites its contents each time.
	 */
	protected OpCallingEntity mCallingObject;
	/**
	 * Proper fractions that isSimplestForm accepts, in shuffled order; subclasses read them by
	 * piece index.
	 */
	protected ArrayList<SimplyFraction> mFractions;
		
	protected enum OP_TYPE {
		FB_PLUS, FB_MINUS, FB_TIMES, FB_DIV, FB_MIX;
	}

	//possible max no. for each operation, fraction, of course can't have bottom == 1;
	//Only those with top < bottom will be created; otherwise they're invalid;
	protected static final int BOTTOM_MAX = 10;		
	
	/**
	 * Holds two fractions mt1/mb1 and mt2/mb2 as plain ints with no checks. toString gives text
	 * such as "(2 3, 1 3)" for logging.
	 */
	protected class Fraction_Pair {
		protected int mt1, mb1, mt2, mb2;
		
		protected Fraction_Pair(int t1, int b1, int t2, int b2) {
			mt1 = t1;
			mb1 = b1;
			mt2 = t2;
			mb2 = b2;
		}
		
		@Override
		public String toString() {
			return "(" + mt1 + " " + mb1 + ", " + mt2 + " " + mb2 + ")";  			
		}
	}


	
	
	/**
	 * Subclasses that override this call super first, so mFractions exists before their own lists
	 * are built.
	 */
	protected void setupOperandList() {

		mFractions = new ArrayList<SimplyFraction>();
		for (int bottom = 2; bottom <= BOTTOM_MAX; bottom++) {
			for (int top = 1; top < bottom; top++) {
			
				SimplyFraction fraction = new SimplyFraction(top, bottom);
			
				if (fraction.isSimplestForm() ) {
					mFractions.add(fraction);
				}
			}
		}
		
		Collections.shuffle(mFractions);
	}

	protected abstract void setupBingoEntity(OpBingoChild bingoEntity, int index);

	@Override
	protected void createCallingAndBingoPieces() {
		// The operand lists must exist before setupBingoEntity reads them by index.
		setupOperandList();
	
		mCallingObject = new OpCallingEntity(0 ,
					 	  				0, 
					 	  				mObjectMgr);

		mCallBackSprite.attachChild(mCallingObject);
	
		// k runs in step with i, so the index list holds 0 to n-1 in position order.
		int k = 0;
		for (int i = 0; i < mSpritePositions.size(); i++) {	
			Point point = mSpritePositions.get(i);
					
			OpBingoChild bingoChild = new OpBingoChild(0 , 
														0, 
														mObjectMgr);
	
			// i is the sprite position, so the subclass lists need more than
			// mSpritePositions.size() entries.
			setupBingoEntity(bingoChild, i); 
					
			// Centres the child within the largest sprite cell: a max width of 200 and a child
			// width of 120 put x at 40.
			bingoChild.setPosition((mSpriteMaxWidth - bingoChild.getWidth()) / 2, 
									(mSpriteMaxHeight - bingoChild.getHeight()) / 2);
					
			mBingoChildList.add(bingoChild);
					
			mBingoChildIndeces.add(k++);		
		}
	}
	
	@Override
	protected void setCallingCard(int nextChild) {
		OpBingoChild bingoChild = (OpBingoChild) mBingoChildList.get(nextChild);
		
		// setup lays out the card's parts first, because the centring below uses the width and
		// height that come from that layout.
		mCallingObject.setup(bingoChild);

		float objectX = (mCallBackSprite.getWidth() - mCallingObject.getWidth()) / 2;
		float objectY = (mCallBackSprite.getHeight() - mCallingObject.getHeight()) /2;

		mCallingObject.setPosition(objectX, objectY);
	}	
	
	@Override
	protected boolean isMatch(int i, int nextBingoIndex, int nextChild) {
		boolean match = true;
		
		//Check if current one is a match;
		if (i == nextBingoIndex) {
			match = true;
		} else {
			OpBingoChild bingoEntity = (OpBingoChild) mBingoSprites.get(i).getChild();
				
			// Pieces that show steps (mCompareResult false) never match a different call.
			if (bingoEntity.mCompareResult == false) {
				return false;
			}
				
			// Otherwise the results are compared, and compareTo returning 0 counts as a match.
			match = mCallingObject.mResult.compareTo(bingoEntity.mResult) == 0;
		}
		
		return match;
	}
	@Override
	protected void resetGame() {
		super.resetGame();

		// The base reset runs first, then mFractions gets a new order.
		Collections.shuffle(mFractions);
	}
	
	protected class OpBingoChild extends SimplyFractionEntity {
		protected SimplyFraction mOp1;
		protected SimplyFraction mOp2;
		protected SimplyFraction mResult;
		
		//if false, only the called piece itself is a match;
		protected boolean mCompareResult;
		
		//true when only one operand is shown, e.g. converting between mixed and improper forms;
		protected boolean mOneOperand;
			
		/**
		 * Starts with 0/1 operands and result, compares by result and shows two operands.
		 * setupBingoEntity overwrites these values.
		 */
		protected OpBingoChild(float pX, float pY, VertexBufferObjectManager pool) {
			super(pX, pY, 
				  mMySharedResources.mMediumTightFont, 
				  new TextOptions(HorizontalAlign.CENTER), 
				  Color.BLACK, 
				  pool);
			
			setColor(Color.BLACK);
			mOp1 = new SimplyFraction(0, 1);
			mOp2 = new SimplyFraction(0, 1);
			mResult = new SimplyFraction(0, 1);
			mCompareResult = true;
			mOneOperand = false;
		}
	}
	

	protected class OpCallingEntity extends Entity {	
		private SimplyFractionEntity mOp1Entity;
		private Text mOperationText;
		private SimplyFractionEntity mOp2Entity;		
		private Text mEqualToText;

		/**
		 * isMatch compares pieces against this value.
		 */
		private SimplyFraction mResult = new SimplyFraction(0, 1);
		
		/**
		 * Reveal step counter; setup resets it to 0 and the delay modifier advances it.
		 */
		private int mCurrentDisplay;	
		private DelayModifier mDisplayModifier;	
		private boolean mOneOperand;
		
		protected OpCallingEntity(float pX, float pY, VertexBufferObjectManager pool) {			

			mOp1Entity = new SimplyFractionEntity(0, 0, 
												mMySharedResources.mLargeFatFont, 
												new TextOptions(HorizontalAlign.CENTER), 
												Color.WHITE, 
												pool); 
			
			mOp2Entity = new SimplyFractionEntity(0, 0, 
											mMySharedResources.mLargeFatFont, 
											new TextOptions(HorizontalAlign.CENTER), 
											Color.WHITE, 
											pool);
			
			mOperationText = new Text(0, 0, 
												mMySharedResources.mLargeFatFont, 
												TEXT_RESERV, 
												new TextOptions(HorizontalAlign.CENTER), 
												pool);
			
			mEqualToText = new Text(0, 0, 
													mMySharedResources.mLargeFatFont,  
													" = ?", 
													new TextOptions(HorizontalAlign.CENTER), 
													pool);
					
			attachChild(mOp1Entity);
			attachChild(mOp2Entity); 
			attachChild(mOperationText);			
			attachChild(mEqualToText);

			setPosition(pX, pY);
			
			mCurrentDisplay = 0;
			mOneOperand = false;
			
			mDisplayModifier = new DelayModifier(DELAY) {
				
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					
					// With two operands, counter values 0 to 3 reveal op1, the symbol, op2 and " =
					// ?" as steps 1 to 4. At value 4 the test passes, touches are enabled and the
					// modifier is not re-registered, so the reveal stops. With one operand, steps
					// 1 and 2 show op1 and " = ?", and then the reveal stops.
					int maxIndex = (mOneOperand ? 1 : 3);

					//Make the next item visible;
					if (mCurrentDisplay++ > maxIndex) {
						mReadyForTouch = true;
					
					} else {	
						switch(mCurrentDisplay) {
							case 1: {
								mOp1Entity.setVisible(true);
								break;
							}
							
							case 2: {
								if (!mOneOperand) {
									mOperationText.setVisible(true);
								} else {
									mEqualToText.setVisible(true);								
								}
								break;
							}

							
							case 3: {
								if (!mOneOperand) {
									mOp2Entity.setVisible(true);
								} 
								break;
							}
								
							case 4: {
								if (!mOneOperand) {
									mEqualToText.setVisible(true);
								}
								break;								
							}
								
							default: {
								Log.e(TAG, "default case in mDisplayModifier");
								break;
							}
						
						}
					
				   		// Resets and re-registers the same delay so the next step runs after
				   		// another DELAY; the modifiers are cleared first.
				   		reset();
				   		
				   		clearEntityModifiers();
				   		registerEntityModifier(this);				   		
				   }
				}
			};	
		}
		
		private float getWidth() {
		
			// Measured from op1's left edge to the right edge of " = ?", so the value is only
			// meaningful after setup has laid out the parts.
			return mEqualToText.getX() - mOp1Entity.getX() + mEqualToText.getWidth();
		}

		private float getHeight() {
			// The card's height is op1's height, so op1 is centred at y = 0.
			return mOp1Entity.getHeight();			
		}
		
		private void setup(OpBingoChild bingoEntity) {
			mCurrentDisplay = 0;
			mOneOperand = bingoEntity.mOneOperand;
			mResult.copyFrom(bingoEntity.mResult);
			
			mOp1Entity.setFraction(bingoEntity.mOp1, true, false);
			
			if (!bingoEntity.mOneOperand) {
				//set up Text display;
				String op = getOperationSymbol(); 
		
				mOp2Entity.setFraction(bingoEntity.mOp2, true, false);				
				mOperationText.setText(op);			
			}

			float x = 0;
			float y = (getHeight() - mOp1Entity.getHeight())/2;

			mOp1Entity.setPosition(x, y);				
				
			y = (getHeight() - mEqualToText.getHeight())/2;
			if (!bingoEntity.mOneOperand) {
				//A-B=C case			
				x = mOp1Entity.getWidth() + mOperationText.getWidth();
				mOperationText.setPosition(x, y);
			} else {
				//A=B case
				x = mOp1Entity.getWidth();
			}
	
			mEqualToText.setPosition(x, y);	
			
			y = 0;			
			if (!bingoEntity.mOneOperand) {
				//set positions, hide them from display;
				x += mOperationText.getWidth() * 2;
				mOp2Entity.setPosition(x, y);	
				x += mOp2Entity.getWidth();
			}

			// setX moves " = ?" after op2 for two operands. For one operand it stays at op1's
			// width.
			mEqualToText.setX(x);
						
			// Every part starts hidden so the reveal begins from an empty card.
			mOp1Entity.setVisible(false);
			mOp2Entity.setVisible(false);
			mOperationText.setVisible(false);
			mEqualToText.setVisible(false);
				
			//start from very beginning;
			mDisplayModifier.reset();
			
			//register to start delay modifier; 
			registerEntityModifier(mDisplayModifier);
			// Touches stay disabled until the modifier finishes the reveal.
			mReadyForTouch = false;				
		}		
	}
	
	/**
	 * The base class returns an empty symbol; subclasses supply one, such as "-" for subtraction.
	 */
	protected String getOperationSymbol() {
		return "";
	};
}
