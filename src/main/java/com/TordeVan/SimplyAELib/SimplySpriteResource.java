package com.TordeVan.SimplyAELib;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * One image from the assets' gfx folder on a texture of its own. A scene's own images go into a
 * static list that IsLoaded and UnLoad act on; others are kept by their caller or in a list of
 * the caller's.
 */
public class SimplySpriteResource {
	private static ArrayList<SimplySpriteResource> sSceneResources = new ArrayList<SimplySpriteResource>();

	public TextureRegion mTR;
	private BitmapTextureAtlas mAtlas;

	/**
	 * A scene's own image, in the static list.
	 */
	public SimplySpriteResource(int width, int height, String name) {
		this(width, height, name, true);
	}

	/**
	 * @param sceneResource - true to put it in the static list, false when the caller keeps it
	 */
	public SimplySpriteResource(int width, int height, String name, boolean sceneResource) {
		load(width, height, name);
		if (sceneResource) {
			sSceneResources.add(this);
		}
	}

	/**
	 * An image that goes into the caller's list.
	 */
	public SimplySpriteResource(int width, int height, String name, ArrayList<SimplySpriteResource> list) {
		load(width, height, name);
		list.add(this);
	}

	private void load(int width, int height, String name) {
		SimplyAEActivity activity = SimplyAEActivity.getSharedInstance();
		mAtlas = new BitmapTextureAtlas(activity.mTextureMgr, width, height, TextureOptions.BILINEAR);
		mTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, activity, name + ".png", 0, 0);
		mAtlas.load();
	}

	public boolean isLoaded() {
		return mAtlas.isLoadedToHardware();
	}

	public void unLoad() {
		mAtlas.unload();
	}

	public static boolean IsLoaded() {
		return IsCollectionLoaded(sSceneResources);
	}

	/**
	 * Unloads the scene images and empties the static list for the next scene.
	 */
	public static void UnLoad() {
		UnLoadCollection(sSceneResources);
		sSceneResources.clear();
	}

	public static boolean IsCollectionLoaded(ArrayList<SimplySpriteResource> list) {
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).isLoaded()) {
				return false;
			}
		}
		return true;
	}

	public static void UnLoadCollection(ArrayList<SimplySpriteResource> list) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).unLoad();
		}
	}
}
