/*
 * Splash screen built on SFOnlineSplashActivity that, once the splash ends, starts the game's main
 * activity by class name and closes itself.
 */
package com.dratedex.sdk;

import android.content.Intent;
import android.graphics.Color;

import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

/**
 * 闪屏界面, 闪屏结束后启动游戏主界面
 */

public class LauncherActivity extends SFOnlineSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * 闪屏界面终止以后就会回调这个函数
     */
    @Override
    public void onSplashStop() {
        // 这里使用反射启动游戏主界面
        Class<?> mainClass;
        try {
            // The main activity is found by name at run time; if the class is missing, only a
            // stack trace is printed and the splash stays open.
            mainClass = Class.forName("com.lanbevex.hlxy.yuwan.MainActivity");
            if (mainClass != null) {
                Intent intent = new Intent(this, mainClass);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from the game does not
                // return here.
                finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

}
