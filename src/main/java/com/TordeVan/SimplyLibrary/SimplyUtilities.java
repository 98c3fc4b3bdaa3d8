package com.TordeVan.SimplyLibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small helpers shared by the apps: int preferences and the store links of our apps.
 */
public class SimplyUtilities {
	private static final String MARKET_LINK = "market://details?id=";

	//the packages of our apps in the store;
	private static final String FB_FULL = "com.TordeVan.SimplyFBingo";
	private static final String FB_LITE = "com.TordeVan.SimplyFBingoLite";
	private static final String FRAC_FULL = "com.TordeVan.SimplyFractions";
	private static final String FRAC_LITE = "com.TordeVan.SimplyFractionsLite";
	private static final String FRACTIONS2_FULL = "com.TordeVan.SimplyFractions2";
	private static final String FRACTIONS2_LITE = "com.TordeVan.SimplyFractions2Lite";
	private static final String FRACTIONS3_FULL = "com.TordeVan.SimplyFractions3";
	private static final String FRACTIONS3_LITE = "com.TordeVan.SimplyFractions3Lite";
	private static final String GEO_FULL = "com.TordeVan.SimplyGeo";
	private static final String GEO_LITE = "com.TordeVan.SimplyGeoLite";
	private static final String NUMBERS_FULL = "com.TordeVan.SimplyNumbers";
	private static final String NUMBERS_LITE = "com.TordeVan.SimplyNumbersLite";

	/**
	 * Keeps value in the app's default preferences, under the string of keyResId.
	 */
	public static void SetPreference(Context context, int keyResId, int value) {
		getPreferences(context).edit()
				.putInt(context.getString(keyResId), value)
				.apply();
	}

	/**
	 * Reads back what SetPreference kept; 0 when nothing was kept yet.
	 */
	public static int GetPreference(Context context, int keyResId) {
		return getPreferences(context).getInt(context.getString(keyResId), 0);
	}

	public static String getSimplyFBFullAppLink(Context context) {
		return getAppLink(FB_FULL);
	}

	public static String getSimplyFBLiteAppLink(Context context) {
		return getAppLink(FB_LITE);
	}

	public static String getSimplyFracFullAppLink(Context context) {
		return getAppLink(FRAC_FULL);
	}

	public static String getSimplyFracLiteAppLink(Context context) {
		return getAppLink(FRAC_LITE);
	}

	public static String getSimplyFractions2FullAppLink(Context context) {
		return getAppLink(FRACTIONS2_FULL);
	}

	public static String getSimplyFractions2LiteAppLink(Context context) {
		return getAppLink(FRACTIONS2_LITE);
	}

	public static String getSimplyFractions3FullAppLink(Context context) {
		return getAppLink(FRACTIONS3_FULL);
	}

	public static String getSimplyFractions3LiteAppLink(Context context) {
		return getAppLink(FRACTIONS3_LITE);
	}

	public static String getSimplyGeoFullAppLink(Context context) {
		return getAppLink(GEO_FULL);
	}

	public static String getSimplyGeoLiteAppLink(Context context) {
		return getAppLink(GEO_LITE);
	}

	public static String getSimplyNumbersFullAppLink(Context context) {
		return getAppLink(NUMBERS_FULL);
	}

	public static String getSimplyNumbersLiteAppLink(Context context) {
		return getAppLink(NUMBERS_LITE);
	}

	// The file the default preferences use, <package>_preferences, without the deprecated
	// PreferenceManager.
	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(context.getPackageName() + "_preferences",
				Context.MODE_PRIVATE);
	}

	//the store page of an app;
	private static String getAppLink(String appPackage) {
		return MARKET_LINK + appPackage;
	}
}
