package com.TordeVan.SimplyAELib;

/**
 * An exact fraction with a whole part. Its value is always mWhole + mNumerator / mDenominator.
 * 
 * The setters only set, nothing is reduced, so 4/12 stays 4/12 for the cards. A whole number
 * n is n with 0 over 1.
 * 
 * add, minus, times and divide leave the result in improper form and lowest terms: mWhole 0
 * and a positive denominator. 7/9 + 5/9 gives 4/3, and toMixedForm() then gives 1 1/3.
 */
public class SimplyFraction implements Comparable<SimplyFraction> {
	private int mWhole;
	private int mNumerator;
	private int mDenominator;

	public SimplyFraction(int numerator, int denominator) {
		mWhole = 0;
		mNumerator = numerator;
		mDenominator = denominator;
	}

	public int getNumerator() {
		return mNumerator;
	}

	public void setNumerator(int numerator) {
		mNumerator = numerator;
	}

	public int getDenominator() {
		return mDenominator;
	}

	public void setDenominator(int denominator) {
		mDenominator = denominator;
	}

	public int getWholeNumber() {
		return mWhole;
	}

	/**
	 * Sets the whole part only; the numerator and denominator are kept, so 2/3 becomes 4 2/3.
	 */
	public void setWholeNumber(int whole) {
		mWhole = whole;
	}

	/**
	 * True when the numerator and denominator share no factor: 1/3 is, 4/12 and 0/3 are not.
	 * The whole part is not looked at.
	 */
	public boolean isSimplestForm() {
		return gcd(mNumerator, mDenominator) == 1;
	}

	/**
	 * Compares by value, whatever the forms: 1 1/2, 3/2 and 6/4 are all equal.
	 */
	@Override
	public int compareTo(SimplyFraction other) {
		// a/b against c/d by cross-multiplying; the sign of b x d keeps the order right.
		long diff = improperTop() * other.mDenominator - other.improperTop() * mDenominator;
		return Long.signum(diff) * Long.signum((long) mDenominator * other.mDenominator);
	}

	public void copyFrom(SimplyFraction other) {
		mWhole = other.mWhole;
		mNumerator = other.mNumerator;
		mDenominator = other.mDenominator;
	}

	public void add(SimplyFraction other) {
		setLowest(improperTop() * other.mDenominator + other.improperTop() * mDenominator,
				(long) mDenominator * other.mDenominator);
	}

	public void minus(SimplyFraction other) {
		setLowest(improperTop() * other.mDenominator - other.improperTop() * mDenominator,
				(long) mDenominator * other.mDenominator);
	}

	public void times(SimplyFraction other) {
		setLowest(improperTop() * other.improperTop(), (long) mDenominator * other.mDenominator);
	}

	public void times(int factor) {
		setLowest(improperTop() * factor, mDenominator);
	}

	public void divide(SimplyFraction other) {
		// Dividing is multiplying by the flipped divisor: 3/4 ÷ 3/8 = 3/4 x 8/3 = 2/1.
		setLowest(improperTop() * other.mDenominator, (long) mDenominator * other.improperTop());
	}

	/**
	 * Moves every whole out of the numerator: 8/5 becomes 1 3/5. The rest is not reduced, but a
	 * whole value becomes the whole alone over 1: 2/1 (or 4/2) becomes 2 0/1.
	 */
	public void toMixedForm() {
		long top = improperTop();
		mWhole = (int) (top / mDenominator);
		mNumerator = (int) (top % mDenominator);
		if (mNumerator == 0) {
			mDenominator = 1;
		}
	}

	/**
	 * Folds the whole part into the numerator: 2 3/4 becomes 11/4, and 3 0/1 becomes 3/1.
	 */
	public void toImproperForm() {
		mNumerator = (int) improperTop();
		mWhole = 0;
	}

	/**
	 * Exchanges the values and forms of the two fractions.
	 */
	public void swapWith(SimplyFraction other) {
		int whole = mWhole;
		int numerator = mNumerator;
		int denominator = mDenominator;

		mWhole = other.mWhole;
		mNumerator = other.mNumerator;
		mDenominator = other.mDenominator;

		other.mWhole = whole;
		other.mNumerator = numerator;
		other.mDenominator = denominator;
	}

	/**
	 * For the log: "3/4", "1 3/5", or "2" for a whole number.
	 */
	@Override
	public String toString() {
		if (mWhole == 0) {
			return mNumerator + "/" + mDenominator;
		} else if (mNumerator == 0) {
			return "" + mWhole;
		}
		return mWhole + " " + mNumerator + "/" + mDenominator;
	}

	//the numerator of the improper form;
	private long improperTop() {
		return (long) mWhole * mDenominator + mNumerator;
	}

	// An arithmetic result is kept as top/bottom in lowest terms with mWhole 0, so a whole result
	// is n/1: 1 1/2 x 2/3 gives 1/1.
	private void setLowest(long top, long bottom) {
		if (bottom == 0) {
			throw new ArithmeticException("SimplyFraction: zero denominator");
		}
		if (bottom < 0) {
			top = -top;
			bottom = -bottom;
		}

		long divisor = gcd(top, bottom);
		mWhole = 0;
		mNumerator = (int) (top / divisor);
		mDenominator = (int) (bottom / divisor);
	}

	private static long gcd(long a, long b) {
		a = Math.abs(a);
		b = Math.abs(b);
		while (b != 0) {
			long r = a % b;
			a = b;
			b = r;
		}
		return a;
	}
}
