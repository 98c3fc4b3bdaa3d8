/*
 * Runs a fraction-matching bingo round: picture calling cards are matched against text bingo
 * cards. loadResources turns each row of mEqualDefs into a tiled texture and appends that row's
 * tiles to one flat list. createCallingAndBingoPieces walks the rows in the same order, so the
 * running index k lines each calling card up with its tile and its bingo-card index.
 * setCallingCard shows one calling card at a time. isMatch compares the fraction of the called
 * card with the fraction of the bingo card at a board position.
 */
package com.TordeVan.SimplyFBingoLib;

import android.util.Log;

import com.TordeVan.SimplyAELib.SimplyFraction;
import com.TordeVan.SimplyAELib.SimplyTiledSpriteResource;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class FBEqualScene_NotUsed extends FBBaseBingoScene {

	private static final String TAG = "FBEqualScene_NotUsed";
	private static final String EQUAL_FILENAME_PREFIX = "fb_eq";
	private static final int SHAPE_SIZE = 180;
	private static final float DELAY = 2.0f;
	/**
	 * Each row is numerator, denominator, tiles per row, tiles per column, and tile count, where 0
	 * means every tile in the grid. For example, {1, 2, 3, 2, 0} loads "fb_eq12.png" as a 540x360
	 * grid of 3x2 tiles and uses all 6 of them.
	 */
	private static final int[][] mEqualDefs = {
		{0, 1, 3, 3, 8},
		{1, 1, 3, 3, 8},
		{1, 2, 3, 2, 0},
		{1, 3, 4, 1, 0},
		{1, 4, 3, 1, 0},
		{1, 5, 2, 1, 0},
		{1, 6, 2, 1, 0},
		{2, 3, 4, 1, 0},
		{3, 4, 3, 1, 0},
		{2, 5, 2, 1, 0},
		{3, 5, 2, 1, 0},
		{4, 5, 2, 1, 0},
	};
	private ArrayList<SimplyTiledSpriteResource> mEqualShapeResources;
	/**
	 * Holds all tiles from all rows in row order; the calling cards index into it with k.
	 */
	private ArrayList<ITextureRegion> mEqualShapeTR;
	private ArrayList<SimplyFraction> mEqualFractions;
	private ArrayList<IEntity> mCallingChildList;
	private Sprite mCurrentCallingSprite;
	
	@Override
	protected String getGameType () {
		return "Equal";
	}

	@Override
	public void loadResources() {
		super.loadResources();
		try {
			mEqualShapeResources = new ArrayList<SimplyTiledSpriteResource>();	
			mEqualShapeTR = new ArrayList<ITextureRegion>();
			mEqualFractions = new ArrayList<SimplyFraction>();
			for (int i = 0; i < mEqualDefs.length; i++) {
				int perRow = mEqualDefs[i][2];
				int perColumn = mEqualDefs[i][3];
				int w = perRow * SHAPE_SIZE;
				int h = perColumn * SHAPE_SIZE;
				int top = mEqualDefs[i][0];
				int bottom = mEqualDefs[i][1];
				int total = mEqualDefs[i][4];
				if (total == 0) {
					total = perRow * perColumn;
				}
				SimplyTiledSpriteResource resource = new SimplyTiledSpriteResource(w, h, 
						EQUAL_FILENAME_PREFIX + top + bottom + ".png",
						perRow, perColumn);
				mEqualShapeResources.add(resource);
				// With a nonzero count, only the first total tiles are used, such as 8 of the 3x3
				// grid in the first two rows.
				for (int j = 0; j < total; j++) {
					mEqualShapeTR.add(resource.mTR.getTextureRegion(j));
				}
				mEqualFractions.add(new SimplyFraction(top, bottom));
			}
		} catch (Exception e) {
			Log.e(TAG, "caught exception!!!");
			Debug.e(e);		
		}
	}

	@Override
	public boolean isLoaded() {
		// Reports not loaded until every tiled resource and the base scene's resources are loaded.
		for (int i = 0; i < mEqualShapeResources.size(); i++) {
			SimplyTiledSpriteResource resource = mEqualShapeResources.get(i);
			if (!resource.isLoaded()) {
				return false;
			}
		}
		return super.isLoaded();
	}
	
	@Override
	public void unloadResources() {
		try {
			for (int i = 0; i < mEqualShapeResources.size(); i++) {
				SimplyTiledSpriteResource resource = mEqualShapeResources.get(i);
				resource.unLoad();
			}
		} catch (Exception e) {
			Debug.e(e);
		}
		super.unloadResources();
	}

	@Override
	protected void createCallingAndBingoPieces() {
		mCallingChildList = new ArrayList<IEntity>();
		
		// Calling Cards
		int k = 0;
		// Every calling card is centered using the size of the first tile, not its own.
		float imageX = (mCallBackResource.mTR.getWidth() - mEqualShapeTR.get(0).getWidth()) / 2.0f;
		float imageY = (mCallBackResource.mTR.getHeight() - mEqualShapeTR.get(0).getHeight()) / 2.0f;
		for (int i = 0; i < mEqualDefs.length; i++) {
			int top = mEqualDefs[i][0];
			int bottom = mEqualDefs[i][1];
			int perRow = mEqualDefs[i][2];
			int perColumn = mEqualDefs[i][3];
			int total = mEqualDefs[i][4];
			if (total == 0) {
				total = perRow * perColumn;
			}
			String fractionLabel = top + "/" + bottom;
			// All calling and bingo cards made from one row share this single SimplyFraction
			// instance.
			SimplyFraction fraction = new SimplyFraction(top, bottom);
			for (int j = 0; j < total; j++) {
				EqualCallingEntity calling
					= new EqualCallingEntity(imageX, imageY, mEqualShapeTR.get(k),mObjectMgr);
				calling.mFraction = fraction;
				Log.e(TAG, "k = " + k + ", fraction = " + fraction + ", label= " + fractionLabel);
				mCallingChildList.add(calling);
				calling.setVisible(false);
				mCallBackSprite.attachChild(calling);
				
				// Bingo Cards
				EqualBingoEntity bingoChild = 
						new EqualBingoEntity(0, 0, fractionLabel, mObjectMgr);
				bingoChild.mFraction = fraction;
				mBingoChildList.add(bingoChild);
				// Each tile yields one calling card and one bingo card, so mBingoChildIndeces
				// starts as 0, 1, 2 and so on, matching the calling card order.
				mBingoChildIndeces.add(k++);
			}
		}	
	}
	
	private class EqualCallingEntity extends Sprite {
		private SimplyFraction mFraction;

		private EqualCallingEntity(float pX, float pY, ITextureRegion tr, VertexBufferObjectManager mgr) {
			super(pX, pY, tr, mgr);
		}
	}
	
	private class EqualBingoEntity extends Text {
		private SimplyFraction mFraction;

		private EqualBingoEntity(float pX, float pY, String label, VertexBufferObjectManager mgr) {
			super(pX, pY, mMySharedResources.mMediumTightFont, label, new TextOptions(HorizontalAlign.CENTER),
				mgr);
			setColor(Color.BLACK);
			// Centers the label on the bingo piece background; this needs mBingoPieceBack to be
			// loaded before any bingo entity is created.
			float x = (mBingoPieceBack.mTR.getWidth() - getWidth()) / 2.0f;
			float y = (mBingoPieceBack.mTR.getHeight() - getHeight()) / 2.0f;
			setPosition(x, y);		
		}
	}

	@Override
	protected void setCallingCard(int index) {
		Log.e(TAG, "setCallingCard,  index=" + index);
		// Hides the previously shown card so that only one calling card is visible at a time.
		if (mCurrentCallingSprite != null) {
			mCurrentCallingSprite.setVisible(false);
		}
		Sprite sprite = (Sprite)mCallingChildList.get(index);
		mCurrentCallingSprite = sprite;
		sprite.setVisible(true);
	}

	@Override
	protected boolean isMatch(int position, int calledBingoIndex, int calledChildIndex) {
		Log.e(TAG, "isMatch, position=" + position + ", calledBingoIndex=" + calledBingoIndex
				+ ", calledChildIndex=" + calledChildIndex);
		EqualCallingEntity called = (EqualCallingEntity)mCallingChildList.get(calledChildIndex);
		// The position is mapped through mBingoChildIndeces to find which bingo card sits at that
		// board spot.
		EqualBingoEntity bingo = (EqualBingoEntity)mBingoChildList.get(mBingoChildIndeces.get(position));
		Log.e(TAG, "comparing result, calling =" + called.mFraction +
				", bingo = " + bingo.mFraction);
		// A match means the fractions' compareTo returns 0.
		return  called.mFraction.compareTo(bingo.mFraction) == 0;
	}

}
