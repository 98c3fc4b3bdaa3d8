/* Stand-in for AndEngine, which no registry here serves: decides the render surface's size from the measure specs it is given. */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
	public void onMeasure(final Callback pResolutionPolicyCallback, final int pWidthMeasureSpec, final int pHeightMeasureSpec);

	public interface Callback {
		public void setMeasuredDimensionProxy(final int pWidth, final int pHeight);
	}
}
