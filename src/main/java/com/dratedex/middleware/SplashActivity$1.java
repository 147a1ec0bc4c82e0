package com.dratedex.middleware;

/**
 * Ends the splash: runs onSplashStop before finish so the stop hook still sees a live Activity.
 */
class SplashActivity$1 implements Runnable {
    final SplashActivity splashActivity;

    SplashActivity$1(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void run() {
        splashActivity.onSplashStop();
        splashActivity.finish();
    }
}
