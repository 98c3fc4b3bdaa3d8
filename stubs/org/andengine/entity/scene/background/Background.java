/* Stand-in for AndEngine, which no registry here serves: a scene's plain colour background; nothing is drawn. */
package org.andengine.entity.scene.background;

public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
