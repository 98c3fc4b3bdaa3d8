package com.TordeVan.SimplyFBingoLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game: FBMainActivity launched as Android would, the engine run until the menu shows.
 * Taps at scene coordinates can follow: -Dtaps="960,1000;1800,1100", a second of engine time
 * after each. It prints the app's log and the scene on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FBMainActivityLaunch {
	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		FBGameDriver game = new FBGameDriver();
		game.menu();
		System.out.println("On screen: " + game.describe());
		String taps = System.getProperty("taps", "");
		for (String tap : taps.split(";")) {
			if (tap.trim().isEmpty()) {
				continue;
			}
			String[] xy = tap.split(",");
			game.tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
			game.run(1);
			System.out.println("Tap at " + tap.trim() + ", on screen: " + game.describe());
		}
	}
}
