package com.TordeVan.SimplyFBingoLib;

import android.util.Log;

import com.TordeVan.SimplyAELib.SimplyAESound;
import com.TordeVan.SimplyAELib.SimplyBingoScene;
import com.TordeVan.SimplyAELib.SimplySpriteResource;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * This is an abstract base class for Fraction/Decimal bingo scenes.
 * This is derived from SimplyBingoScene, but does all of the common stuff that the
 * different level versions need.  Extended classes must define such things as the 
 * gameType and the callsphere calling and such
 * 
 */
public abstract class FBBaseBingoScene extends SimplyBingoScene
{
   private static final String TAG = "FBBaseBingoScene";   
   protected SimplySpriteResource mPieceDoneBack;
   protected SimplySpriteResource mPieceRight;
   protected SimplySpriteResource mPieceWrong;
   protected int mLevel;   // The level
   
   // some additional sprites for bingo 
   private float mGreatOffsetX;
   private float mGreatOffsetY;
   /**
    * There is one letter sprite per B-I-N-G-O letter. The length of 5 must match mRow and mColumn
    * for the bingo line handlers.
    */
   private Sprite[] mGreatSprites;
   
   
   // Management sprites
   protected SimplySpriteResource mCallBackResource;
   protected Sprite mCallBackSprite;
   
   private LoopEntityModifier[] mOnBingoModifier;
   
   // the shared resources
   protected FBSharedResources mMySharedResources;
   
   // the sounds loaded by this scene
   private ArrayList<SimplyAESound> mSoundResourceList = null;
   
   private static final float DELAY = 2.0f;
   private static final float FINISH_DELAY = 4.0f;
   
   @Override
   protected void createBackground()
   {
      setBackground(mMySharedResources.mTiledBackground);
   }


   /**
    * This loads any resources for the first time if not already loaded.
    */
   @Override
   public void loadResources()
   {
      try
      {
         // The activity must be an FBMainActivity. Any exception in this block is only logged, so
         // fields after the failing step stay unset. isLoaded needs the sound list created below.
         mMySharedResources = ((FBMainActivity)mActivity).getSharedResources();
         mBackground = mMySharedResources.mBackground;
         
         mBingoPieceBack = (new SimplySpriteResource(210,210,"fb_bingo_bk", true));
         mPieceDoneBack = (new SimplySpriteResource(210,210,"fb_bingo_done", true));
         mPieceRight = (new SimplySpriteResource(150,150,"fb_bingo_gr8", true));
         mPieceWrong = (new SimplySpriteResource(100,100,"fb_bingo_wrong", true));
         mCallBackResource = (new SimplySpriteResource(500,394, "fb_call_bk", true));
         
         // A few measurements
         ITextureRegion tr = mMySharedResources.mBingoLetterTile.mTR;
         // These offsets centre a letter tile on a board piece: (210 - tile width) / 2 in x, and
         // likewise in y.
         mGreatOffsetX = (mBingoPieceBack.mTR.getWidth()-tr.getWidth())/2.0f;
         mGreatOffsetY = (mBingoPieceBack.mTR.getHeight()-tr.getHeight())/2.0f;
         
         // this needs to be higher than other game
         mFinishedPieceZIndex = 2;
         // The 5 by 5 grid matches the five letter sprites and modifiers. onBingoVLine also relies
         // on rows equalling columns.
         mRow = 5;
         mColumn = 5;
         
         // Positions are set in createControlButtons before it calls setupSpritePositions.
         mAutoCalcSpritePositions = false; // we will calc positions for this game
         mSelectedSound = mMySharedResources.mSFSelect;
         
         mSoundResourceList = new ArrayList<SimplyAESound>();
         
         // Each sound goes into the list so that isLoaded waits for it and unloadResources
         // releases it.
         mMatchedSound = new SimplyAESound("fb_good.mp3");
         mSoundResourceList.add(mMatchedSound);
         
         mMismatchedSound = new SimplyAESound("sf_wrong.ogg");
         mSoundResourceList.add(mMismatchedSound);
         
         mBingoSound = new SimplyAESound("fb_bingo.ogg");
         mSoundResourceList.add(mBingoSound);
         
      }
      catch(Exception e)
      {
         Log.e(TAG, "caught exception!!!");
         Debug.e(e);
      }      
   } // end of loadResources()


