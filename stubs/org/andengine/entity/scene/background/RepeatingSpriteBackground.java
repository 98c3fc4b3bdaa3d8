/* Stand-in for AndEngine, which no registry here serves: a background that repeats an image over the given area. The
 * image's source is opened here, so a missing image fails as it would on a device. */
package org.andengine.entity.scene.background;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RepeatingSpriteBackground extends Background {
	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight, final TextureManager pTextureManager, final AssetBitmapTextureAtlasSource pSource, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(1, 1, 1);
		new BitmapTextureAtlas(pTextureManager, pSource.getWidth(), pSource.getHeight(), TextureOptions.REPEATING_BILINEAR).load();
	}
}
