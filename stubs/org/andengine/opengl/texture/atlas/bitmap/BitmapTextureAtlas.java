/* Stand-in for AndEngine, which no registry here serves: a texture of a given size, loaded through its manager. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override public int getWidth() { return mWidth; }
	@Override public int getHeight() { return mHeight; }
	@Override public boolean isLoadedToHardware() { return mLoadedToHardware; }

	/**
	 * This stub marks itself loaded at once, while AndEngine's loadTexture only queues the texture
	 * and marks it loaded after the GL thread uploads it.
	 */
	@Override
	public void load() {
		mTextureManager.loadTexture(this);
		mLoadedToHardware = true;
	}

	@Override
	public void unload() {
		mTextureManager.unloadTexture(this);
		mLoadedToHardware = false;
	}
}
