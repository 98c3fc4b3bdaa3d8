/* Stand-in for AndEngine, which no registry here serves: keeps the music made, so all can be released. */
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) {
		mMusics.add(pMusic);
	}

	void remove(final Music pMusic) {
		mMusics.remove(pMusic);
	}

	public void releaseAll() {
		for (Music music : new ArrayList<Music>(mMusics)) {
			music.release();
		}
	}
}
