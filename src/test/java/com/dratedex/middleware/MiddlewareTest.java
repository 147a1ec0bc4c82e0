/*
 * Robolectric tests for the middleware: YWApplication forwarding lifecycle calls to a plugin that
 * prints them, ComponentFactory naming a missing class in its error, and YWLog honouring the debug
 * switch. Debug is switched off after each test so that enabling it does not leak into later
 * tests.
 */
package com.dratedex.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiddlewareTest {

    @After
    public void tearDown() {
        YW.enableDebug(false);
    }

    @Test
    public void applicationForwardsLifecycleToSdkApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YWApplication);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer because the plugin reports each callback by printing,
        // and finally restores it even if a callback throws.
        System.setOut(new PrintStream(printed, true));
        try {
            YWApplication application = new YWApplication();
            application.attachBaseContext(RuntimeEnvironment.getApplication());
            application.onCreate();
            application.onConfigurationChanged(new Configuration());
        } finally {
            System.setOut(out);
        }
        // Expects one printed line per callback in call order (attach, create, configuration
        // change), with \R splitting on any line break.
        assertEquals(Arrays.asList("SDKApplication onProxyAttachBaseContext",
                "SDKApplication onProxyCreate", "SDKApplication onProxyConfigurationChanged"),
                Arrays.asList(printed.toString().trim().split("\\R")));
    }

    @Test
    public void missingPluginClassIsNamedInTheError() {
        try {
            ComponentFactory.getObjByClassName("com.dratedex.sdk.Missing");
        } catch (IllegalArgumentException e) {
            // The message is the prefix "illegal argument:classname = " followed by the requested
            // name.
            assertEquals("illegal argument:classname = com.dratedex.sdk.Missing", e.getMessage());
            return;
        }
        // Reached only when no IllegalArgumentException was thrown.
        throw new AssertionError("no error for a missing class");
    }

    @Test
    public void debugLogsAppearOnlyWhenEnabled() {
        logAtEveryLevel("off");
        YW.enableDebug(true);
        logAtEveryLevel("on");
        List<String> logged = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YWLogTest")) {
            logged.add(item.type + " " + item.msg);
        }
        // With debug off only the error line is logged, and with it on all five levels appear, in
        // call order d, e, i, v, w.
        assertEquals(Arrays.asList(Log.ERROR + " off", Log.DEBUG + " on", Log.ERROR + " on",
                Log.INFO + " on", Log.VERBOSE + " on", Log.WARN + " on"), logged);
    }

    private static void logAtEveryLevel(String msg) {
        YWLog.d("YWLogTest", msg);
        YWLog.e("YWLogTest", msg);
        YWLog.i("YWLogTest", msg);
        YWLog.v("YWLogTest", msg);
        YWLog.w("YWLogTest", msg);
    }
}
