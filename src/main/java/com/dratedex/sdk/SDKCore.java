/*
 * Adapts the game's IMiddleware calls to the SFOnlineHelper channel SDK through a lazily created
 * shared instance. init must run first: it keeps the activity used by every later SDK call, seeds
 * netMap with app id and channel from manifest meta-data, and registers the init and login
 * listeners. A login success adds the channel user and token to netMap, and
 * SDKTools.handleLoginResult then reports to the game. submitPlayerInfo stores the role and
 * forwards it to the SDK. pay adds order and role fields to netMap, asks the server for an order
 * id, and only then hands the charge to SFOnlineHelper.pay through startPay.
 */
package com.dratedex.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineInitListener;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;
import com.dratedex.middleware.Config;
import com.dratedex.middleware.IMiddleware;
import com.dratedex.middleware.Null;
import com.dratedex.middleware.Order;
import com.dratedex.middleware.PlayerInfo;
import com.dratedex.middleware.Response;
import com.dratedex.middleware.YW;
import com.dratedex.sdk.util.HttpTask;
import com.dratedex.sdk.util.IInfoListener;
import com.dratedex.sdk.util.SDKConstant;
import com.dratedex.sdk.util.SDKTools;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore implements IMiddleware {
    private static SDKCore instance = null;
    /**
     * isInvokeLogout is true from logout() until the next login() and makes both the login-success
     * and logout callbacks return early. isLogout is set on a logout the game did not ask for;
     * once set, every later login success returns early until the process restarts.
     */
    private boolean isInitSuc = false, isLogined = false, isInvokeLogout = false, isLogout = false;
    /**
     * Request parameters shared across calls: init adds appid and channel, login success adds
     * puid, token and SDK ids, and pay adds order and role fields. The whole map becomes the pay
     * URL query. Keys are overwritten, never cleared, so earlier values stay until they are
     * replaced.
     */
    private Map<String, String> netMap = new HashMap<String, String>();
    /**
     * Kept across orders: once an order carries a numeric, non-zero ratio, that value replaces
     * this one for all later orders that do not set their own.
     */
    private int ratio = 10;//兑换比例
    /**
     * 游戏角色信息
     */
    private PlayerInfo roleInfo;
    public String appid;
    /**
     * Channel user id from the first login success in this process; a later success with a
     * different id restarts the app.
     */
    private String puid;
    Activity mContext;
    /**
     * Holds the callbacks from the latest pay and login calls. Each new call replaces them, so
     * results of an earlier request go to the newer callback.
     */
    private Response<Null> payMResponse;
    private Response<String> loginMResponse;
    //退出管理类
    private YW.IExitStrategy mIExitStrategy;

    public static SDKCore getInstance() {
        // Created on the first call and returned on every later one.
        if (instance == null) {
            instance = new SDKCore();
        }
        return instance;
    }

    /**
     * 添加角色信息到pay上
     *
     */
    private void addRoleInfoToPay() {
        // With no submitted role, placeholder values are sent so the pay request still carries
        // role_name, server_name and server_id.
        if (roleInfo == null) {
            netMap.put("role_name", "无");
            netMap.put("server_name", "无");
            netMap.put("server_id", "0");
        } else {
            // An empty role or server name falls back to the placeholder "无". The server id is
            // always sent as text, e.g. 5 becomes "5".
            if (TextUtils.isEmpty(roleInfo.getRoleName())) {
                netMap.put("role_name", "无");
            } else {
                netMap.put("role_name", roleInfo.getRoleName());
            }
            if (TextUtils.isEmpty(roleInfo.getServerName())) {
                netMap.put("server_name", "无");
            } else {
                netMap.put("server_name", roleInfo.getServerName());
            }
            netMap.put("server_id", roleInfo.getServerID() + "");
        }
    }

    /**
     * 初始化参数
     *
     * @param mActivity
     */
    private void getChannelAndAppid(Activity mActivity) {
        // Both values come from the app's manifest meta-data; sdk_channel is a fixed value for
        // every request from this adapter.
        appid = SDKTools.getMetaData(mActivity, "YW_APPID");
        String channel = SDKTools.getMetaData(mActivity, "YW_CHANNEL");
        netMap.put("appid", appid);
        netMap.put("sdk_channel", "sdkyijie");
        netMap.put("channel_id", channel);
        // A missing channel params object only shows a toast and initialisation goes on. The toast
        // uses mContext, so init must assign it before calling here.
        if (SDKTools.getParamsJSONObject(mActivity) == null) {
            Toast.makeText(mContext, "渠道参数读取出错！！！", Toast.LENGTH_LONG).show();
        }
    }

    private void initSDK(final Activity mActivity) {
        SFOnlineHelper.onCreate(mActivity, new SFOnlineInitListener() {
            @Override
            public void onResponse(String tag, String msg) {
                // Only logs the result; neither outcome changes any field.
                if (tag.equalsIgnoreCase("success")) {
                    Log.e(SDKConstant.LOG_TAG, "=== 易接sdk 初始化成功===");
                } else if (tag.equalsIgnoreCase("fail")) {
                    Log.e(SDKConstant.LOG_TAG, "=== 易接sdk 初始化失败：tag:" + tag + " value:" + msg + "===");
                }

            }
        });

        SFOnlineHelper.setLoginListener(mActivity, new SFOnlineLoginListener() {

            @Override
            public void onLoginSuccess(SFOnlineUser user, Object obj) {
                // Ignores a login success after a logout the game asked for, and any login success
                // after a channel-initiated logout, since the process is about to restart.
                if (isInvokeLogout) {
                    return;
                }
                if (isLogout) {
                    Log.e(SDKConstant.LOG_TAG, "=== 易接sdk 登出回调到登录了===");
                    return;
                }
                String channelUserId = user.getChannelUserId();
                String productCode = user.getProductCode();
                String channelId = user.getChannelId();
                String token = user.getToken();
                // A success for a different channel account than the first one restarts the app
                // from its launch intent and ends the process. The first login, or one with the
                // same id, goes on normally.
                if (!TextUtils.isEmpty(puid) && !TextUtils.equals(puid, channelUserId)) {
                    //puid已存在但与渠道内的Uid不一致, 重启游戏
                    Intent mStartActivity = mContext.getBaseContext().getPackageManager().getLaunchIntentForPackage(mContext.getBaseContext().getPackageName());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(mStartActivity);
                    mContext.finish();
                    System.exit(0);
                    return;
                }
                // Login fields go into netMap so later pay requests carry the user and token;
                // handleLoginResult then reports to the game through loginMResponse.
                puid = channelUserId;
                netMap.put("sdk_appid", productCode);
                netMap.put("puid", channelUserId);
                netMap.put("sdk_channel_id", channelId);
                netMap.put("pToken", token);
                SDKTools.handleLoginResult(mContext, netMap, loginMResponse);
            }

            @Override
            public void onLoginFailed(String msg, Object obj) {
                Log.e(SDKConstant.LOG_TAG, "=== 易接sdk 登录失败，msg：" + msg + "===");

                //登录失败
                if (loginMResponse != null) {
                    // The game gets a fixed message; the SDK's own msg only goes to the log.
                    loginMResponse.onFailure("登录失败");
                }
            }

            @Override
            public void onLogout(Object obj) {
                /**
                 * 检测 isInvokeLogout
                 * 不是我们调用的易接sdk logout方法才重启游戏
                 */
                if (isInvokeLogout) {
                    return;
                }
                Log.e(SDKConstant.LOG_TAG, "=== 易接sdk 登出===");
                /**
                 * 登出后延迟跳转到初始界面，并退出当前进程
                 */
                isLogout = true;
                Handler mHandler = new Handler(mContext.getMainLooper());
                // After one second the launch activity is started with CLEAR_TOP, this activity is
                // finished and the process is killed, so the game starts again from its entry
                // screen.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        Intent mStartActivity = mContext.getBaseContext().getPackageManager().getLaunchIntentForPackage(mContext.getBaseContext().getPackageName());
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(mStartActivity);
                        mContext.finish();
                        System.exit(0);
                    }
                }, 1000);
            }
        });


    }

    @Override
    public Config getConfig() {
        Config config = new Config();
        config.setSupportFloat(true);//true 或者 false  是否支持浮窗
        config.setSupportLogin(true);//true 或者 false  是否支持登录
        config.setSupportPay(true);//true 或者 false  是否支持支付
        // Switching accounts is declared unsupported, matching the empty switchAccount below.
        config.setSupportSwitchAccount(false);//true 或者 false  是否支持切换账号
        return config;
    }

    @Override
    public void init(Activity activity, String appKey) {
        // Must be assigned first: getChannelAndAppid shows its toast on mContext, and every later
        // SDK call uses it.
        mContext = activity;
        getChannelAndAppid(activity);
        initSDK(activity);
    }

    @Override
    public void onActivityCreate(Activity activity) {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityResume() {
        // Lifecycle calls are forwarded with the activity saved by init, so init must have run
        // before these.
        SFOnlineHelper.onResume(mContext);
    }

    @Override
    public void onActivityPause() {
        SFOnlineHelper.onPause(mContext);
    }

    @Override
    public void onActivityReStart() {
        SFOnlineHelper.onRestart(mContext);
    }

    @Override
    public void onActivityStop() {
        SFOnlineHelper.onStop(mContext);
    }

    @Override
    public void onActivityDestroy() {
        isLogined = false;
        SFOnlineHelper.onDestroy(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void setExitStrategy(
            YW.IExitStrategy iExitStrategy) {
        // Used by tryExit. Without a strategy, the adapter kills the process itself and nothing
        // shows a dialog when the channel has no exit screen.
        this.mIExitStrategy = iExitStrategy;
    }

    @Override
    public void tryExit(Activity activity) {
        //渠道没有提供退出界面时由游戏显示退出对话框
        SFOnlineHelper.exit(mContext, new SFOnlineExitListener() {
            @Override
            public void onSDKExit(boolean status) {
                // A true status finishes the activity at once; one second later the strategy
                // decides how to quit, or, with none set, the process is killed. A false status
                // does nothing.
                if (status) {
                    mContext.finish();
                    Handler mHandler = new Handler(mContext.getMainLooper());
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            if (mIExitStrategy != null) {
                                mIExitStrategy.onExitDirectly();
                            } else {
                                mContext.finish();
                                System.exit(0);
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onNoExiterProvide() {
                // When the channel offers no exit screen, the game is asked to show its own dialog
                // through the strategy; with no strategy set, nothing happens.
                if (mIExitStrategy != null) {
                    mIExitStrategy.onShowExitDialog();
                }
            }
        });
    }

    @Override
    public void login(Response<String> response) {
        this.loginMResponse = response;
        // Clearing the flag re-enables the login and logout callbacks that logout() had muted.
        isInvokeLogout = false;
        SFOnlineHelper.login(this.mContext, "Login");
    }

    @Override
    public void logout() {
        // Set before the SDK call so the logout callback it triggers does not restart the game.
        isInvokeLogout = true;
        System.out.println("yijie isInvokeLogout");
        SFOnlineHelper.logout(mContext, "LoginOut");
    }

    @Override
    public void switchAccount(Response<String> response) {

    }

    @Override
    public void submitPlayerInfo(PlayerInfo gameRoleInfo, Response<String> response) {
        System.out.println("submitPlayerInfo userExtraData:" + gameRoleInfo);
        // The game is told of success at once, before any data goes to the SDK and even when
        // gameRoleInfo is null.
        if (response != null) {
            response.onSuccess("游戏信息提交成功");
        }
        //添加角色信息相关参数到pay上
        if (gameRoleInfo != null) {
            // Stored for addRoleInfoToPay, so later orders carry this role's name and server.
            roleInfo = gameRoleInfo;
            String vip = gameRoleInfo.getVip();
            if (TextUtils.isEmpty(vip)) {
                vip = "0";
            }
            // Zone id is fixed at "2" here and in the JSON below; the server name is passed as the
            // zone name.
            SFOnlineHelper.setRoleData(mContext, gameRoleInfo.getRoleID(), gameRoleInfo.getRoleName(), gameRoleInfo.getRoleLevel(), "2",
                    gameRoleInfo.getServerName());
            JSONObject obj = new JSONObject();
            try {
                // Values are normalised: a non-numeric role id becomes "0", and a level or vip
                // that is non-numeric or "0" becomes "1". For example, vip "" becomes "0" and then
                // "1", and level "abc" becomes "1".
                obj.put("roleId", isNum(gameRoleInfo.getRoleID()) ? gameRoleInfo.getRoleID() : "0");
                obj.put("roleName", gameRoleInfo.getRoleName());
                obj.put("roleLevel", isNum(gameRoleInfo.getRoleLevel()) && !"0".equals(gameRoleInfo.getRoleLevel()) ? gameRoleInfo.getRoleLevel() : "1");
                obj.put("zoneId", "2");
                obj.put("zoneName", gameRoleInfo.getServerName());
                obj.put("balance", gameRoleInfo.getMoneyNum() + "");
                obj.put("vip", isNum(vip) && !"0".equals(vip) ? vip : "1");
                obj.put("partyName", "无帮派");
                obj.put("roleCTime", gameRoleInfo.getRoleCTime() + "");
                obj.put("roleLevelMTime", "0");

                // The data type picks the event: create role, level up (which also stamps the
                // change time in seconds), or, for any other type, entering the server.
                if (PlayerInfo.TYPE_CREATE_ROLE == gameRoleInfo.getDataType()) {//创角
                    SFOnlineHelper.setData(mContext, "createrole", obj.toString());
                } else if (PlayerInfo.TYPE_LEVEL_UP == gameRoleInfo.getDataType()) {//升级
                    obj.put("roleLevelMTime", System.currentTimeMillis() / 1000 + "");
                    SFOnlineHelper.setData(mContext, "levelup", obj.toString());
                } else {//进入游戏
                    SFOnlineHelper.setData(mContext, "enterServer", obj.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void pay(final Order order, Response<Null> response) {
        /**
         * 支付意向
         * 支付成功以后
         * 调用mPayResponse.onSuccess(new Null());
         * 调用mPayResponse.onFailure(String message);
         */
        System.out.println("order : " + order.toString());
        // Kept for the asynchronous steps below; the next pay call replaces it.
        this.payMResponse = response;

        // 第一步向自己服务器架设订单, 获取orderID
        final HttpTask task = new HttpTask();
        // Order fields are merged into netMap; if that fails, payment stops here with a toast.
        if (!task.addDataToMap(order, netMap)) {
            Toast.makeText(this.mContext, "支付参数异常", Toast.LENGTH_LONG).show();
            return;
        }

        //开始拼装支付网络请求参数,将map转换成字符串开始网络访问支付接口拿到订单号
        addRoleInfoToPay();
        String urlOrder = SDKConstant.PAY_URL + task.montagingPayChar(netMap);
        System.out.println("payUrl = " + urlOrder);

        // A dialog the user cannot cancel is shown during the request; SDKTools.timeTast is given
        // it as the timeout watcher.
        final ProgressDialog dialog = ProgressDialog.show(mContext, "正在加载", "正在加载,请稍后", false, false);
        //开始超时检测器
        SDKTools.timeTast(mContext, dialog);
        //开始网络访问callBack
        task.httpForNet(mContext, urlOrder, new IInfoListener() {
            @Override
            public void onGetData(String data) {
                // Dismissed only if still showing, since it may already have been closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // 展示支付请求过程中的数据包
                System.out.println("data = " + data);
                // Parses the server reply into a map; its order_id and notify_url are passed on to
                // startPay.
                Map<String, String> infoMap = task.analyzingPayData(data);
                // Payment starts only when the server response yields a non-empty order_id.
                // Otherwise a toast is shown and payMResponse fails.
                if (infoMap != null && !TextUtils.isEmpty(infoMap.get("order_id"))) {
                    //这里需要开始支付流程了
                    startPay(order, infoMap);
                } else {
                    Toast.makeText(mContext, "中间件支付下单错误，请检查参数", Toast.LENGTH_LONG).show();
                    if (payMResponse != null) {
                        payMResponse.onFailure("中间件支付下单错误");
                    }
                }
            }
        });

    }

    final void startPay(Order order, Map<String, String> infoMap) {
        String goodName_main = order.getProductName();
        // A product name without a leading number gets a quantity prefix: money / 100 * ratio,
        // using integer division. For example, money "650" with ratio 10 gives 650 / 100 = 6, then
        // 6 * 10 = 60, so the name becomes "60" plus the product name. A name such as "60元宝" is
        // left as is.
        if (!startWithNum(goodName_main)) {
            //判断兑换比例
            if (isNum(order.getRatio()) && Integer.parseInt(order.getRatio()) != 0) {
                ratio = Integer.parseInt(order.getRatio());
            }
            goodName_main = (Integer.parseInt(order.getMoney()) / 100 * ratio + order.getProductName());
        }
        Log.e(SDKConstant.LOG_TAG, "productName：" + goodName_main);
        // The amount is the order's money as an int, with a count of 1. The server's order_id and
        // notify_url tie this charge to the order created in pay.
        SFOnlineHelper.pay(mContext, Integer.parseInt(order.getMoney()), goodName_main, 1, infoMap.get("order_id"), infoMap.get("notify_url"), new SFOnlinePayResultListener() {

            @Override
            public void onSuccess(String result) {
                //支付成功
                if (payMResponse != null) {
                    payMResponse.onSuccess(new Null());
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.e(SDKConstant.LOG_TAG, "=== 易接sdk 支付失败，msg：" + msg + "===");
                //支付失败
                if (payMResponse != null) {
                    payMResponse.onFailure("支付失败");
                }

            }

            @Override
            public void onOderNo(String orderno) {

            }
        });
    }

    /**
     * 判断是否为整数
     *
     * @param s
     * @return true 代表是整数 ， false 代表不是整数
     */
    private boolean isNum(String s) {
        // Null or empty is not a number. Otherwise only the digits 0 to 9 pass, so "12" gives true
        // while "-1" and "1.5" give false.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(s).matches();
    }

    /**
     * 字符串开头是不是数字
     *
     * @param s
     * @return true 代表以数字开头
     */
    private boolean startWithNum(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // True when the text starts with one or more digits, whatever follows: "60元宝" gives true
        // and "元宝60" gives false.
        return Pattern.compile("^(\\d+)(.*)").matcher(s).matches();
    }

    @Override
    public void wxLoginCallBack(Intent intent) {

    }

    @Override
    public void wxLoginCallBack(Intent intent, Activity activity) {

    }

    public interface IConfirmInterface {
        public void onFnished();
    }


}
