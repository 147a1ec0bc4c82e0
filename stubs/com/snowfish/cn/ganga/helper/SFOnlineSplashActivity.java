/*
 * Stand-in for the channel SDK's splash screen: it shows getBackgroundColor() for a moment, then
 * calls onSplashStop() unless the activity is already finishing.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public abstract class SFOnlineSplashActivity extends Activity {
	public static final long SPLASH_MILLIS = 2000;

	public abstract int getBackgroundColor();

	protected abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View splash = new View(this);
		splash.setBackgroundColor(getBackgroundColor());
		setContentView(splash);
		new Handler(getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					onSplashStop();
				}
			}
		}, SPLASH_MILLIS);
	}
}
