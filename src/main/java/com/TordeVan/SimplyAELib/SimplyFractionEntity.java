package com.TordeVan.SimplyAELib;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * Shows a fraction as texts: the whole part, then the numerator over a line over the
 * denominator, each centred on the line. The whole part is left out when it is empty, and the
 * fraction part when only a whole number is shown.
 */
public class SimplyFractionEntity extends Entity {
	private static final float GAP = 10;
	private static final float LINE_HEIGHT = 4;

	private Text mWholeText;
	private Text mNumeratorText;
	private Text mDenominatorText;
	private Rectangle mLine;
	private float mWidth;
	private float mHeight;

	public SimplyFractionEntity(float pX, float pY, Font font, TextOptions options, Color color,
			VertexBufferObjectManager objectMgr) {
		super(pX, pY);
		mWholeText = new Text(0, 0, font, "", options, objectMgr);
		mNumeratorText = new Text(0, 0, font, "", options, objectMgr);
		mDenominatorText = new Text(0, 0, font, "", options, objectMgr);
		mLine = new Rectangle(0, 0, 0, LINE_HEIGHT, objectMgr);
		attachChild(mWholeText);
		attachChild(mNumeratorText);
		attachChild(mLine);
		attachChild(mDenominatorText);
		setColor(color);
	}

	/**
	 * @param show - whether the entity is shown
	 * @param exact - the fraction is shown in the form it is given, whole part too, nothing moved
	 *            and nothing reduced; false only shows a value with a zero numerator as its whole
	 *            number alone.
	 */
	public void setFraction(SimplyFraction fraction, boolean show, boolean exact) {
		int whole = fraction.getWholeNumber();
		int numerator = fraction.getNumerator();
		int denominator = fraction.getDenominator();
		if (!exact && numerator == 0) {
			showEntity("" + whole, "", "");
		} else {
			showEntity(whole == 0 ? "" : "" + whole, "" + numerator, "" + denominator);
		}
		setVisible(show);
	}

	/**
	 * Shows the given strings in the fraction layout; an empty numerator and denominator show the
	 * whole part alone.
	 */
	public void showEntity(String whole, String numerator, String denominator) {
		mWholeText.setText(whole);
		mNumeratorText.setText(numerator);
		mDenominatorText.setText(denominator);
		boolean hasFraction = numerator.length() > 0 || denominator.length() > 0;
		mNumeratorText.setVisible(hasFraction);
		mLine.setVisible(hasFraction);
		mDenominatorText.setVisible(hasFraction);

		float wholeWidth = whole.length() > 0 ? mWholeText.getWidth() + GAP : 0;
		float fractionWidth = Math.max(mNumeratorText.getWidth(), mDenominatorText.getWidth());
		mHeight = hasFraction ? mNumeratorText.getHeight() + LINE_HEIGHT + mDenominatorText.getHeight()
				: mWholeText.getHeight();
		mWidth = hasFraction ? wholeWidth + fractionWidth : mWholeText.getWidth();

		mWholeText.setPosition(0, (mHeight - mWholeText.getHeight()) / 2);
		mNumeratorText.setPosition(wholeWidth + (fractionWidth - mNumeratorText.getWidth()) / 2, 0);
		mLine.setPosition(wholeWidth, mNumeratorText.getHeight());
		mLine.setWidth(fractionWidth);
		mDenominatorText.setPosition(wholeWidth + (fractionWidth - mDenominatorText.getWidth()) / 2,
				mNumeratorText.getHeight() + LINE_HEIGHT);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	@Override
	public void setColor(Color color) {
		super.setColor(color);
		mWholeText.setColor(color);
		mNumeratorText.setColor(color);
		mLine.setColor(color);
		mDenominatorText.setColor(color);
	}
}
