/*
 * Contract for a login, payment and player-data service, plus Activity lifecycle hooks the host
 * game must forward to it. YW implements it as a facade that hands each call on to a class loaded
 * by name. Results of login, pay, player submission and account switching come back through
 * Response callbacks rather than return values.
 */
package com.dratedex.middleware;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface IMiddleware {

    Config getConfig();

    /**
     * When called through YW, this must run before the other methods, which throw until it has.
     */
    void init(Activity activity, String appKey);

    /**
     * 调轮登录
     */
    void login(Response<String> response);

    /**
     * 调轮 登出
     */
    void logout();

    void onActivityCreate(Activity activity);

    void onActivityDestroy();

    void onActivityPause();

    void onActivityReStart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityResume();

    void onActivityStart();

    void onActivityStop();

    void onConfigurationChanged(Configuration newConfig);

    /**
     * 支付
     */
    void pay(Order order, Response<Null> response);

    /**
     * 设置退出策略
     */
    void setExitStrategy(YW.IExitStrategy strategy);

    /**
     * 发送玩家数据
     */
    void submitPlayerInfo(PlayerInfo playerInfo, Response<String> response);

    /**
     * 切换账号
     */
    void switchAccount(Response<String> response);

    void tryExit(Activity context);
    /**
     * 微信登录
     */
    void wxLoginCallBack(Intent intent);

    /**
     * YW forwards this two-argument form to the loaded core, while its one-argument overload has
     * an empty body there.
     */
    void wxLoginCallBack(Intent intent, Activity activity);
}
