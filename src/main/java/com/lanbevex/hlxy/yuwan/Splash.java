/*
 * Launch screen that stays only when started with the launcher category; otherwise, or when the
 * intent has no categories, it finishes at once. When the splash ends it opens MainActivity and
 * closes itself.
 */
package com.lanbevex.hlxy.yuwan;

import android.content.Intent;
import android.os.Bundle;

import com.dratedex.middleware.SplashActivity;

import java.util.Set;

public class Splash extends SplashActivity {
    /**
     * Cleared when any category of the launch intent is the launcher category.
     */
    private boolean noLauncherCategory = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Set<String> categories = getIntent().getCategories();
        if (null != categories) {
            for (String category : categories) {
                if ("android.intent.category.LAUNCHER".equals(category)) {
                    noLauncherCategory = false;
                }
            }

            if(noLauncherCategory) {//没有 LAUNCHER 类别时结束此启动页
                finish();
            }
        }else {
            finish();
        }
    }

    @Override
    protected void onSplashStop() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
