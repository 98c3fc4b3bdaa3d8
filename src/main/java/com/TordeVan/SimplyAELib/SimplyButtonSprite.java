package com.TordeVan.SimplyAELib;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite that runs onClick when it is touched down. It takes every touch it gets.
 */
public abstract class SimplyButtonSprite extends Sprite {

	public SimplyButtonSprite(float pX, float pY, ITextureRegion tr, VertexBufferObjectManager objectMgr) {
		super(pX, pY, tr, objectMgr);
	}

	protected abstract void onClick();

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			onClick();
		}
		return true;
	}
}
