/* Stand-in for AndEngine, which no registry here serves: a node of the entity tree. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

public interface IEntity extends IUpdateHandler {
	public float getX();
	public float getY();
	public void setX(final float pX);
	public void setY(final float pY);
	public void setPosition(final float pX, final float pY);

	public boolean isVisible();
	public void setVisible(final boolean pVisible);
	public int getZIndex();
	public void setZIndex(final int pZIndex);

	public void setScale(final float pScale);
	public void setScale(final float pScaleX, final float pScaleY);
	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY);
	public void setRotation(final float pRotation);
	public float getAlpha();
	public void setAlpha(final float pAlpha);
	public void setColor(final Color pColor);

	public IEntity getParent();
	public void setParent(final IEntity pEntity);
	public void attachChild(final IEntity pEntity);
	public boolean detachChild(final IEntity pEntity);
	public boolean detachSelf();
	public int getChildCount();
	public IEntity getChildByIndex(final int pIndex);
	public void sortChildren();

	public void registerEntityModifier(final IEntityModifier pEntityModifier);
	public void clearEntityModifiers();
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler);
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler);

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);
}