   /**
    * This checks that the scene resources have been completely loaded up
    * This is called as long as returns false.
    * @return True when all resources are loaded, false otherwise
    */
   @Override
   public boolean isLoaded()
   {
      // make sure sounds are loaded
      for(int i=0; i<mSoundResourceList.size(); i++)
         if(!mSoundResourceList.get(i).isLoaded())
            return false;
         
      // Sounds are checked first; sprite loading is reported by the static IsLoaded.
      return SimplySpriteResource.IsLoaded();
   }

   /**
    * This is called when the scene is being shutdown to release
    * any loaded resources
    */
   @Override
   public void unloadResources()
   {
      try
      {
         SimplySpriteResource.UnLoad();
         // release loaded sounds
         for(int i=0; i<mSoundResourceList.size(); i++)
         {
            mSoundResourceList.get(i).finished();
            
         }
      }
      catch(Exception e)
      {
         Debug.e(e);
      }   
   } // unloadResources()


   /**
    * This instantiates our local derived FBBingoSprite type for our game
    * @param index - The index for the sprite
    * @param x - The starting x position
    * @param y - The starting y position
    * @return The BingoSprite to be used
    */
   @Override
   protected BingoSprite instantiateBingoSprite(int index, float x, float y)
   {
      return new FBBingoSprite(index, x, y);
   }


   /**
    * This creates the layout of sprites in the scene. Derived instances 
    * call this after to create specific pieces
    */
   @Override
   protected void createSceneSprites()
   {
      try
      {
         mHelpText = R.string.HelpBingoText;
         
         // the quit button
         createQuitButton(mMySharedResources.mQuit.mTR);
         
         // This runs before initBingo so margins, sprite size and start positions are set first.
         // createModifiers must run before any bingo line handler uses mOnBingoModifier.
         createControlButtons();
         
         // setup the data and any other stuff
         initBingo();
         
         // create the bingoded indicator
         createModifiers();
         
      }
      catch(Exception e)
      {
         Log.e(TAG, "caught exception!!!");
         Debug.e(e);
      }      
   } //end of createSceneSprites()


