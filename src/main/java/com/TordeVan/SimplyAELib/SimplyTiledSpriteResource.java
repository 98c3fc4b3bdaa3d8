/*
 * Loads one tiled texture sheet into a bilinear-filtered atlas when constructed and keeps its
 * tiled region in mTR for sprites to use. The constructor needs SimplyAEActivity's shared instance
 * to be set already. It places the region at the atlas origin before loading the atlas, and
 * isLoaded and unLoad then act on that same atlas.
 */
package com.TordeVan.SimplyAELib;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * One sheet from the assets' gfx folder, cut into columns x rows tiles of equal size.
 */
public class SimplyTiledSpriteResource {
	public TiledTextureRegion mTR;
	private BitmapTextureAtlas mAtlas;

	/**
	 * width and height size the atlas, not a tile, so they must be at least as large as the sheet;
	 * the sheet starts at 0,0 and is split into columns by rows.
	 */
	public SimplyTiledSpriteResource(int width, int height, String fileName, int columns, int rows) {
		SimplyAEActivity activity = SimplyAEActivity.getSharedInstance();
		mAtlas = new BitmapTextureAtlas(activity.mTextureMgr, width, height, TextureOptions.BILINEAR);
		// The region is created before load() so that its image is in the atlas when the atlas
		// goes to hardware.
		mTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas, activity, fileName, 0, 0, columns, rows);
		mAtlas.load();
	}

	public boolean isLoaded() {
		return mAtlas.isLoadedToHardware();
	}

	public void unLoad() {
		mAtlas.unload();
	}
}
