/*
 * Robolectric tests that drive MainActivity through the YW middleware and check what reaches the
 * channel helper and the local HTTPS login and pay server, mostly by reading logcat lines, toasts
 * and dialogs. setUp clears YW, starts a server holding the app's Appsecret meta-data, routes the
 * JVM's HTTPS through it and only then builds the activity; tearDown stops the server and sets
 * payments back to unpaid. The paid flag is static, so a test that sets it must rely on tearDown
 * to reset it.
 */
package com.lanbevex.hlxy.yuwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.dratedex.middleware.Config;
import com.dratedex.middleware.Order;
import com.dratedex.middleware.Response;
import com.dratedex.middleware.YW;
import com.dratedex.sdk.server.LoginPayServer;
import com.dratedex.sdk.util.SDKTools;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Answers login at /1.0/pay/user/userinfo and orders at /1.0/pay/order/unifiedorder; a new one
     * is started for each test.
     */
    private LoginPayServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity game;

    @Before
    public void setUp() throws Exception {
        // Leaves YW uninitialised, as callsBeforeInitThrow shows, so the activity's own setup
        // performs the init that initReadsTheMetaDataAndTheChannelParameters waits for.
        AppTestSupport.resetYW();
        // The server accepts an order only if sign equals MD5(src_sign + "&appsecret=" + secret),
        // so it needs the same Appsecret the app reads; otherwise every order gets "bad sign".
        server = LoginPayServer.start(SDKTools.getMetaData(RuntimeEnvironment.getApplication(), "Appsecret"));
        // Sets https.proxyHost/Port and the default SSL socket factory, so the app's fixed HTTPS
        // URLs tunnel to the loopback server and its self-signed certificate is trusted; this
        // comes before the activity is built.
        server.useAsHttpProxy();
        // setup() runs create, start and resume, which produce the onCreate and onResume lines
        // that lifecycleReachesTheChannel expects first.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        game = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // paid is static in SFOnlineHelper, so a test that set it would otherwise leave later
        // payments succeeding.
        SFOnlineHelper.setPaid(false);
    }

    @Test
    public void initReadsTheMetaDataAndTheChannelParameters() throws Exception {
        assertEquals("SDKINIT-------------------hlxy yuwan local-app-key https://api.paygate.example/1.0/pay/notify",
                AppTestSupport.awaitLog("U3D", "SDKINIT"));
        AppTestSupport.awaitLog("YUWAN_MIDDLEWARE", "初始化成功");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertSame(game, UnityPlayer.currentActivity);
    }

    @Test
    public void callsBeforeInitThrow() throws Exception {
        AppTestSupport.resetYW();
        try {
            YW.getInstance().login(null);
            fail("login before init");
        } catch (IllegalArgumentException e) {
            assertEquals("please init first", e.getMessage());
        }
    }

    @Test
    public void loginSendsTheServerTokenToUnity() throws Exception {
        game.Login();
        String message = AppTestSupport.awaitLog("Unity", "OnLogin");
        assertTrue(message, message.matches("U3DInterface\\.OnLogin r=yuwan&token=[0-9a-f-]{36}"));
    }

    @Test
    public void refusedOrUnreachableLoginReachesOnFailure() throws Exception {
        // The map has no "appid" and carries the token as "pToken", so the server's check in
        // LOGIN_PARAMS order stops at "appid" and answers code 1; the test expects that refusal to
        // arrive as "failure 登录取消".
        Map<String, String> netMap = new HashMap<String, String>();
        netMap.put("channel_id", "yuwan");
        netMap.put("sdk_channel", "sdkyijie");
        netMap.put("puid", "local-guest");
        netMap.put("sdk_appid", "local-product");
        netMap.put("sdk_channel_id", "local-channel");
        netMap.put("pToken", "token");
        SDKTools.handleLoginResult(game, netMap, logging("LoginTest"));
        assertEquals("failure 登录取消", AppTestSupport.awaitLog("LoginTest", ""));
        // Once the proxy socket is closed the request can't connect at all, a different failure
        // that is expected as "failure 未知错误".
        server.stop();
        SDKTools.handleLoginResult(game, netMap, logging("LoginTest"));
        assertEquals("failure 未知错误", AppTestSupport.awaitLog("LoginTest", "未知错误"));
    }

    @Test
    public void payStartsTheChannelPaymentOfTheServerOrder() throws Exception {
        // The channel is expected to get price 600 and item "60元宝"; since paid is false,
        // SFOnlineHelper answers onFailed("unpaid"), which the middleware logs as a failed
        // payment.
        game.Pay("p60 600 60 x_10001 10001 hero 12 ext");
        assertTrue(AppTestSupport.awaitLog("SFOnlineHelper", "pay ").startsWith("pay 600 60元宝 x1 order="));
        AppTestSupport.awaitLog("YUWAN_MIDDLEWARE", "支付失败，msg：unpaid");
    }

    @Test
    public void orderMissingAFieldShowsAnErrorAndSendsNothing() {
        // The double space leaves the second field empty, which must stop the payment with a toast
        // before any dialog is shown.
        game.Pay("p60  60 x_10001 10001 hero 12 ext");
        assertEquals("支付参数异常", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongSignStartsNoChannelPayment() throws Exception {
        Order order = order("元宝");
        // Overwrites the sign that order() computed with one that doesn't come from the app's own
        // signing, so no channel "pay " line may appear.
        order.setSign("0123456789abcdef0123456789abcdef");
        YW.getInstance().pay(order, null);
        AppTestSupport.await("the order error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("中间件支付下单错误，请检查参数", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("SFOnlineHelper").toString(),
                ShadowLog.getLogsForTag("SFOnlineHelper").stream().noneMatch(item -> item.msg.startsWith("pay ")));
    }

    @Test
    public void paidOrderKeepsANameThatStartsWithItsAmount() throws Exception {
        // With paid set, SFOnlineHelper calls onSuccess with the order's callback info, so the
        // Response logs a line starting with "success".
        SFOnlineHelper.setPaid(true);
        YW.getInstance().pay(order("6元宝"), logging("PayTest"));
        assertTrue(AppTestSupport.awaitLog("SFOnlineHelper", "pay ").startsWith("pay 600 6元宝 x1 order="));
        assertTrue(AppTestSupport.awaitLog("PayTest", "").startsWith("success"));
    }

    @Test
    public void playerDataReachesTheChannel() throws Exception {
        // Expected setData calls: two identical enterServer lines from UpdatePlayerInfo, then one
        // createrole and one levelup, four in total.
        game.UpdatePlayerInfo("1000 1700000000 hero-1 0 hero 3 S3 0");
        game.CreateRole("0 1700000000 77 1 hero 3 S3 2");
        game.UpdateLevel(13);
        List<String> sent = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SFOnlineHelper")) {
            if (item.msg.startsWith("setData ")) {
                sent.add(item.msg.substring("setData ".length()));
            }
        }
        assertEquals(4, sent.size());
        assertEquals(sent.get(0), sent.get(1));
        JSONObject enter = json(sent.get(0), "enterServer");
        assertEquals(Arrays.asList("0", "hero", "1", "2", "S3", "1000", "1", "1700000000", "0"),
                Arrays.asList(enter.getString("roleId"), enter.getString("roleName"),
                        enter.getString("roleLevel"), enter.getString("zoneId"), enter.getString("zoneName"),
                        enter.getString("balance"), enter.getString("vip"), enter.getString("roleCTime"),
                        enter.getString("roleLevelMTime")));
        JSONObject created = json(sent.get(2), "createrole");
        assertEquals("77 1 2", created.getString("roleId") + " " + created.getString("roleLevel") + " "
                + created.getString("vip"));
        JSONObject levelUp = json(sent.get(3), "levelup");
        assertEquals("13", levelUp.getString("roleLevel"));
        // UpdatePlayerInfo sends roleLevelMTime "0", whereas the level-up must carry a real time.
        assertNotEquals("0", levelUp.getString("roleLevelMTime"));
    }

    @Test
    public void exitAsksThenSendsTheExitDataAndFinishes() {
        // The first dialog's negative button must close it and leave the activity running.
        game.onBackPressed();
        ShadowLooper.idleMainLooper();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要退出吗?", shadowOf(asked).getMessage().toString());
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(game.isFinishing());

        game.Exit();
        ShadowLooper.idleMainLooper();
        AlertDialog confirmed = ShadowAlertDialog.getLatestAlertDialog();
        assertNotEquals(asked, confirmed);
        // The exit data is printed to System.out rather than logged, so stdout is captured for the
        // click; finally restores it even if the click throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            confirmed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("PlayerInfo{dataType=5,"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void ownLogoutIsIgnoredAndLoginWorksAfterIt() throws Exception {
        // SFOnlineHelper logs "logout LoginOut" and calls the listener's onLogout; idling two
        // seconds lets any posted finish or restart run before the checks.
        YW.getInstance().logout();
        AppTestSupport.awaitLog("SFOnlineHelper", "logout LoginOut");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());

        game.Login();
        AppTestSupport.awaitLog("Unity", "OnLogin");
    }

    @Test
    public void lifecycleReachesTheChannel() {
        // Each SFOnlineHelper line begins with its call's name, so the first word is enough to
        // check the order; the helper logs no onStart, so none is expected.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SFOnlineHelper")) {
            calls.add(item.msg.split(" ")[0]);
        }
        assertEquals(Arrays.asList("onCreate", "onResume", "onPause", "onStop", "onRestart", "onResume",
                "onPause", "onStop", "onDestroy"), calls);
    }

    @Test
    public void configReportsTheCoreCapabilities() {
        Config config = YW.getInstance().getConfig();
        assertEquals(Arrays.asList(true, true, true, false, false),
                Arrays.asList(config.isSupportLogin(), config.isSupportPay(), config.isSupportFloat(),
                        config.isSupportSwitchAccount(), config.isSupportLogout()));
    }

    /**
     * Builds a valid order: the ID ends in System.nanoTime() to differ per call, and the sign
     * comes from the activity's own getSignString and encryption, so the server's MD5 check
     * passes.
     */
    private Order order(String productName) {
        Order order = new Order();
        order.setProductId("p60");
        order.setProductName(productName);
        order.setMoney("600");
        order.setRatio("0");
        order.setUid("10001");
        order.setGameName("hlxy");
        order.setRoleId("10001");
        order.setOrderID("11857" + System.nanoTime());
        order.setSign(game.encryption(game.getSignString(order)));
        return order;
    }

    /**
     * Turns each callback into an info line on the given tag, which the tests then read with
     * AppTestSupport.awaitLog.
     */
    private static <T> Response<T> logging(final String tag) {
        return new Response<T>() {
            @Override
            public void onSuccess(T t) {
                Log.i(tag, "success " + t);
            }

            @Override
            public void onFailure(String message) {
                Log.i(tag, "failure " + message);
            }
        };
    }

    /**
     * Each setData line is "key json", for example "levelup {...}"; the key and its space are
     * checked and cut off before parsing.
     */
    private static JSONObject json(String sent, String key) throws Exception {
        assertTrue(sent, sent.startsWith(key + " "));
        return new JSONObject(sent.substring(key.length() + 1));
    }
}
