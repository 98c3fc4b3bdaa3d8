/* Stand-in for AndEngine, which no registry here serves: a music track that keeps its state (playing, paused, looping,
 * released); it plays nothing. As a media player, resume only starts a track that was played. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mStarted, mLooping, mReleased;

	Music(final MusicManager pMusicManager) {
	}

	private void assertNotReleased() {
		if (mReleased) {
			throw new IllegalStateException("The music was already released!");
		}
	}

	public void play() {
		assertNotReleased();
		mStarted = true;
		mPlaying = true;
	}

	public void pause() {
		assertNotReleased();
		mPlaying = false;
	}

	public void resume() {
		assertNotReleased();
		mPlaying = mStarted;
	}

	public void stop() {
		assertNotReleased();
		mPlaying = false;
		mStarted = false;
	}

	public boolean isPlaying() { return mPlaying; }
	public boolean isReleased() { return mReleased; }

	public void setLooping(final boolean pLooping) {
		assertNotReleased();
		mLooping = pLooping;
	}

	public void release() {
		mReleased = true;
		mPlaying = false;
	}
}