   /**
    * This sets up the control pieces such as callsphere place and such
    */
   @SuppressWarnings("boxing")
   private void createControlButtons()
   {
      float newX, newY;
      
      // callsphere place.  We put it to the left of the board
      // We space the board in the free space from currently top to bottom visible
      newY = 0;
      ITextureRegion tr = mCallBackResource.mTR;
      // The free width is split into three equal gaps: left of the call back, between it and the
      // board, and right of the board. Width 1850, back 500 and board 5 x 210 = 1050 give (1850 -
      // 500 - 1050) / 3 = 100.
      newX = (getUserWidth() - tr.getWidth() - (mColumn * mBingoPieceBack.mTR.getWidth())) / 3.0f;
      
      // add the back
      mCallBackSprite = new Sprite(newX, newY, tr, mObjectMgr);
      attachChild(mCallBackSprite);
      
      mRowMargin = mColumnMargin = 4;
      mSpriteMaxWidth = (int) mBingoPieceBack.mTR.getWidth();
      mSpriteMaxHeight = (int) mBingoPieceBack.mTR.getHeight();
      // The board starts after the back plus two gaps: 500 + 2 x 100 = 700 in that example.
      mSpriteStartX = mCallBackSprite.getWidth() + (mCallBackSprite.getX() * 2);
      mSpriteStartY = this.calcPostionInBounds(getUserHeight(), mSpriteMaxHeight, mRow, mRowMargin) + getTop();
      
      // Do this now that we have set everything
      setupSpritePositions();
      
      // add level and type text details
      Text title = new Text(0,0, mMySharedResources.mLargeTightFont, "Type: " + getGameType(), new TextOptions(HorizontalAlign.CENTER), mObjectMgr);

      title.setColor(Color.BLACK);
      // Centres the text in the strip between the left edge and the board.
      newX = (mSpriteStartX - title.getWidth() - this.getLeft()) / 2 + getLeft();
      newY = 0;
      title.setPosition(newX, newY);
      attachChild(title);
      
      Text level = new Text(0,0, mMySharedResources.mMediumTightFont, "Level: " + (mLevel + 1), new TextOptions(HorizontalAlign.CENTER), mObjectMgr);
      level.setColor(Color.BLACK);
      newX = (mSpriteStartX - level.getWidth() - this.getLeft()) / 2 + getLeft();
      newY += title.getHeight() + 10;
      level.setPosition(newX, newY);
      attachChild(level);

      // re-adjust to fill page
      float gap = (getUserHeight() - title.getHeight() - level.getHeight() - mCallBackSprite.getHeight() - 10) / 3;
      newY = gap + getTop();
      title.setY(newY);

      newY += title.getHeight() + 10;
      level.setY(newY);
      
      newY += level.getHeight() + gap;
      mCallBackSprite.setY(newY);
      
      // now we have the bingo letter front for each letter of B-I-N-G-O
      mGreatSprites = new Sprite[5];
      for(int i=0; i<mGreatSprites.length; i++)
      {
         // Tile i of the letter region is letter i of B-I-N-G-O, so the region needs at least 5
         // tiles. Z-index 4 keeps the letters above pieces (1) and finished backs (2).
         mGreatSprites[i] = new Sprite(0,0,mMySharedResources.mBingoLetterTile.mTR.getTextureRegion(i), mObjectMgr);
         attachChild(mGreatSprites[i]);
         mGreatSprites[i].setVisible(false);
         mGreatSprites[i].setZIndex(4);
      }
   } // end of createControlButtons()


   /**
    * This creates any modifiers needed for this scene such as
    * what happens on the great spheres   
    */
   private void createModifiers()
   {
      float duration = 1.0f;
      
      float rotateSpeed;
      RotationModifier rm1;
      RotationModifier rm2;
      MoveByModifier mm1;
      MoveByModifier mm2;
      ParallelEntityModifier pm1;
      ParallelEntityModifier pm2;
      SequenceEntityModifier sem1;
      SequenceEntityModifier sem2;
      
      // we will create a rotation/up and rotate/down stuff.
      rotateSpeed = 0.5f;
      rm1 = new RotationModifier(rotateSpeed, 0, 180.0f);
      rm2 = new RotationModifier(rotateSpeed, 180.0f, 360.0f);
      // The rise height follows the scene scale.
      float upBy = 30.0f * mScale;
      mm1 = new MoveByModifier(rotateSpeed, 0, -upBy);
      mm2 = new MoveByModifier(rotateSpeed, 0, upBy);
      // The first half-turn happens while rising and the second while falling, 0.5 s each. One
      // loop takes 1 s and ends where it started.
      pm1 = new ParallelEntityModifier(rm1, mm1);
      pm2 = new ParallelEntityModifier(rm2, mm2);
      // for the great mod
      sem1 = new SequenceEntityModifier(pm1, pm2);
      
      // scale down then scale up
      sem2 = new SequenceEntityModifier(
            new ScaleModifier(duration / 2.0f, 1.0f, 0.0f, 1.0f, 1.0f),
            new ScaleModifier(duration / 2.0f, 0.0f, 1.0f, 1.0f, 1.0f));
      
      // each great letter loops the rotate up/down sequence
      mOnBingoModifier = new LoopEntityModifier[5];
      for(int i=0; i<mOnBingoModifier.length; i++)
      {
         // Each letter gets its own deep copy, so resetting one letter's loop does not restart
         // another's.
         mOnBingoModifier[i] = new LoopEntityModifier(sem1.deepCopy()); 
      } 
   } // end of createModifiers()
   
   
   /**
    * Resets the game for the next one
    */
   @Override
   protected void resetGame()
   {
      super.resetGame();
      // The letters are hidden; their modifiers are replaced at the next bingo.
      for(int i=0; i<mGreatSprites.length; i++)
         mGreatSprites[i].setVisible(false);
      
   } // end of resetGame()


