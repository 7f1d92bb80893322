/*
 * Checks how the HGSplash activity hands over to MainActivity: after a shown ad is dismissed, at
 * once when no ad comes, 200 ms after a tap, and on resume when tapped while paused. Tests that
 * expect no ad set the vivo.ad.fill property to "false". fillAgain clears that property after each
 * test so later tests see the default. Time moves only when the main looper is idled.
 */
package com.lorrolio.until.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavator.lsmnq.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HGSplashTest {
    private ActivityController<HGSplash> controller;
    private HGSplash splash;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(HGSplash.class).setup();
        splash = controller.get();
    }

    @After
    public void fillAgain() {
        System.clearProperty("vivo.ad.fill");
    }

    private void assertMainActivityStarted() {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call in the
        // same test would get null and throw here.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private TextView ad() {
        return (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void shownAdHandsOverToMainActivityWhenDismissed() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("广告", ad().getText());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // One second plus three more: the hand-over must not happen within the first second but
        // must by four seconds after launch.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertMainActivityStarted();
    }

    @Test
    public void noAdHandsOverAtOnce() {
        System.setProperty("vivo.ad.fill", "false");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertMainActivityStarted();
    }

    @Test
    public void tappedAdHandsOverAfter200Milliseconds() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ad().performClick();
        // At 150 ms after the tap nothing has started; another 100 ms crosses the 200 ms mark.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertMainActivityStarted();
    }

    @Test
    public void tappedAdWhilePausedHandsOverOnResume() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ad().performClick();
        controller.pause();
        // Five paused seconds still start nothing; the hand-over waits for resume.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        controller.resume();
        assertMainActivityStarted();
    }

    @Test
    public void backAndHomeAreConsumedAndStatisticsFollowStarts() {
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.needStatistics(true));
        assertTrue(splash.needStatistics(false));

        // After a restart, needStatistics(false) returns false, so its result depends on the
        // activity having been started again.
        controller.pause().stop().restart().start();
        assertFalse(splash.needStatistics(false));
    }
}
