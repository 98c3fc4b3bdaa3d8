/* Stand-in for AndEngine, which no registry here serves: keeps the fonts that are loaded. */
package org.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if (!mFontsLoaded.contains(pFont)) {
			mFontsLoaded.add(pFont);
		}
	}

	public void unloadFont(final Font pFont) {
		mFontsLoaded.remove(pFont);
	}
}
