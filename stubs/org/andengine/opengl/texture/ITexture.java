/* Stand-in for AndEngine, which no registry here serves: a texture that can be loaded and unloaded. */
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();
	public int getHeight();
	public void load();
	public void unload();
	public boolean isLoadedToHardware();
}
