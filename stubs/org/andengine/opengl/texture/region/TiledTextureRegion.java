/* Stand-in for AndEngine, which no registry here serves: a region cut into columns x rows equal tiles, tile i at column
 * i % columns and row i / columns. Its own size is that of one tile. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITextureRegion {
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		final float tileWidth = pWidth / pTileColumns, tileHeight = pHeight / pTileRows;
		mTextureRegions = new ITextureRegion[pTileColumns * pTileRows];
		for (int i = 0; i < mTextureRegions.length; i++) {
			mTextureRegions[i] = new TextureRegion(pTexture, pTextureX + (i % pTileColumns) * tileWidth, pTextureY + (i / pTileColumns) * tileHeight, tileWidth, tileHeight);
		}
	}

	public ITextureRegion getTextureRegion(final int pTileIndex) { return mTextureRegions[pTileIndex]; }

	@Override public float getWidth() { return mTextureRegions[0].getWidth(); }
	@Override public float getHeight() { return mTextureRegions[0].getHeight(); }
}
