/* Stand-in for AndEngine, which no registry here serves: the owner of the sounds made; nothing is played, so it holds nothing. */
package org.andengine.audio.sound;

public class SoundManager {
}
