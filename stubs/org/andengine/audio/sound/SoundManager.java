/* Stand-in for AndEngine, which no registry here serves: keeps the sounds made, so all can be released. */
package org.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(final Sound pSound) {
		mSounds.add(pSound);
	}

	void remove(final Sound pSound) {
		mSounds.remove(pSound);
	}

	public void releaseAll() {
		for (Sound sound : new ArrayList<Sound>(mSounds)) {
			sound.release();
		}
	}
}
