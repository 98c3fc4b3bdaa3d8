package com.TordeVan.SimplyAELib;

import android.graphics.Point;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene. A scene loads its resources, is built once they are loaded (createScene),
 * and unloads them when it is left. It also holds the grid of sprite positions that the menu and
 * the bingo board lay out, row by row.
 */
public abstract class SimplyAEScene extends Scene {
	protected SimplyAEActivity mActivity;
	protected VertexBufferObjectManager mObjectMgr;
	protected float mScale = 1.0f;
	protected boolean mReadyForTouch = false;
	protected int mHelpText;
	protected SimplySpriteResource mBackground;
	protected boolean mAutoCalcSpritePositions = true;

	// the sprite grid
	protected int mRow;
	protected int mColumn;
	protected float mRowMargin;
	protected float mColumnMargin;
	protected float mSpriteMaxWidth;
	protected float mSpriteMaxHeight;
	protected float mSpriteStartX;
	protected float mSpriteStartY;
	protected ArrayList<Point> mSpritePositions = new ArrayList<Point>();

	public SimplyAEScene() {
		mActivity = SimplyAEActivity.getSharedInstance();
		mObjectMgr = mActivity.mObjectMgr;
	}

	public abstract void loadResources();

	public abstract boolean isLoaded();

	public abstract void unloadResources();

	protected abstract void createSceneSprites();

	/**
	 * Builds the scene once its resources are loaded; it takes touches after this, unless its
	 * sprites hold touch.
	 */
	public void createScene() {
		createBackground();
		if (mAutoCalcSpritePositions) {
			setupSpritePositions();
		}
		mReadyForTouch = true;
		createSceneSprites();
	}

	protected void createBackground() {
		if (mBackground != null) {
			attachChild(new Sprite(getLeft(), getTop(), mBackground.mTR, mObjectMgr));
		}
	}

	/**
	 * Called when a child scene of this one goes back.
	 */
	public void onChildSceneReturned() {
		mReadyForTouch = true;
	}

	/**
	 * A button in the visible top left corner that takes the player back to the menu.
	 */
	protected void createQuitButton(ITextureRegion tr) {
		SimplyButtonSprite quit = new SimplyButtonSprite(getLeft(), getTop(), tr, mObjectMgr) {
			@Override
			protected void onClick() {
				mActivity.backToMenu();
			}
		};
		attachChild(quit);
		registerTouchArea(quit);
	}

	/**
	 * Fills mSpritePositions with the top left corner of each cell, row by row, from the start
	 * position, the largest sprite size and the margins.
	 */
	protected void setupSpritePositions() {
		mSpritePositions = new ArrayList<Point>();
		for (int row = 0; row < mRow; row++) {
			for (int column = 0; column < mColumn; column++) {
				float x = mSpriteStartX + column * (mSpriteMaxWidth + mColumnMargin);
				float y = mSpriteStartY + row * (mSpriteMaxHeight + mRowMargin);
				mSpritePositions.add(new Point((int) x, (int) y));
			}
		}
	}

	/**
	 * @return the offset that centres count items of the given size, with margins between them,
	 *         in bound
	 */
	protected float calcPostionInBounds(float bound, float size, int count, float margin) {
		return (bound - count * size - (count - 1) * margin) / 2.0f;
	}

	/**
	 * @return the centre x of the first of the columns when they are centred on the visible width
	 */
	protected float calcSpriteStartX(int columns, float margin, float scale) {
		float width = mSpriteMaxWidth * scale;
		return getLeft() + calcPostionInBounds(getUserWidth(), width, columns, margin * scale) + width / 2.0f;
	}

	public float getCenterX() {
		return (mActivity.getLeft() + mActivity.getRight()) / 2.0f;
	}

	public float getCenterY() {
		return (mActivity.getTop() + mActivity.getBottom()) / 2.0f;
	}

	public float getTop() {
		return mActivity.getTop();
	}

	public float getBottom() {
		return mActivity.getBottom();
	}

	public float getLeft() {
		return mActivity.getLeft();
	}

	public float getRight() {
		return mActivity.getRight();
	}

	public float getUserWidth() {
		return mActivity.getUserWidth();
	}

	public float getUserHeight() {
		return mActivity.getUserHeight();
	}
}
