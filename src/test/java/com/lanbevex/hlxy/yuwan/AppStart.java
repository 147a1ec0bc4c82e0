package com.lanbevex.hlxy.yuwan;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.dratedex.sdk.server.LoginPayServer;
import com.dratedex.sdk.util.SDKTools;
import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start, under Robolectric as its Android host (README: the start command). It starts
 * the login and pay server replacement, launches Splash as the launcher does, lets the splash end,
 * and on the MainActivity that opens makes the calls that Unity's scripts make, printing every log
 * line: the channel SDK stand-in's and the messages that Unity receives.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        // Robolectric log lines go to standard output, so the run prints everything the app logs.
        ShadowLog.stream = System.out;
        // The server takes the manifest's Appsecret meta-data, and the app reaches it as an HTTP
        // proxy.
        LoginPayServer server = LoginPayServer.start(
                SDKTools.getMetaData(RuntimeEnvironment.getApplication(), "Appsecret"));
        server.useAsHttpProxy();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), Splash.class);
            Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
            // Moves the clock past the splash so it starts MainActivity.
            ShadowLooper.idleMainLooper(SFOnlineSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
            MainActivity game = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();

            game.Login();
            // Each wait runs the main looper until the reply is logged, because the next call
            // depends on it.
            AppTestSupport.awaitLog("Unity", "token=");
            game.UpdatePlayerInfo("1000 1700000000 10001 12 hero 1 S1 3");
            AppTestSupport.awaitLog("SFOnlineHelper", "setData enterServer");
            game.Pay("p60 600 60 x_10001 10001 hero 12 ext");
            AppTestSupport.awaitLog("SFOnlineHelper", "pay ");
            game.Exit();
            ShadowLooper.idleMainLooper();
            // Exit shows a dialog; pressing its positive button lets the game finish.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            System.out.println("game finished: " + game.isFinishing());
        } finally {
            // Stops the server even when a wait times out.
            server.stop();
        }
    }
}
