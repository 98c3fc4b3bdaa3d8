/*
 * Runs the fraction-identification bingo game by pairing each fraction j/d with one tile of a
 * shape image, for every denominator d in the shape table and every j from 0 to d. loadResources
 * builds one tiled image per denominator and a flat list of tile regions.
 * createCallingAndBingoPieces walks the same table in the same order, so a running index ties each
 * tile to its fraction, its bingo piece and, above level 0, its calling sprite. At level 0 the
 * pieces show shapes and the calling card shows the fraction as text; at higher levels the two
 * swap, and setCallingCard shows whichever matches the problem index.
 */
package com.TordeVan.SimplyFBingoLib;

import android.util.Log;

import com.TordeVan.SimplyAELib.SimplyFraction;
import com.TordeVan.SimplyAELib.SimplyFractionEntity;
import com.TordeVan.SimplyAELib.SimplyTiledSpriteResource;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class FBIdentifyScene extends FBBaseBingoScene {
	final static private String TAG = "FBIdentifyScene";
	final static private String FILENAME_PREFIX = "fb_shape";
	final private static float DELAY = 2.0f;

	private ArrayList<SimplyTiledSpriteResource> mShapeResources;
	private ArrayList<ITextureRegion> mObjectTR;
	// each entry: { denominator (shape file index), tile columns, tile rows }
	final private static int[][] mShapeDefs = { { 1, 2, 1 }, { 2, 3, 1 }, { 3, 4, 1 }, { 4, 5, 1 }, { 5, 3, 2 },
			{ 6, 4, 2 }, { 8, 3, 3 }, { 10, 4, 3 } };
	/**
	 * Side of one tile; a definition's image is columns × SHAPE_SIZE by rows × SHAPE_SIZE, so {5,
	 * 3, 2} gives 540 × 360.
	 */
	final private static int SHAPE_SIZE = 180;
	private SimplyFractionEntity mFractionCallingObject;
	private ArrayList<SimplyFraction> mFractionList;
	private float mImageOffsetX;
	private float mImageOffsetY;
	private float mBingoW;
	private float mBingoH;
	private ArrayList<Sprite> mImageList;
	private Sprite mCurrentCallingSprite;

	@Override
	protected String getGameType() {
		return "Identify";
	}

	@Override
	public void loadResources() {
		super.loadResources();
		try {
			mShapeResources = new ArrayList<SimplyTiledSpriteResource>();
			mObjectTR = new ArrayList<ITextureRegion>();
			for (int i = 0; i < mShapeDefs.length; i++) {
				final int c = mShapeDefs[i][1];
				final int r = mShapeDefs[i][2];
				final int widthDP = c * SHAPE_SIZE;
				final int heightDP = r * SHAPE_SIZE;
				final int shapeIndex = mShapeDefs[i][0];
				SimplyTiledSpriteResource shapeResource = new SimplyTiledSpriteResource(widthDP, heightDP,
						FILENAME_PREFIX + shapeIndex + ".png", c, r);
				mShapeResources.add(shapeResource);
				// Takes tiles 0..d, that is d + 1 of them, so columns × rows must be at least d +
				// 1; {10, 4, 3} has 12 tiles and uses 11, and the flat list ends with
				// 2+3+4+5+6+7+9+11 = 47 regions.
				for (int j = 0; j <= shapeIndex; j++) {
					mObjectTR.add(shapeResource.mTR.getTextureRegion(j));
				}
			}
			// the resource for bingo piece backs is already loaded by the parent
			// function
			mBingoW = mBingoPieceBack.mTR.getWidth();
			mBingoH = mBingoPieceBack.mTR.getHeight();
			// (sh - fh)/2
			mImageOffsetX = (mBingoW - mObjectTR.get(0).getWidth()) / 2;
			mImageOffsetY = (mBingoH - mObjectTR.get(0).getHeight()) / 2;
			mCurrentCallingSprite = null;

		} catch (Exception e) {
			Log.e(TAG, "caught exception!!!");
			Debug.e(e);

		}
	}

	/**
	 * Ready only when every shape image and the parent's resources are loaded.
	 */
	@Override
	public boolean isLoaded() {
		for (int i = 0; i < mShapeResources.size(); i++) {
			SimplyTiledSpriteResource tiledSpritResource = mShapeResources.get(i);
			if (!tiledSpritResource.isLoaded()) {
				return false;
			}
		}
		return super.isLoaded();
	}

	@Override
	public void unloadResources() {
		try {
			for (int i = 0; i < mShapeResources.size(); i++) {
				SimplyTiledSpriteResource tiledSprite = mShapeResources.get(i);
				tiledSprite.unLoad();
			}
		} catch (Exception e) {
			Debug.e(e);
		}
		// Parent resources are released after the shape images.
		super.unloadResources();
	}

	@Override
	protected void createCallingAndBingoPieces() {
		// Only level 0 shows the fraction as text on the calling card, so only then is the text
		// entity created; setCallingCard reads it only at that level.
		if (mLevel == 0) {
			mFractionCallingObject = new SimplyFractionEntity(0, 0,
					mMySharedResources.mLargeFatFont, new TextOptions(HorizontalAlign.CENTER), Color.WHITE,
					mObjectMgr);
			mCallBackSprite.attachChild(mFractionCallingObject);
		}
		// objectIndex advances in step with the loading loop, so one value indexes mObjectTR,
		// mFractionList, mImageList and the bingo child indices alike.
		int objectIndex = 0;
		mFractionList = new ArrayList<SimplyFraction>();
		mImageList = new ArrayList<Sprite>();
		float callingX = (mCallBackSprite.getWidth() - mObjectTR.get(0).getWidth()) / 2;
		float callingY = (mCallBackSprite.getHeight() - mObjectTR.get(0).getHeight()) / 2;

		for (int i = 0; i < mShapeDefs.length; i++) {

			final int shapeIndex = mShapeDefs[i][0];
			// j runs up to d inclusive, so both 0/d and d/d are produced.
			for (int j = 0; j <= shapeIndex; j++) {
				SimplyFraction aFraction = new SimplyFraction(j, shapeIndex);
				if (mLevel == 0) {
					Sprite imageObject = new Sprite(mImageOffsetX, mImageOffsetY,
							mObjectTR.get(objectIndex), mObjectMgr);
					mBingoChildList.add(imageObject);
				} else {
					// bingo piece
					Sprite imageObject = new Sprite(callingX, callingY, mObjectTR.get(objectIndex), mObjectMgr);
					SimplyFractionEntity fractionEntity = new SimplyFractionEntity(0, 0,
							mMySharedResources.mLargeFatFont, new TextOptions(HorizontalAlign.CENTER),
							Color.BLACK, mObjectMgr);

					fractionEntity.setFraction(aFraction, true, true);

					float x = (mBingoW - fractionEntity.getWidth()) / 2;
					float y = (mBingoH - fractionEntity.getHeight()) / 2;
					fractionEntity.setPosition(x, y);
					mBingoChildList.add(fractionEntity);

					// calling cards
					mImageList.add(imageObject);// set calling pieces here
					mCallBackSprite.attachChild(imageObject);
					// Each calling image stays hidden until setCallingCard picks it.
					imageObject.setVisible(false);
				}
				mFractionList.add(aFraction);
				mBingoChildIndeces.add(objectIndex);

				objectIndex++;
			}
		}
	}

	@Override
	protected void setCallingCard(int problemIndex) {
		if (mLevel == 0) {
			mFractionCallingObject.setFraction(mFractionList.get(problemIndex), true, true);
			mFractionCallingObject.setScale(1.2f);
			float x = (mCallBackSprite.getWidth() - mFractionCallingObject.getWidth()) / 2;
			float y = (mCallBackSprite.getHeight() - mFractionCallingObject.getHeight()) / 2;
			mFractionCallingObject.setPosition(x, y);
		} else {
			// Hides the previous image first so only one calling image is visible at a time.
			if (mCurrentCallingSprite != null) {
				mCurrentCallingSprite.setVisible(false);
			}
			mCurrentCallingSprite = mImageList.get(problemIndex);
			mCurrentCallingSprite.setVisible(true);
		}
	}
}
