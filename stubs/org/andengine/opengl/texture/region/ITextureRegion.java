/* Stand-in for AndEngine, which no registry here serves: a rectangle of a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	public float getWidth();
	public float getHeight();
}
