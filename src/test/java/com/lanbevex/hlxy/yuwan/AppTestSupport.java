package com.lanbevex.hlxy.yuwan;

import static org.junit.Assert.fail;

import com.dratedex.middleware.YW;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * What the start and the tests share: waiting for what the app logs while its main looper runs,
 * and a fresh YW facade, as a new process would have.
 */
final class AppTestSupport {
    private static final long WAIT_MILLIS = 15000;

    private AppTestSupport() {
    }

    interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition is met, as the app's network replies arrive. */
    static void await(String what, Condition condition) throws InterruptedException {
        // Wall-clock limit of 15 s. The looper is idled between checks, with 20 ms sleeps so other
        // threads can deliver their replies.
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.met()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper until a log of this tag contains the text; returns that log. */
    static String awaitLog(final String tag, final String text) throws InterruptedException {
        // A one-element array lets the lambda hand back the matching message.
        final String[] found = new String[1];
        await(tag + " log " + text, () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                if (item.msg.contains(text)) {
                    found[0] = item.msg;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void resetYW() throws ReflectiveOperationException {
        // Sets the static mInstance back to null, as a new process would have it.
        Field instance = YW.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
