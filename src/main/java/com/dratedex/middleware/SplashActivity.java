package com.dratedex.middleware;

import android.graphics.Color;

import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

/**
 * Abstract, so the game must subclass it; it only fixes the splash background to white.
 */
public abstract class SplashActivity extends SFOnlineSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    protected abstract void onSplashStop();
}
