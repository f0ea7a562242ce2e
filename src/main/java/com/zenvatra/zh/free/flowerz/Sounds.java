/*
 * Static sound hooks whose bodies are all empty, so load, destroy, pause, resume and every effect
 * call return at once without touching SoundManager or SoundPool.
 */
package com.zenvatra.zh.free.flowerz;

public class Sounds {
	static public void load()
	{
	}
	
	static public void destroy()
	{
	}
	
	static public void pauseAll()
	{
	}

	static public void resumeAll()
	{
	}

	static public void anjian(){}

	static public void biansedaoju(){}

	static public void chanziwaqi(){}

	static public void dianjishuimian(){}

	static public void fangzhihuaban(){}

	static public void fifth(){}

	static public void first(){}

	static public void fourth(){}

	static public void gameover(){}

	static public void guoguan(){}

	static public void guoguanlihua(){}

	static public void second(){}

	static public void third(){}
}
