/*
 * Shows an information screen with a title, a credit line and a framed, scrolling list of app
 * entries. Each entry has an icon, a wrapped description and a divider, and tapping an icon opens
 * that app's link. loadResources takes the shared fonts, sounds and backgrounds from the activity
 * and prepares the frame plus one icon per row of the app table. createSceneSprites then lays out
 * the text and calls buildAppList. Table rows, icon resources and the link array are matched
 * purely by position.
 */
package com.TordeVan.SimplyFBingoLib;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.TordeVan.SimplyAELib.SimplyAEScene;
import com.TordeVan.SimplyAELib.SimplyButtonSprite;
import com.TordeVan.SimplyAELib.SimplyScrollEntity;
import com.TordeVan.SimplyAELib.SimplySpriteResource;
import com.TordeVan.SimplyLibrary.SimplyUtilities;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class FBInfoScene extends SimplyAEScene {
	final private static String TAG = "FBInfoScene";
	final private static int QUESTION_WIDTH = 2000;
	final private static String mTitle = "Fraction Bingo is brought to you by Simply Learning Aid.\nHere are our math apps for elementary school aged children:";
	final private static String mCredit = "Music by Dan-O at DanoSongs.com";

	/**
	 * Each row is { icon resource name, description }; row order must match the link order set in
	 * buildAppList.
	 */
	final private static String[][] mAppInfo = {
			{ "icon_fb_full",
					"Fraction Bingo, help kids exercise various fraction skills, identification, simplification, mixed and improper fraction conversion, addition, subtraction, multiplication and division." },
			{ "icon_fb_lite", "Demo version of Fraction Bingo" },
			{ "icon_f_full",
					"Simply Fractions, introduce students to the basic concept of fractions visually." },
			{ "icon_f_lite", "Demo version of Simply Fractions" },
			{ "icon_f2_full",
					"Simply Fractions 2, learn about mixed and improper fractions, fractions on a number line, fraction in a set, equivalent fractions and compare fractions." },
			{ "icon_f2_lite", "Demo version of Simply Fractions 2" },
			{ "icon_f3_full",
					"Simply Fractions 3, visually learn addition, subtraction and multiplication of fractions, solve word problems, master 10th and 100th fractions and decimals." },
			{ "icon_f3_lite", "Demo version of Simply Fractions 3" },
			{ "icon_g_full",
					"Simply Geometry, teaches kids from kindergarten to 2nd grade the basics of geometry, name shapes, identify 2d and 3d shapes regardless of size, color and orientation, compose shapes and patterns." },
			{ "icon_g_lite", "Demo version of Simply Geometry" },
			{ "icon_n_full",
					"Simply Number Grid, build a solid understanding of the base 10 number chart, learn to count, skip count, reverse count, reverse skip count, sort a shuffled 100 board and fill a section of the 100 board." },
			{ "icon_n_lite", "Demo version of Simply Number Grid" } };
	private SimplySpriteResource[] mAppIcons;
	private SimplySpriteResource mFrameResource;
	private String[] mAppLinkInfo;

	private SimplySpriteResource mMenuSetting;

	private FBSharedResources mMySharedResources;

	@Override
	public void loadResources() {
		try {
			// The cast requires the hosting activity to be an FBMainActivity whose shared
			// resources are already set.
			mMySharedResources = ((FBMainActivity) mActivity).getSharedResources();

			mBackground = mMySharedResources.mBackground;

			mFrameResource = new SimplySpriteResource(1344, 610, "fb_info_frame", true);

			final int length = mAppInfo.length;
			final int icon_size = 114;

			mAppIcons = new SimplySpriteResource[length];
			for (int i = 0; i < length; i++) {
				// Icons are built from column 0 of each row, so mAppIcons[i] belongs to row i.
				mAppIcons[i] = new SimplySpriteResource(icon_size, icon_size, mAppInfo[i][0]);
			}

		} catch (Exception e) {
			Log.e(TAG, "caught exception!!!");
			Debug.e(e);

		}
	}

	@Override
	public boolean isLoaded() {
		// Asks the SimplySpriteResource class as a whole rather than checking the frame and icon
		// fields one by one.
		return SimplySpriteResource.IsLoaded();
	}

	@Override
	public void unloadResources() {
		try {
			SimplySpriteResource.UnLoad();
		} catch (Exception e) {
			Debug.e(e);
		}
	}

	@Override
	protected void createBackground() {
		setBackground(mMySharedResources.mTiledBackground);
	}

	@Override
	protected void createSceneSprites() {
		try {
			createQuitButton(mMySharedResources.mQuit.mTR);

			Text titleText = new Text(0, 0, mMySharedResources.mLargeTightFont, mTitle,
					new TextOptions(HorizontalAlign.CENTER), mObjectMgr);
			titleText.setColor(Color.BLACK);
			// Centres the title horizontally, 50 units below the top edge.
			float x = getCenterX() - titleText.getWidth() / 2;
			float y = getTop() + 50;
			titleText.setPosition(x, y);
			attachChild(titleText);

			Text creditText = new Text(0, 0, mMySharedResources.mSmallestTightFont, mCredit,
					new TextOptions(HorizontalAlign.CENTER), mObjectMgr);
			creditText.setColor(Color.BLACK);
			x = getCenterX() - creditText.getWidth() / 2;
			// Places the credit 50 units above the bottom edge.
			y = getBottom() - creditText.getHeight() - 50;
			creditText.setPosition(x, y);
			attachChild(creditText);

			buildAppList();

			// Re-orders the attached children by z-index once everything, including the scroll
			// list, is added.
			sortChildren();

		} catch (Exception e) {
			Log.e(TAG, "caught exception!!!");
			Debug.e(e);

		}
	}

	private void buildAppList() {
		// Index i holds the link for row i of mAppInfo; a row added to the table needs its link
		// set here, or its slot stays null.
		mAppLinkInfo = new String[mAppInfo.length];
		mAppLinkInfo[0] = SimplyUtilities.getSimplyFBFullAppLink(mActivity);
		mAppLinkInfo[1] = SimplyUtilities.getSimplyFBLiteAppLink(mActivity);
		mAppLinkInfo[2] = SimplyUtilities.getSimplyFracFullAppLink(mActivity);
		mAppLinkInfo[3] = SimplyUtilities.getSimplyFracLiteAppLink(mActivity);
		mAppLinkInfo[4] = SimplyUtilities.getSimplyFractions2FullAppLink(mActivity);
		mAppLinkInfo[5] = SimplyUtilities.getSimplyFractions2LiteAppLink(mActivity);
		mAppLinkInfo[6] = SimplyUtilities.getSimplyFractions3FullAppLink(mActivity);
		mAppLinkInfo[7] = SimplyUtilities.getSimplyFractions3LiteAppLink(mActivity);
		mAppLinkInfo[8] = SimplyUtilities.getSimplyGeoFullAppLink(mActivity);
		mAppLinkInfo[9] = SimplyUtilities.getSimplyGeoLiteAppLink(mActivity);
		mAppLinkInfo[10] = SimplyUtilities.getSimplyNumbersFullAppLink(mActivity);
		mAppLinkInfo[11] = SimplyUtilities.getSimplyNumbersLiteAppLink(mActivity);
		final float topMargin = 5;
		final float textOffset = 20;

		ITextureRegion tr = mFrameResource.mTR;
		float x = getCenterX() - tr.getWidth() / 2;
		float y = getCenterY() - tr.getHeight() / 2;
		Sprite appsFrame = new Sprite(x, y, tr, mObjectMgr);
		appsFrame.setPosition(x, y);
		attachChild(appsFrame);
		final float containerHeight = 2000;
		// Transparent holder for all rows; it starts 2000 tall and is resized to the real content
		// height after the loop.
		Rectangle container = new Rectangle(0, topMargin, appsFrame.getWidth(), containerHeight, mObjectMgr);
		container.setAlpha(0);

		final float iconX = 50; // from left
		float iconY = textOffset;
		final float iconMargin = 50;
		// Text starts after the icon plus a 50 margin; with a 114-wide icon textX is 214, and on a
		// 1344-wide frame the wrap width is 1344 − 214 − 50 = 1080.
		float textX = iconX + mAppIcons[0].mTR.getWidth() + iconMargin;
		float textY = textOffset;
		float textWrapWidth = mFrameResource.mTR.getWidth() - textX - 50;

		float lineLeft = iconX;
		float lineRight = container.getWidth() - iconX;
		float lineY;
		// Light grey divider colour, 192 out of 255 on each channel.
		Color lineColor = new Color((float) 192 / 255, (float) 192 / 255, (float) 192 / 255);
		for (int i = 0; i < mAppInfo.length; i++) {
			tr = mAppIcons[i].mTR;
			// Copies the index into a final local so each click handler opens the link of its own
			// row.
			final int k = i;
			// tapping an icon opens that app's store page
			SimplyButtonSprite appIcon = new SimplyButtonSprite(iconX, iconY, tr, mObjectMgr) {

				@Override
				public void onClick() {
					mActivity.playSound(mMySharedResources.mSFSelect);
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(mAppLinkInfo[k]));
					mActivity.startActivity(i);
				}

			};
			container.attachChild(appIcon);
			// The touch area is registered on the scene itself, since the icon lives inside the
			// container rather than directly on the scene.
			this.registerTouchArea(appIcon);

			// Text is raised 10 above the icon's top.
			Text appText = new Text(textX, textY - 10, mMySharedResources.mSmallestTightFont, mAppInfo[i][1],
					new TextOptions(AutoWrap.WORDS, textWrapWidth, HorizontalAlign.LEFT, 0), mObjectMgr);

			appText.setColor(Color.BLACK);

			container.attachChild(appText);
			// Advances by the taller of icon and text plus 20, draws the divider there, then adds
			// 20 more; a row starting at 20 with a 114-tall icon and shorter text puts the line at
			// 154 and the next row at 174.
			iconY += (Math.max(appIcon.getHeight(), appText.getHeight()) + textOffset);
			lineY = iconY;
			Line line = new Line(lineLeft, lineY, lineRight, lineY, mObjectMgr);
			line.setColor(lineColor);
			container.attachChild(line);
			iconY += textOffset;
			textY = iconY;
		}

		// Set the container dimensions
		int containerW = (int) appsFrame.getWidth();
		// The visible window is the frame less 15 at top and bottom, matching the +15 added to y
		// below.
		int containerH = (int) appsFrame.getHeight() - 30;
		// Height becomes the final iconY, which the scroll entity then takes as its content
		// height.
		container.setSize(containerW, iconY);
		x = appsFrame.getX();
		y = appsFrame.getY() + 15;

		SimplyScrollEntity scrollable = new SimplyScrollEntity(x, y, containerW, containerH, container,
				(int) container.getHeight(), mObjectMgr);
		attachChild(scrollable);
		// Scene touches go to the scroll entity so drags scroll the list, while icon taps arrive
		// through the registered touch areas.
		setOnSceneTouchListener(scrollable);
	}
}