   @Override
   protected void onBingoHLine(int row)
   {
      float newY, newX;
      FBBingoSprite bs;
      
      // set the great visible for each piece
      int row1stIndex = row * mColumn;
      bs = (FBBingoSprite)mBingoSprites.get(row1stIndex);
      // y is taken once from the row's first piece, and every letter in the row shares it.
      newY = bs.getY() + mGreatOffsetY;
      for(int i=0; i<mGreatSprites.length; i++)
      {
         bs = (FBBingoSprite)mBingoSprites.get(i + row1stIndex);
         
         bs.pieceBingoed();  // let it remove it's right piece
         
         // greats
         newX = bs.getX() + mGreatOffsetX;
         
         mGreatSprites[i].setPosition(newX, newY);
         mGreatSprites[i].setVisible(true);
         
         // Reset restarts the loop. Clearing removes the modifier registered at an earlier bingo
         // before it is registered again.
         mOnBingoModifier[i].reset();
         mGreatSprites[i].clearEntityModifiers();
         mGreatSprites[i].registerEntityModifier(mOnBingoModifier[i]);
      }
      this.bingoFinished();
   }


   @Override
   protected void onBingoVLine(int column)
   {
      float newY, newX;
      FBBingoSprite bs;
      
      // set the great visible for each piece
      bs = (FBBingoSprite)mBingoSprites.get(column);
      // x comes from the column's top piece and is shared by all letters.
      newX = bs.getX() + mGreatOffsetX;
      for(int i=0; i<mGreatSprites.length; i++)
      {
         // Steps down by mRow. This is correct for row-by-row storage only because mRow equals
         // mColumn.
         bs = (FBBingoSprite)mBingoSprites.get(column + i * mRow);
         
         bs.pieceBingoed();  // let it remove it's right piece
         
         // put the GREAT letter
         newY = bs.getY() + mGreatOffsetY;
         
         mGreatSprites[i].setPosition(newX, newY);
         mGreatSprites[i].setVisible(true);
         
         mOnBingoModifier[i].reset();
         mGreatSprites[i].clearEntityModifiers();
         mGreatSprites[i].registerEntityModifier(mOnBingoModifier[i]);
      }
      this.bingoFinished();
   }


   @Override
   protected void onBingoDiagonalLine(int leftRow)
   {
      float newY, newX;
      FBBingoSprite bs;
      
      // set the great visible for each piece
      for(int i=0; i<mGreatSprites.length; i++)
      {
         //if starts from left
         if(leftRow == 0)
            bs = (FBBingoSprite)mBingoSprites.get(mRow * i + i);
         else
            bs = (FBBingoSprite)mBingoSprites.get((mRow - i - 1) * mRow + i);
         
         bs.pieceBingoed();  // let it remove it's right piece
         newX = bs.getX() + mGreatOffsetX;
         newY = bs.getY() + mGreatOffsetY;
         mGreatSprites[i].setPosition(newX, newY);
         mGreatSprites[i].setVisible(true);
         mOnBingoModifier[i].reset();
         mGreatSprites[i].clearEntityModifiers();
         mGreatSprites[i].registerEntityModifier(mOnBingoModifier[i]);
      }
      this.bingoFinished();
   }

 
   /**
    * This gives a string for what game type we are
    */
   protected abstract String getGameType();

   /*
    * This is our own bingo pieces that are part of bingo scenes.  For this game,
    * we have an add right answer,
    */
   protected class FBBingoSprite extends BingoSprite
   {
      private Sprite mFinishedBack;
      private Sprite mRightSprite;
      private Sprite mWrongSprite;
      private SequenceEntityModifier mWrongLeaveModifier;
      private SequenceEntityModifier mRightModifier;
      
