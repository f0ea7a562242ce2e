/*
 * Game activity that loads the two native libraries and publishes itself in _sharedActivity for
 * FlowerzJni's static methods. It hosts the GL view from R.layout.main plus an AdWhirl banner.
 * onPause raises the view's pause flag so the renderer pauses after its next frame, and onResume
 * clears the flag before resuming the view; both then notify native code. A daemon timer sends
 * message 1 to m_Handle every second, and m_Handle cycles the banner's visibility on the UI
 * thread.
 */
package com.zenvatra.zh.free.flowerz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.zenvatra.cocos2d.Cocos2dActivity;
import com.zenvatra.cocos2d.Cocos2dGLSurfaceView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class Flowerz extends Cocos2dActivity {
	//定义个单例模式
	public static Flowerz _sharedActivity;
	
	public Cocos2dGLSurfaceView mGLView;
	public FlowerzJni m_FlowerzJni;
	
	private AdWhirlLayout adWhirlLayout;
	private String key = "YOUR_ADWHIRL_KEY";     // AdWhirl app key
	
	private int mTime = 0;
	
	private Timer mTimer = null;
	private TimerTask mTask = null;

	static {
		System.loadLibrary("cocos2d");
		System.loadLibrary("flowerz");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set right after super.onCreate so that FlowerzJni's static methods, which all read
		// _sharedActivity, find this instance.
		_sharedActivity = this;
		
		m_FlowerzJni = new FlowerzJni();
		
		// 修正资源文件目录
		File file = getFilesDir();
		if(!file.exists()){
			Log.d("hello", "!file.exists()");
			if(!file.mkdirs()){
				Log.d("hello", "!file.mkdirs()");
			}
		}	
		Log.d("AbsolutePath = ", "" + file.getAbsolutePath());
		
		// The layout must be inflated before findViewById, or mGLView and layout_main would come
		// back null.
		setContentView(R.layout.main);

		mGLView = findViewById(R.id.myview);
		
		// Passing true makes the timer thread a daemon. The task runs on that thread, so it only
		// posts a message and leaves view changes to m_Handle on the UI thread.
		mTimer = new Timer(true);
		mTask = new TimerTask() {
			public void run() {
				Message message = new Message();
				message.what = 1;
				m_Handle.sendMessage(message);
			}
		};
		mTimer.schedule(mTask, 1000, 1000);

		adWhirlLayout = new AdWhirlLayout(this, key);
		RelativeLayout.LayoutParams adWhirlLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adWhirlLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL); // Center AdWhirl horizontally
		LinearLayout layout = findViewById(R.id.layout_main);
		layout.addView(adWhirlLayout, adWhirlLayoutParams);
		layout.invalidate();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Clearing the flag first drops any pause request the renderer has not yet consumed, so
		// the view is not paused again right after resuming.
		mGLView.setNeedPause(false);
		mGLView.onResume();
		
		m_FlowerzJni.nativeHandleForeground();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// 在渲染线程的下一帧中执行暂停
		mGLView.setNeedPause(true);
		// Handle enter background
		m_FlowerzJni.nativeHandleBackground();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Ends the whole process, including the loaded native libraries, once the activity is
		// destroyed.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// 每秒一次：广告显示10秒后隐藏，再过5秒重新显示
	public Handler m_Handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				{
					// mTime starts at 0 and rises by one per tick. The tick that sees 10 hides the
					// banner, and the tick that sees 15 shows it and resets mTime to 0, which the
					// increment then makes 1. So the first cycle stays visible for 11 ticks and
					// later cycles for 10.
					if (adWhirlLayout.getVisibility() == View.VISIBLE) {
						if (mTime == 10) {
							adWhirlLayout.setVisibility(View.INVISIBLE);							
						}
					} else if (View.INVISIBLE == adWhirlLayout.getVisibility()) {
						if (mTime == 15) {
							adWhirlLayout.setVisibility(View.VISIBLE);
							
							mTime = 0;
						}
					}
					
					mTime++;
				}
				break;
			default:
				break;
			}

		}
	};
}
