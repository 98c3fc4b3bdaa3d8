/* Stand-in for AndEngine, which no registry here serves: makes fonts from font files in the assets. The file is opened
 * here, so a missing font fails as it would on a device. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColorABGRPackedInt) {
		try (InputStream in = pAssetManager.open(sAssetBasePath + pAssetPath)) {
			return new Font(pFontManager, pTexture, pSize, pColorABGRPackedInt);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading font asset: " + pAssetPath, e);
		}
	}
}
