/*
 * Declares one native method, nativeInit, plus public hooks for menu music, scoring, tool effects,
 * failure and level clear. Every Java method body is empty, so these calls do nothing.
 */
package com.zenvatra.zh.free.flowerz;

// 声音接口，当前均为空实现
public class MusicJni {
	
	public native void nativeInit();
	
	public void resumeAll() {
	}
	public void pauseAll() {
	}
	
	
	//1.菜单
	public void play() {
	}
	public void pause() {
	}
	public void unpause() {
	}
	public void release() {
	}
	//2.得分
	public void fifth() {
	}
	public void first() {
	}
	public void fourth() {
	}
	public void third() {
	}
	public void second() {
	}

	//3.选色和拿铲子的音效
	public void biansedaoju() {
	}
	public void chanziwaqi() {
	}
	public void dianjishuimian() {
	}
	
	//4.游戏失败
	public void gameover() {
	}
	
	//5.过关
	public void guoguan() {
	}
	public void guoguanlihua() {
	}
	
	public void anjian() {
	}
	
	public void fangzhihuaban() {
	}
	
}
