/* Stand-in for AndEngine, which no registry here serves: the entity tree with position, scale, rotation, alpha, colour,
 * visibility and z-order, its modifiers and update handlers ticked by the engine, and the
 * conversion between local and scene coordinates through the parents. Nothing is drawn. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected float mX, mY;
	protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	protected float mRotation, mRotationCenterX, mRotationCenterY;
	protected boolean mVisible = true;
	protected int mZIndex;
	protected final Color mColor = new Color(1, 1, 1, 1);
	protected IEntity mParent;
	protected ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override public float getX() { return mX; }
	@Override public float getY() { return mY; }
	@Override public void setX(final float pX) { mX = pX; }
	@Override public void setY(final float pY) { mY = pY; }

	@Override
	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override public boolean isVisible() { return mVisible; }
	@Override public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	@Override public int getZIndex() { return mZIndex; }
	@Override public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }
	@Override public void setScale(final float pScale) { setScale(pScale, pScale); }

	@Override
	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	@Override
	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	@Override public void setRotation(final float pRotation) { mRotation = pRotation; }
	@Override public float getAlpha() { return mColor.getAlpha(); }
	@Override public void setAlpha(final float pAlpha) { mColor.set(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha); }
	/**
	 * Keeps the current alpha and copies only red, green and blue, unlike AndEngine, where
	 * setColor with a Color copies alpha as well.
	 */
	@Override public void setColor(final Color pColor) { mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), mColor.getAlpha()); }
	public void setColor(final float pRed, final float pGreen, final float pBlue) { mColor.set(pRed, pGreen, pBlue, mColor.getAlpha()); }

	@Override public IEntity getParent() { return mParent; }
	@Override public void setParent(final IEntity pEntity) { mParent = pEntity; }

	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = mChildren.remove(pEntity);
		if (removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	@Override
	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	@Override public int getChildCount() { return mChildren.size(); }
	@Override public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	/** A stable sort by z-index: children of equal z keep their attach order. */
	@Override
	public void sortChildren() {
		Collections.sort(mChildren, (a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	@Override public void clearEntityModifiers() { mEntityModifiers.clear(); }


	@Override public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	@Override public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }

	/**
	 * Runs the modifiers and update handlers, then the children. A modifier that is finished after
	 * its update drops out; one that reset itself in its finish hook stays.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (!mEntityModifiers.contains(modifier)) {
				continue;
			}
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Only drops the registered modifiers, unlike AndEngine's Entity.reset, which resets them and
	 * also restores position, rotation, scale and colour and resets the children.
	 */
	@Override
	public void reset() {
		mEntityModifiers.clear();
	}

	/** Local to parent: scale about the scale centre, rotate about the rotation centre, then move. */
	private float[] toParent(final float pX, final float pY) {
		float x = (pX - mScaleCenterX) * mScaleX + mScaleCenterX;
		float y = (pY - mScaleCenterY) * mScaleY + mScaleCenterY;
		final double r = Math.toRadians(mRotation);
		final float dx = x - mRotationCenterX, dy = y - mRotationCenterY;
		x = (float) (dx * Math.cos(r) - dy * Math.sin(r)) + mRotationCenterX;
		y = (float) (dx * Math.sin(r) + dy * Math.cos(r)) + mRotationCenterY;
		return new float[] { x + mX, y + mY };
	}

	private float[] fromParent(final float pX, final float pY) {
		final double r = Math.toRadians(-mRotation);
		final float dx = pX - mX - mRotationCenterX, dy = pY - mY - mRotationCenterY;
		float x = (float) (dx * Math.cos(r) - dy * Math.sin(r)) + mRotationCenterX;
		float y = (float) (dx * Math.sin(r) + dy * Math.cos(r)) + mRotationCenterY;
		x = (x - mScaleCenterX) / mScaleX + mScaleCenterX;
		y = (y - mScaleCenterY) / mScaleY + mScaleCenterY;
		return new float[] { x, y };
	}

	/**
	 * Gives a new array on each call, unlike AndEngine, which fills and returns one shared array,
	 * so a result kept here is not overwritten by a later call.
	 */
	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] p = toParent(pX, pY);
		return mParent == null ? p : mParent.convertLocalToSceneCoordinates(p[0], p[1]);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		return fromParent(p[0], p[1]);
	}
}
