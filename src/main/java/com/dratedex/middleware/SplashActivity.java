/*
 * Base splash screen with a white background. Subclasses supply onSplashStop, and running a
 * StopSplash calls that hook and then finishes the activity.
 */
package com.dratedex.middleware;

import android.graphics.Color;

import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

public abstract class SplashActivity extends SFOnlineSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    protected abstract void onSplashStop();

    static class StopSplash implements Runnable {
        final SplashActivity splashActivity;

        StopSplash(SplashActivity activity) {
            splashActivity = activity;
        }

        @Override
        public void run() {
            // The hook runs first, so a subclass can start the next screen before this one is
            // finished.
            splashActivity.onSplashStop();
            splashActivity.finish();
        }
    }
}
