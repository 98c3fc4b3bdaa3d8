/* Stand-in for AndEngine, which no registry here serves: how a text breaks its lines. */
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS
}
