/*
 * Single entry point the game calls. getInstance returns one lazily created YW, and init loads
 * com.dratedex.sdk.SDKCore by name and passes later calls to that object. Most methods call
 * checkInit first, so they throw IllegalArgumentException until init or initSDK has run once. The
 * two-argument wxLoginCallBack is the exception: it loads the core itself if needed and never
 * calls the core's init, while the one-argument overload does nothing.
 */
package com.dratedex.middleware;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 中间件，屏蔽各个渠道sdk的不同实现
 */
public class YW implements IMiddleware {

    private final static String SDK_CORE = "com.dratedex.sdk.SDKCore";

    /**
     * Typed as the interface, so callers can reach initSDK and the static helpers only through the
     * YW class itself.
     */
    private static IMiddleware mInstance;

    /**
     * The Activity from the most recent init or initSDK call, replaced each time either runs.
     */
    private Activity mContext;

    /**
     * Null until the core class is first loaded. After that it is reused for the life of the
     * process and never reset.
     */
    private IMiddleware mSDKCore;

    private YW() {
    }

    private void checkInit() {
        if (mSDKCore == null) {
            throw new IllegalArgumentException("please init first");
        }
    }

    /**
     * Sets the static flag that YWLog reads, switching non-error log output on or off for every
     * caller at once.
     */
    public static void enableDebug(boolean enable) {
        YWLog.debug = enable;
    }

    public static IMiddleware getInstance() {
        if (mInstance == null) {
            synchronized (YW.class) {
                if (mInstance == null) {
                    mInstance = new YW();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Config getConfig() {
        checkInit();
        return mSDKCore.getConfig();
    }

    @Override
    public void init(Activity context, String appKey) {
        mContext = context;
        // Only the first init creates the core. Later calls reuse it but still pass the new
        // Activity and appKey to its init.
        if (mSDKCore == null) {
            // An absent class makes ComponentFactory throw IllegalArgumentException. A class that
            // does not implement IMiddleware fails this cast with ClassCastException.
            mSDKCore = (IMiddleware) ComponentFactory.getObjByClassName(SDK_CORE);
        }
        mSDKCore.init(mContext, appKey);
    }

    /**
     * 与 init 相同
     */
    public void initSDK(Activity context, String appKey) {
        mContext = context;
        if (mSDKCore == null) {
            mSDKCore = (IMiddleware) ComponentFactory.getObjByClassName(SDK_CORE);
        }
        mSDKCore.init(mContext, appKey);
    }

    /**
     * 调轮登录
     */
    @Override
    public void login(Response<String> response) {
        checkInit();
        mSDKCore.login(response);
    }

    /**
     * 调轮 登出
     */
    @Override
    public void logout() {
        checkInit();
        mSDKCore.logout();
    }

    @Override
    public void onActivityCreate(Activity activity) {
        checkInit();
        mSDKCore.onActivityCreate(activity);
    }

    @Override
    public void onActivityDestroy() {
        checkInit();
        mSDKCore.onActivityDestroy();
    }

    @Override
    public void onActivityPause() {
        checkInit();
        mSDKCore.onActivityPause();
    }

    @Override
    public void onActivityReStart() {
        checkInit();
        mSDKCore.onActivityReStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        checkInit();
        mSDKCore.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResume() {
        checkInit();
        mSDKCore.onActivityResume();
    }

    @Override
    public void onActivityStart() {
        checkInit();
        mSDKCore.onActivityStart();
    }

    @Override
    public void onActivityStop() {
        checkInit();
        mSDKCore.onActivityStop();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        checkInit();
        mSDKCore.onConfigurationChanged(newConfig);
    }

    @Override
    public void pay(Order order, Response<Null> response) {
        checkInit();
        mSDKCore.pay(order, response);
    }

    @Override
    public void setExitStrategy(IExitStrategy strategy) {
        checkInit();
        mSDKCore.setExitStrategy(strategy);
    }

    @Override
    public void submitPlayerInfo(PlayerInfo playerInfo, Response<String> response) {
        checkInit();
        mSDKCore.submitPlayerInfo(playerInfo, response);
    }

    @Override
    public void switchAccount(Response<String> response) {
        checkInit();
        mSDKCore.switchAccount(response);
    }

    @Override
    public void tryExit(Activity context) {
        checkInit();
        mSDKCore.tryExit(context);
    }

    @Override
    public void wxLoginCallBack(Intent intent) {
    }

    @Override
    public void wxLoginCallBack(Intent intent, Activity activity) {
        // Loads the core without checkInit and without calling its init, so this call can reach
        // the core even before init has run.
        if(mSDKCore == null){
            mSDKCore = (IMiddleware)ComponentFactory.getObjByClassName(SDK_CORE);
        }
        mSDKCore.wxLoginCallBack(intent, activity);
    }

    /**
     * Passed to the core through setExitStrategy, giving the game two ways to react when an exit
     * is requested.
     */
    public interface IExitStrategy {
        /**
         * 无弹窗界面，直接退出游戏
         */
        void onExitDirectly();

        /**
         * 显示退出对话框
         */
        void onShowExitDialog();
    }
}
