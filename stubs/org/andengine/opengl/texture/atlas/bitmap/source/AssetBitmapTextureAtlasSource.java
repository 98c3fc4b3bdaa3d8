/* Stand-in for AndEngine, which no registry here serves: an image in the assets. It is opened and its PNG header read
 * for its size, so a missing or broken image fails here as it would on a device. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource {
	private final int mWidth, mHeight;

	private AssetBitmapTextureAtlasSource(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath) {
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			final DataInputStream data = new DataInputStream(in);
			final byte[] signature = new byte[16];
			data.readFully(signature);
			if (signature[1] != 'P' || signature[2] != 'N' || signature[3] != 'G') {
				throw new IllegalArgumentException("Not a PNG image: " + pAssetPath);
			}
			return new AssetBitmapTextureAtlasSource(data.readInt(), data.readInt());
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading image asset: " + pAssetPath, e);
		}
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
}
