/* Stand-in for AndEngine, which no registry here serves: a font of a size. Nothing is rasterised: a character is taken
 * as 0.55 of the size wide (a space 0.3) and a line as 1.2 of the size high. */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final float mSize;

	public Font(final FontManager pFontManager, final ITexture pTexture, final float pSize, final int pColorABGRPackedInt) {
		mFontManager = pFontManager;
		mTexture = pTexture;
		mSize = pSize;
	}

	public float getLineHeight() { return mSize * 1.2f; }

	public float getStringWidth(final CharSequence pText) {
		float width = 0;
		for (int i = 0; i < pText.length(); i++) {
			width += pText.charAt(i) == ' ' ? mSize * 0.3f : mSize * 0.55f;
		}
		return width;
	}

	public void load() {
		mTexture.load();
		mFontManager.loadFont(this);
	}

	public void unload() {
		mTexture.unload();
		mFontManager.unloadFont(this);
	}
}
