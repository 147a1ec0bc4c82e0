/*
 * Implements the middleware IApplication hooks. Each of its three proxy callbacks only prints its
 * own name to standard output, keeping no state and doing no setup.
 */
package com.dratedex.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.dratedex.middleware.IApplication;

public class SDKApplication implements IApplication {

    @Override
    public void onProxyAttachBaseContext(Context base) {
        System.out.println("SDKApplication onProxyAttachBaseContext");
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        System.out.println("SDKApplication onProxyConfigurationChanged");
    }

    @Override
    public void onProxyCreate() {
        System.out.println("SDKApplication onProxyCreate");
    }
}
