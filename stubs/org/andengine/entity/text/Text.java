/* Stand-in for AndEngine, which no registry here serves: a text whose size follows its lines as its font measures them;
 * with AutoWrap.WORDS a line breaks between words before it passes the wrap width. */
package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final Font mFont;
	private final TextOptions mTextOptions;
	private CharSequence mText;
	private ArrayList<String> mLines = new ArrayList<String>();

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mTextOptions = pTextOptions;
		setText(pText);
	}

	public CharSequence getText() { return mText; }

	public void setText(final CharSequence pText) {
		mText = pText;
		mLines = new ArrayList<String>();
		for (String paragraph : pText.toString().split("\n", -1)) {
			if (mTextOptions.mAutoWrap != AutoWrap.WORDS) {
				mLines.add(paragraph);
				continue;
			}
			String line = "";
			for (String word : paragraph.split(" ")) {
				final String longer = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && mFont.getStringWidth(longer) > mTextOptions.mAutoWrapWidth) {
					mLines.add(line);
					line = word;
				} else {
					line = longer;
				}
			}
			mLines.add(line);
		}
		float width = 0;
		for (String line : mLines) {
			width = Math.max(width, mFont.getStringWidth(line));
		}
		setSize(width, mLines.size() * mFont.getLineHeight() + (mLines.size() - 1) * mTextOptions.mLeading);
	}
}
