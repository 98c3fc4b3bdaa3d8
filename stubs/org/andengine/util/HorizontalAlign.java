/* Stand-in for AndEngine, which no registry here serves: a text's alignment. */
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
