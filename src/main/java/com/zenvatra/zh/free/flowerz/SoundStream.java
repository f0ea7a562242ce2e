/*
 * Wraps one SoundPool sound ID and the stream ID from its latest play. play and unload go through
 * SoundManager._singleton, so the manager must exist and must not have been destroyed.
 */
package com.zenvatra.zh.free.flowerz;

public class SoundStream {
	private int    mSoundId;
	private int	   mStreamId;
	private float  mRate;
	
	public SoundStream( int soundid )
	{
		mSoundId = soundid;
	}
	
	public void play()
	{
		// Plays once with no loop, at priority 1 and rate 1.0, with the master volume on both
		// channels. Each call overwrites mStreamId, so pauseAll and resumeAll reach only the
		// newest playback.
		mStreamId = SoundManager._singleton.getSoundPool().play(mSoundId, SoundManager._singleton.getMasterVolume(), SoundManager._singleton.getMasterVolume(), 1, 0, 1.0f);
	}
	
	public void unload()
	{
		SoundManager._singleton.getSoundPool().unload(mSoundId);
	}
	
	public void setRate(float rate) {
        this.mRate = rate;
    }

    public float getRate() {
        return this.mRate;
    }
    
    public int getStreamId() {
		return mStreamId;
	}

	public int getSoundId() {
		return mSoundId;
	}
}
