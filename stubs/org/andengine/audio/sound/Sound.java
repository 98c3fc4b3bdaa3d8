/* Stand-in for AndEngine, which no registry here serves: a sound effect that keeps its state; it plays nothing. */
package org.andengine.audio.sound;

public class Sound {
	private boolean mReleased;
	private int mPlayCount;

	Sound(final SoundManager pSoundManager) {
	}

	public void play() {
		if (mReleased) {
			throw new IllegalStateException("The sound was already released!");
		}
		mPlayCount++;
	}

	public boolean isLoaded() { return !mReleased; }
	public int getPlayCount() { return mPlayCount; }

	public void release() {
		mReleased = true;
	}
}
