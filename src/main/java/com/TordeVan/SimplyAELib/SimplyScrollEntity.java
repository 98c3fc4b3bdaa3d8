package com.TordeVan.SimplyAELib;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A viewport of width x height over a content entity. As the scene's touch listener, a vertical
 * drag moves the content, no further than its top at the viewport's top and its bottom at the
 * viewport's bottom.
 */
public class SimplyScrollEntity extends Entity implements IOnSceneTouchListener {
	private IEntity mContent;
	private float mMaxY;
	private float mMinY;
	private float mLastTouchY;

	public SimplyScrollEntity(float pX, float pY, int width, int height, IEntity content, int contentHeight,
			VertexBufferObjectManager objectMgr) {
		super(pX, pY);
		mContent = content;
		attachChild(content);
		mMaxY = content.getY();
		mMinY = Math.min(mMaxY, height - contentHeight);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionMove()) {
			float y = mContent.getY() + pSceneTouchEvent.getY() - mLastTouchY;
			mContent.setY(Math.max(mMinY, Math.min(mMaxY, y)));
		}
		mLastTouchY = pSceneTouchEvent.getY();
		return true;
	}
}
