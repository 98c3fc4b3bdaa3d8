/* Stand-in for AndEngine, which no registry here serves: a sound effect that keeps its state; it plays nothing. */
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private boolean mReleased;
	private int mPlayCount;

	Sound(final SoundManager pSoundManager) {
		mSoundManager = pSoundManager;
		pSoundManager.add(this);
	}

	public void play() {
		if (mReleased) {
			throw new IllegalStateException("The sound was already released!");
		}
		mPlayCount++;
	}

	public int getPlayCount() { return mPlayCount; }
	public boolean isLoaded() { return !mReleased; }
	public boolean isReleased() { return mReleased; }

	public void release() {
		mReleased = true;
		mSoundManager.remove(this);
	}
}
