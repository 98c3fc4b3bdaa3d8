package com.TordeVan.SimplyAELib;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

/**
 * A sound effect from the assets' sfx folder. A file that can't be opened is only logged, and the
 * sound then never counts as loaded.
 */
public class SimplyAESound {
	protected Sound mSound;

	public SimplyAESound(String fileName) {
		SimplyAEActivity activity = SimplyAEActivity.getSharedInstance();
		try {
			mSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, fileName);
		} catch (Exception e) {
			Debug.e(e);
		}
	}

	public boolean isLoaded() {
		return mSound != null && mSound.isLoaded();
	}

	/**
	 * Releases the sound; it is not played after this.
	 */
	public void finished() {
		if (mSound != null) {
			mSound.release();
		}
	}
}
