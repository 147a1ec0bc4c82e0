/*
 * Bridges the Unity game to the YW middleware. Activity lifecycle callbacks are forwarded to the
 * YW singleton. Login, payment, role reports and exit requests from the game run on the UI thread
 * and are passed to YW. Login tokens go back to Unity as an ON_LOGIN message. Payments become a
 * signed Order whose sign is the MD5 hex of a fixed-order key string ending in the app secret. The
 * manifest values read in onCreate are used by the later calls, so onCreate must run before Login
 * or Pay.
 */
package com.lanbevex.hlxy.yuwan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.unity3d.player.UnityPlayer;
import com.dratedex.middleware.Null;
import com.dratedex.middleware.Order;
import com.dratedex.middleware.PlayerInfo;
import com.dratedex.middleware.Response;
import com.dratedex.middleware.YW;
import com.lanbevex.hlxy.CommonActivityWithJPush;
import com.lanbevex.hlxy.MessageType;
import com.lanbevex.hlxy.U3DInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends CommonActivityWithJPush {
    private String gameName;
    private String channgle;
    private String mAppsecret;
    private String notify_url;
    private String appkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app key is read first because YW.init needs it, and init runs before the other YW
        // calls here, which register the activity, hand over the launch intent and install the
        // exit strategy.
        appkey = getManifestMeta(this, "APPKEY");
        YW.getInstance().init(this, appkey);
        YW.getInstance().onActivityCreate(this);
        YW.getInstance().wxLoginCallBack(getIntent(), this);
        YW.getInstance().setExitStrategy(mIExitStrategy);
        // These values feed later calls: channgle prefixes the login reply, gameName and
        // mAppsecret go into the payment signature, and notify_url is set on each order.
        gameName = getManifestMeta(this, "GameName");
        channgle = getManifestMeta(this, "Channgle");
        mAppsecret = getManifestMeta(this, "Appsecret");
        notify_url = getManifestMeta(this, "PAY_URL");
        Print("SDKINIT-------------------" + gameName + " " + channgle + " " + appkey + " " + notify_url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        YW.getInstance().onActivityStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YW.getInstance().onActivityReStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        YW.getInstance().onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YW.getInstance().onActivityDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YW.getInstance().onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YW.getInstance().onActivityPause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity by itself; YW.tryExit decides and
        // answers through mIExitStrategy.
        YW.getInstance().tryExit(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YW.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void Login() {
        super.Login();
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YW.getInstance().login(new Response<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Example: channel 7 and token abc give "r=7&token=abc". A failed login
                        // sends nothing to the game.
                        String sendStr = "r=" + channgle + "&token=" + s;
                        U3DInterface.SendMessage(MessageType.ON_LOGIN, sendStr);
                    }

                    @Override
                    public void onFailure(String s) {
                    }
                });
            }
        });
    }

    @Override
    public void Pay(final String payInfo) {
        super.Pay(payInfo);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // payInfo must hold at least eight space-separated tokens: product id, money, coin
                // count, an underscore-joined user field, role id, role name, numeric role level
                // and extension. Fewer tokens throw ArrayIndexOutOfBoundsException, and a
                // non-numeric level throws NumberFormatException.
                String[] buyInfo = payInfo.split(" ");
                // Only the part after the first underscore becomes the uid, so "x_42" gives uid
                // 42. A field without an underscore throws.
                String[] usInfo = buyInfo[3].split("_");
                Order order = new Order();
                order.setProductId(buyInfo[0]);
                order.setProductName("元宝");//商品名称
                // A "0" is appended to the money token, so money 6 reads as 60 coins, in line with
                // the ratio of 10 set below.
                order.setProductDesc("购买了" + buyInfo[1] + "0个元宝");//商品描述
                order.setMoney(buyInfo[1]);//价格
                order.setRatio("10");
                order.setCoinNum(buyInfo[2]);
                order.setUid(usInfo[1]);
                order.setGameName(gameName);
                order.setRoleId(buyInfo[4]);
                order.setRoleName(buyInfo[5]);
                order.setRoleLevel(Integer.parseInt(buyInfo[6]));
                // The order id is the fixed prefix plus the current time in milliseconds. It must
                // be set before getSignString, which reads it.
                order.setOrderID("11857" + System.currentTimeMillis());
                Print("我的订单号是：" + "11857" + System.currentTimeMillis());
                String srcsign = getSignString(order);
                // Extension and notify URL are set after signing and are not part of the signed
                // string.
                String sign = encryption(srcsign);
                Print("sign=" + sign);
                order.setSign(sign);
                order.setExtension(buyInfo[7]);
                order.setNotify_url(notify_url);
                // Both payment outcomes are ignored here.
                YW.getInstance().pay(order, new Response<Null>() {
                    @Override
                    public void onSuccess(Null aNull) {
                    }

                    @Override
                    public void onFailure(String s) {
                    }
                });
            }
        });
    }

    /**
     * Builds a PlayerInfo of the given report type from the current role and server values and
     * submits it. balance, roleCTime and zoneId are parsed from strings, so a non-numeric value
     * throws before anything is sent.
     */
    private void Submit(int type) {
        PlayerInfo playerInfo = new PlayerInfo();
        playerInfo.setDataType(type);
        //游戏币余额
        playerInfo.setMoneyNum(Integer.parseInt(balance));
        //角色创建时间
        playerInfo.setRoleCTime(Long.parseLong(roleCTime));
        //角色ID
        playerInfo.setRoleID(roleId);
        //角色等级
        playerInfo.setRoleLevel(roleLevel);
        //角色名称
        playerInfo.setRoleName(roleName);
        //服id
        playerInfo.setServerID(Integer.parseInt(zoneId));
        //服名称
        playerInfo.setServerName(zoneName);
        //VIP等级
        playerInfo.setVip(vip);
        YW.getInstance().submitPlayerInfo(playerInfo, new Response<String>() {
            @Override
            public void onSuccess(String s) {
                Print("成功提交數據");
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    @Override
    public void UpdatePlayerInfo(String s) {
        super.UpdatePlayerInfo(s);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Two reports are sent in this order: select server, then enter game.
                Submit(PlayerInfo.TYPE_SELECT_SERVER);
                Submit(PlayerInfo.TYPE_ENTER_GAME);
            }
        });
    }

    @Override
    public void UpdateLevel(int level) {
        super.UpdateLevel(level);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Submit(PlayerInfo.TYPE_LEVEL_UP);
            }
        });
    }

    @Override
    public void CreateRole(String s) {
        super.CreateRole(s);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Submit(PlayerInfo.TYPE_CREATE_ROLE);
            }
        });
    }

    @Override
    public void Exit() {
        YW.getInstance().tryExit(this);
    }


    /**
     * After tryExit, YW calls one of these methods: either ask the player or close at once.
     */
    private YW.IExitStrategy mIExitStrategy = new YW.IExitStrategy() {
        @Override
        public void onShowExitDialog() {
            // The dialog is posted to the main looper so that it is built on the main thread.
            Handler mHandler = new Handler(getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("您确定要退出吗?");
                    builder.setPositiveButton("确定", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only a confirmed exit sends the exit report before finishing;
                            // onExitDirectly finishes without it.
                            Submit(PlayerInfo.TYPE_EXIT_GAME);
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.setNegativeButton("取消", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }

        @Override
        public void onExitDirectly() {
            finish();
        }
    };

    /**
     * Returns the MD5 digest of plain as 32 lowercase hex characters, or an empty string if MD5 is
     * unavailable. Each signed byte is shifted into 0–255 and padded to two digits: byte -1
     * becomes 255, written ff, and byte 5 becomes 05. getBytes uses the platform default charset.
     */
    public String encryption(String plain) {
        String re_md5 = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plain.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            re_md5 = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return re_md5;
    }

    /**
     * Joins the order fields in a fixed order as key=value pairs separated by &, URL-encoding only
     * the game and product names in UTF-8, and appends the app secret last. The result is what
     * encryption hashes. Returns an empty string if UTF-8 encoding is refused.
     */
    public String getSignString(Order order) {
        String re_sring = "";
        try {
            re_sring += "GameName=" + URLEncoder.encode(order.getGameName(), "utf-8");
            re_sring += "&money=" + order.getMoney();
            re_sring += "&orderID=" + order.getOrderID();
            re_sring += "&productId=" + order.getProductId();
            re_sring += "&productName=" + URLEncoder.encode(order.getProductName(), "utf-8");
            re_sring += "&uid=" + order.getUid();
            re_sring += "&appsecret=" + mAppsecret;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            re_sring = "";
        }
        return re_sring;
    }

}
