/* Stand-in for AndEngine, which no registry here serves: the owner of the musics made; nothing is played, so it holds nothing. */
package org.andengine.audio.music;

public class MusicManager {
}
