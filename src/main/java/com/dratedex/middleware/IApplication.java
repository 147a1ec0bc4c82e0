/*
 * Receives an Application's lifecycle events; the middleware test expects them in the order
 * attach, create, then configuration change.
 */
package com.dratedex.middleware;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application 生命周期的代理接口, 由 YWApplication 转发给按类名加载的插件
 */
public interface IApplication {

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyCreate();
}
