/*
 * Lazily created singleton that owns one SoundPool, with 5 simultaneous streams on the music
 * stream, and a 50-slot table of SoundStream objects. loadSoundStream loads a resource and stores
 * it in the first free slot. pauseAll and resumeAll act on the stream ID each tracked sound got
 * from its latest play. destroy unloads everything, releases the pool and clears _singleton, so
 * the next newSingleton builds a fresh manager.
 */
package com.zenvatra.zh.free.flowerz;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager
{
	static public final int MAX_SOUNDS = 50;
	static public final int MAX_STREAMS = 5; 
	
	private SoundPool 		mSoundPool;
    private float          	mMasterVolume;
    private SoundStream[] 	mSoundStreams;

	private SoundManager()
    {
		mMasterVolume  = 1.0f;
        mSoundStreams  = new SoundStream[MAX_SOUNDS];
        mSoundPool     = new SoundPool( MAX_STREAMS, AudioManager.STREAM_MUSIC, 0 );
    }
	
	static public SoundManager _singleton;
	static public SoundManager newSingleton() {
		if (_singleton == null) {
			_singleton = new SoundManager();
		}
		
		return _singleton;
	}
	
	
	public SoundStream loadSoundStream( int resId )
	{
		SoundStream soundStream = null;
		try{
			// Loads against the activity's context with priority 1. Any exception, or a table with
			// all 50 slots taken, makes the method return null.
			int soundId = mSoundPool.load(Flowerz._sharedActivity, resId, 1);
			soundStream = new SoundStream( soundId );
			
			int index = -1;
			for( int i=0; i<MAX_SOUNDS; i++ )
			{
				if( mSoundStreams[i] == null )
				{
					index = i;
					break;
				}
			}
			
			if( index == -1 )
				return null;
			else
				mSoundStreams[index] = soundStream;
		} catch (Exception e) {
			e.printStackTrace();
			soundStream = null;
		}

		return soundStream;
	}
	
	public void destroy()
	{
		try{
			for( int i=0; i<MAX_SOUNDS; i++ )
			{
				if( mSoundStreams[i] != null )
					mSoundStreams[i].unload();			
			}
			
			mSoundPool.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		mSoundPool = null;
		// Clearing _singleton lets newSingleton create a new pool; getSoundPool on this old
		// instance returns null afterwards.
		_singleton = null;
	}
	
	public void pauseAll()
	{
		// Visits every slot and skips empty ones.
		for( int i=0; i<MAX_SOUNDS; i++ )
		{
			if( mSoundStreams[i] != null )
				mSoundPool.pause(mSoundStreams[i].getStreamId());
		}
		
	}
	
	public void resumeAll()
	{
		for( int i=0; i<MAX_SOUNDS; i++ )
		{
			if( mSoundStreams[i] != null )
				mSoundPool.resume(mSoundStreams[i].getStreamId());
		}
	}
	
	public SoundPool getSoundPool() {
		return mSoundPool;
	}

	public SoundStream[] getSoundStreams() {
		return mSoundStreams;
	}

	public void setMasterVolume(float masterVolume) {
        this.mMasterVolume = masterVolume;
    }

    public float getMasterVolume() {
        return this.mMasterVolume;
    }
}
