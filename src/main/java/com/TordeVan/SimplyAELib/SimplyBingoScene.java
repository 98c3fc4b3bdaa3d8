package com.TordeVan.SimplyAELib;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The bingo rules. Each round puts problems on the board pieces in random order and calls the
 * pieces not yet done one by one; a piece that matches the call is done, and five done pieces in
 * a row, a column or a diagonal make a bingo, after which a new round starts.
 */
public abstract class SimplyBingoScene extends SimplyAEScene {
	private static final float NEXT_CALL_DELAY = 1.0f;
	private static final float NEW_ROUND_DELAY = 4.0f;

	protected SimplySpriteResource mBingoPieceBack;
	protected int mFinishedPieceZIndex = 1;
	protected SimplyAESound mSelectedSound;
	protected SimplyAESound mMatchedSound;
	protected SimplyAESound mMismatchedSound;
	protected SimplyAESound mBingoSound;

	// one entity per problem, and the indices into it that the board draws from
	protected ArrayList<IEntity> mBingoChildList = new ArrayList<IEntity>();
	protected ArrayList<Integer> mBingoChildIndeces = new ArrayList<Integer>();
	protected ArrayList<BingoSprite> mBingoSprites = new ArrayList<BingoSprite>();

	// the board positions in the order they are called, and the one called now
	private ArrayList<Integer> mCallOrder = new ArrayList<Integer>();
	private int mCalledPosition;

	/**
	 * Fills mBingoChildList and mBingoChildIndeces and sets up the calling card.
	 */
	protected abstract void createCallingAndBingoPieces();

	/**
	 * Shows the problem of the given index into mBingoChildList on the calling card.
	 */
	protected abstract void setCallingCard(int childIndex);

	protected abstract BingoSprite instantiateBingoSprite(int index, float x, float y);

	protected abstract void onBingoHLine(int row);

	protected abstract void onBingoVLine(int column);

	/**
	 * @param leftRow - 0 for the diagonal from the top left, 1 for the one from the bottom left
	 */
	protected abstract void onBingoDiagonalLine(int leftRow);

	/**
	 * @return whether the piece at position matches the called problem
	 */
	protected boolean isMatch(int position, int calledPosition, int calledChild) {
		return position == calledPosition;
	}

	/**
	 * Creates the problems and a piece on each sprite position, then starts the first round.
	 */
	protected void initBingo() {
		createCallingAndBingoPieces();
		mBingoSprites = new ArrayList<BingoSprite>();
		for (int i = 0; i < mSpritePositions.size(); i++) {
			Point point = mSpritePositions.get(i);
			BingoSprite piece = instantiateBingoSprite(i, point.x, point.y);
			attachChild(piece);
			registerTouchArea(piece);
			mBingoSprites.add(piece);
		}
		sortChildren();
		startRound();
	}

	private void startRound() {
		Collections.shuffle(mBingoChildIndeces);
		mCallOrder = new ArrayList<Integer>();
		for (int i = 0; i < mBingoSprites.size(); i++) {
			mBingoSprites.get(i).setChild(mBingoChildList.get(mBingoChildIndeces.get(i)));
			mCallOrder.add(i);
		}
		Collections.shuffle(mCallOrder);
		callNext();
	}

	/**
	 * Calls the next piece that is not done yet.
	 */
	private void callNext() {
		while (mBingoSprites.get(mCallOrder.get(0)).mFinished) {
			mCallOrder.remove(0);
		}
		mCalledPosition = mCallOrder.remove(0);
		mReadyForTouch = true;
		setCallingCard(mBingoChildIndeces.get(mCalledPosition));
	}

	private void callLater(float seconds, final Runnable call) {
		registerUpdateHandler(new TimerHandler(seconds, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler timerHandler) {
				unregisterUpdateHandler(timerHandler);
				call.run();
			}
		}));
	}

	/**
	 * Looks for a line of done pieces and hands the first found to its handler. With no line, the
	 * next piece is called after a short pause. A called piece that another piece matched in its
	 * place stays open and is called again later.
	 */
	protected void checkGameFinished() {
		for (int row = 0; row < mRow; row++) {
			if (isLineFinished(row * mColumn, 1, mColumn)) {
				onBingoHLine(row);
				return;
			}
		}
		for (int column = 0; column < mColumn; column++) {
			if (isLineFinished(column, mColumn, mRow)) {
				onBingoVLine(column);
				return;
			}
		}
		if (isLineFinished(0, mColumn + 1, mRow)) {
			onBingoDiagonalLine(0);
			return;
		}
		if (isLineFinished((mRow - 1) * mColumn, 1 - mColumn, mRow)) {
			onBingoDiagonalLine(1);
			return;
		}
		if (!mCallOrder.contains(mCalledPosition) && !mBingoSprites.get(mCalledPosition).mFinished) {
			mCallOrder.add(mCalledPosition);
		}
		callLater(NEXT_CALL_DELAY, new Runnable() {
			@Override
			public void run() {
				callNext();
			}
		});
	}

	private boolean isLineFinished(int first, int step, int count) {
		for (int i = 0; i < count; i++) {
			if (!mBingoSprites.get(first + i * step).mFinished) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Plays the bingo sound and starts a new round after a pause.
	 */
	protected void bingoFinished() {
		mActivity.playSound(mBingoSound);
		callLater(NEW_ROUND_DELAY, new Runnable() {
			@Override
			public void run() {
				resetGame();
			}
		});
	}

	/**
	 * Opens every piece again and starts a new round.
	 */
	protected void resetGame() {
		for (int i = 0; i < mBingoSprites.size(); i++) {
			mBingoSprites.get(i).resetSprite();
		}
		startRound();
	}

	/**
	 * A board piece. It shows the problem entity the round gives it, and is done once matched.
	 */
	protected class BingoSprite extends Sprite {
		protected int mIndex;
		protected boolean mFinished = false;
		private IEntity mChild;

		public BingoSprite(int index, float pX, float pY) {
			super(pX, pY, mBingoPieceBack.mTR, mObjectMgr);
			mIndex = index;
		}

		public IEntity getChild() {
			return mChild;
		}

		private void setChild(IEntity child) {
			if (mChild != null) {
				mChild.detachSelf();
			}
			child.detachSelf();
			mChild = child;
			attachChild(child);
			sortChildren();
		}

		protected void resetSprite() {
			mFinished = false;
		}

		protected void finishPiece() {
			mFinished = true;
		}

		protected void onGood() {
			finishPiece();
			checkGameFinished();
		}

		protected void onBad() {
			mReadyForTouch = true;
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown() && mReadyForTouch && !mFinished) {
				mActivity.playSound(mSelectedSound);
				mReadyForTouch = false;
				if (isMatch(mIndex, mCalledPosition, mBingoChildIndeces.get(mCalledPosition))) {
					onGood();
				} else {
					onBad();
				}
			}
			return true;
		}
	}
}