      public FBBingoSprite(int index, float pX, float pY)
      {
         super(index, pX, pY);

         mIndex = index;
         // Pieces sit at z 1, under the done back and marks (2) and the letters (4).
         setZIndex(1);
         
         mFinishedBack = new Sprite(0,0, mPieceDoneBack.mTR, mObjectMgr);
         attachChild(mFinishedBack);
         mFinishedBack.setVisible(false);
         mFinishedBack.setZIndex(mFinishedPieceZIndex);
         
         // add the right sprite
         ITextureRegion tr = mPieceRight.mTR;
         float w = getWidth();
         float h = getHeight();
         // Centres the mark on the piece; a 210-wide piece and the 150 image give offsets of 30.
         mRightSprite = new Sprite((w-tr.getWidth())/2, (h-tr.getHeight())/2, tr, mObjectMgr);
         attachChild(mRightSprite);
         mRightSprite.setVisible(false);
         mRightSprite.setZIndex(2);
         
         // add the wrong sprite
         tr = mPieceWrong.mTR;
         mWrongSprite = new Sprite((w-tr.getWidth())/2, (h-tr.getHeight())/2, tr, mObjectMgr);
         attachChild(mWrongSprite);
         mWrongSprite.setVisible(false);
         mWrongSprite.setZIndex(2);
         
         float duration = 1.0f;
 
         // onBad() -- wrong flashes and disappears
         // After a 0.5 s pause the mark shrinks from 1.2 to nothing, 1.5 s in total.
         ScaleModifier scaleMod = new ScaleModifier(duration, 1.2f, 0.0f);
         mWrongLeaveModifier = new SequenceEntityModifier(
               new DelayModifier(0.50f), scaleMod);
         
         // setup the right modifier
         duration = DELAY / 4.0f;
         mRightModifier = new SequenceEntityModifier(
               new ScaleModifier(duration, 0.5f, 1.0f, 1.0f, 1.0f));
         
      }

      @Override
      protected void resetSprite()
      {
         IEntity child = this.getChild();
         
         // Only finished pieces had their content hidden and the done back shown, so only those
         // need undoing.
         if(this.mFinished)
         {
            mFinishedBack.setVisible(false);
            
            if(mRightSprite.isVisible())
               mRightSprite.setVisible(false);
            
            child.setVisible(true);
         }
         super.resetSprite();
      }

      @Override
      protected void finishPiece()
      {
         super.finishPiece();
         IEntity child = this.getChild();
         // The problem content is hidden, and the done back and right mark are shown instead.
         child.setVisible(false);
         mFinishedBack.setVisible(true);
         mRightSprite.setVisible(true);
         
         // here we start off small then grow it.
         mRightModifier.reset();
         mRightSprite.clearEntityModifiers();
         mRightSprite.registerEntityModifier(mRightModifier);
      }
      
      /**
       * Called when this piece is part of a bingo line
       */
      protected void pieceBingoed()
      {
         Log.e(TAG, "pieceBingoed.");
         // Hides the right mark so the bingo letter placed over this piece is seen.
         mRightSprite.setVisible(false);
      }
      
            
      @Override
      protected void onBad()
      {
         // Play bad sound
         mActivity.playSound(mMismatchedSound);
         
         // show wrong sprite
         mWrongSprite.setVisible(true);
         // The previous leave animation ended at scale 0, so the scale is restored before showing
         // the mark again.
         mWrongSprite.setScale(1.0f);
         // Re-sorts children by z-index so the mark draws above the piece content.
         sortChildren();
         
         mWrongLeaveModifier.reset();
         mWrongSprite.clearEntityModifiers();
         mWrongSprite.registerEntityModifier(mWrongLeaveModifier);

         // This is a catch all to put us back in the game
         mReadyForTouch = true;
      }
      
      
      @Override
      protected void onGood()
      {
         // play good sound
         mActivity.playSound(mMatchedSound);
         
         // The piece is marked finished before the game-finished check so it counts toward a line.
         this.finishPiece();
         checkGameFinished();
         
      } // end of onGood
      
   } // end of FBBingoSprite
   
} //end of FBBaseBingoScene
