/* Stand-in for the channel SDK's application base: a plain Application that logs its start. */
package com.snowfish.cn.ganga.helper;

import android.app.Application;
import android.util.Log;

public class SFOnlineApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("SFOnlineApplication", "onCreate");
	}
}
