/*
 * Checks SimplyFraction's arithmetic, form changes, comparison, swapping and simplest-form test.
 * Each case builds mixed numbers with mixed and checks whole, numerator and denominator separately
 * with assertForm. Results of add and minus are expected in improper form until toMixedForm is
 * called.
 */
package com.TordeVan.SimplyAELib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SimplyFractionTest {
	/**
	 * mixed(2, 3, 4) stands for 2 3/4: the fraction is built from numerator and denominator, then
	 * the whole part is set.
	 */
	private static SimplyFraction mixed(int whole, int numerator, int denominator) {
		SimplyFraction f = new SimplyFraction(numerator, denominator);
		f.setWholeNumber(whole);
		return f;
	}

	/**
	 * The fraction's text is each assertion's message, so a failure shows the value that came out.
	 */
	private static void assertForm(int whole, int numerator, int denominator, SimplyFraction f) {
		assertEquals(f.toString(), whole, f.getWholeNumber());
		assertEquals(f.toString(), numerator, f.getNumerator());
		assertEquals(f.toString(), denominator, f.getDenominator());
	}

	@Test
	public void arithmeticIsExactInLowestTerms() {
		SimplyFraction f = mixed(0, 1, 2);
		f.add(mixed(0, 2, 5));
		assertForm(0, 9, 10, f);

		f = mixed(0, 7, 9);
		f.add(mixed(0, 5, 9));
		assertForm(0, 4, 3, f);
		f.toMixedForm();
		assertForm(1, 1, 3, f);

		// 3 2/5 minus 1 4/5 is 17/5 - 9/5 = 8/5; it stays improper until toMixedForm turns it into
		// 1 3/5.
		f = mixed(3, 2, 5);
		f.minus(mixed(1, 4, 5));
		assertForm(0, 8, 5, f);
		f.toMixedForm();
		assertForm(1, 3, 5, f);

		// 3/2 times 2/3 is 1. compareTo checks only the value, so the form the product is left in
		// does not matter here.
		f = mixed(1, 1, 2);
		f.times(mixed(0, 2, 3));
		assertEquals(0, f.compareTo(mixed(1, 0, 1)));

		f = mixed(0, 3, 4);
		f.divide(mixed(0, 3, 8));
		assertEquals(0, f.compareTo(mixed(2, 0, 1)));

		f = mixed(2, 1, 3);
		f.times(3);
		assertEquals(0, f.compareTo(mixed(7, 0, 1)));
	}

	@Test
	public void formsKeepTheValue() {
		SimplyFraction f = mixed(2, 3, 4);
		f.toImproperForm();
		assertForm(0, 11, 4, f);
		// 1 1/2 and 6/4 compare equal, so compareTo looks past both the form and the terms.
		assertEquals(0, mixed(1, 1, 2).compareTo(mixed(0, 6, 4)));
		assertTrue(mixed(0, 1, 2).compareTo(mixed(0, 2, 3)) < 0);
		assertTrue(mixed(1, 1, 10).compareTo(mixed(0, 99, 100)) > 0);

		SimplyFraction a = mixed(0, 1, 3), b = mixed(4, 0, 1);
		a.swapWith(b);
		assertForm(4, 0, 1, a);
		assertForm(0, 1, 3, b);
	}

	@Test
	public void simplestFormHasNoCommonFactor() {
		assertTrue(mixed(0, 1, 3).isSimplestForm());
		assertFalse(mixed(0, 4, 12).isSimplestForm());
		// 0/3 is expected not to count as simplest, since 0 and 3 share the factor 3.
		assertFalse(mixed(0, 0, 3).isSimplestForm());
	}
}
