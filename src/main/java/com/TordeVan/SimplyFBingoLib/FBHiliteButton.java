/*
 * Provides a button whose transparent rectangle is both the touch area and the container for
 * layered sprites. These layers are a hilite sprite at the bottom, a background centered on it,
 * and optional disable and top sprites centered above it. The hilite size sets the button size,
 * and sortChildren applies the z-indexes once all sprites are attached. Subclasses supply onClick,
 * which runs on touch down.
 */
package com.TordeVan.SimplyFBingoLib;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class FBHiliteButton extends Rectangle {

	private IEntityModifier mModifier;
	private boolean mDisabled = false;
	private Sprite mHilite;
	private Sprite mDisableSprite;
	private Sprite mTopSprite;
	private Sprite mBackSprite;

	public FBHiliteButton(float pX, float pY, ITextureRegion topTr, ITextureRegion backTr,
			ITextureRegion hiliteTr, ITextureRegion disableTr, VertexBufferObjectManager objectMgr) {
		// The width and height given here are replaced at once by the hilite sprite's size.
		super(pX, pY, pX, pY, objectMgr);
		mHilite = new Sprite(0.0f, 0.0f, hiliteTr, objectMgr);
		mBackSprite = new Sprite(0.0f, 0.0f, backTr, objectMgr);
		setWidth(mHilite.getWidth());
		setHeight(mHilite.getHeight());
		// Only the rectangle itself is made invisible; its child sprites are still drawn.
		setAlpha(0.0f);
		
		float x = (mHilite.getWidth() - mBackSprite.getWidth()) / 2.0f;
		float y = (mHilite.getHeight() - mBackSprite.getHeight()) / 2.0f;
		mBackSprite.setPosition(x, y);

		mHilite.setZIndex(0);
	    mBackSprite.setZIndex(1);
	    attachChild(mHilite);
	    attachChild(mBackSprite);
		
	    mHilite.setVisible(false);
		if (disableTr != null) {
			mDisableSprite = new Sprite(x, y, disableTr, objectMgr);
			mDisableSprite.setZIndex(2);
			mDisableSprite.setVisible(false);
			attachChild(mDisableSprite);
		}
		if (topTr != null) {
			mTopSprite = new Sprite(0.0f, 0.0f, topTr, objectMgr);
			x = (mHilite.getWidth() - mTopSprite.getWidth()) / 2.0f;
			y = (mHilite.getHeight() - mTopSprite.getHeight()) / 2.0f;
			mTopSprite.setPosition(x, y);
			mTopSprite.setZIndex(2);
			attachChild(mTopSprite);
		}
		sortChildren();
	}

	/**
	 * Disabling happens only when a disable sprite was supplied; nothing here clears mDisabled
	 * again.
	 */
	protected void disable() {
		if (mDisabled == false) {
			if (mDisableSprite != null) {
				mDisabled = true;
				mDisableSprite.setVisible(true);
			}
		}
	}
	
	protected void dehilite () {
		if (mHilite.isVisible()) {
			mHilite.setVisible(false);
		}
	}
	
	protected void hilite () {
		if (!mHilite.isVisible()) {
			mHilite.setVisible(true);
		}
	}
	
	/**
	 * Stores a modifier for callers to read back; the button itself never applies it.
	 */
	protected void setModifier(IEntityModifier mod) {
		mModifier = mod;
	}
	
	protected IEntityModifier getModifier() {
		return mModifier;
	}
	
	protected abstract void onClick();
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			onClick();
		}
		// Returns true for every touch event, so each event is treated as handled here, not only
		// touch down.
		return true;
	}

}
