/*
 * Robolectric tests of the launch path. A Splash started with a launcher intent waits out the
 * splash period, then starts MainActivity and finishes. A Splash started any other way finishes at
 * once and starts nothing, and LauncherActivity behaves like the launcher case.
 */
package com.lanbevex.hlxy.yuwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dratedex.sdk.LauncherActivity;
import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSplashOpensMainActivityWhenTheSplashEnds() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        assertFalse(splash.isFinishing());
        // Until the splash time passes nothing has been started, and peek leaves the record in
        // place.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        endSplash();
        assertOpenedMainActivity(splash);
    }

    @Test
    public void splashWithoutLauncherCategoryFinishesAtOnce() {
        Intent other = new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT);
        // Both an empty intent and a VIEW intent without the launcher category count as
        // non-launcher starts.
        for (Intent intent : new Intent[] {new Intent(), other}) {
            Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
            assertTrue(splash.isFinishing());
            endSplash();
            // Even after the splash period, a Splash already finishing starts nothing.
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void launcherActivityOpensMainActivityWhenTheSplashEnds() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        endSplash();
        assertOpenedMainActivity(launcher);
    }

    private static void endSplash() {
        // Advances the main looper's clock by SPLASH_MILLIS so that tasks posted for the splash's
        // end run.
        ShadowLooper.idleMainLooper(SFOnlineSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
    }

    private static void assertOpenedMainActivity(Activity splash) {
        // getNextStartedActivity takes the recorded intent, unlike peekNextStartedActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The target must be MainActivity in the app's own package.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), next.getComponent().getPackageName());
        assertTrue(splash.isFinishing());
    }
}
