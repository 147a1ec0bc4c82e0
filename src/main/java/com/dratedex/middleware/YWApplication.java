/*
 * Application subclass that loads com.dratedex.sdk.SDKApplication by name and, after each
 * superclass call, forwards base-context attachment, creation and configuration changes to it.
 */
package com.dratedex.middleware;

import android.content.Context;
import android.content.res.Configuration;

import com.snowfish.cn.ganga.helper.SFOnlineApplication;

public class YWApplication extends SFOnlineApplication {

    private final static String PLUGIN_APPLICATION = "com.dratedex.sdk.SDKApplication";

    private IApplication mSdkApplication;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loaded in the earliest Application callback, so the field is set before onCreate or
        // onConfigurationChanged use it. A failed load throws out of this method.
        mSdkApplication = (IApplication) ComponentFactory.getObjByClassName(PLUGIN_APPLICATION);
        mSdkApplication.onProxyAttachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSdkApplication.onProxyConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSdkApplication.onProxyCreate();
    }
}
