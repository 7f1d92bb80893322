/*
 * Checks two behaviours of HGExeAd under Robolectric. hasNotchAtOPPO should follow a single
 * package-manager system feature, and loadNative should read its chance table at the level passed
 * to init.
 */
package com.lorrolio.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velvarel.laoshumoni.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HGExeAdTest {
    @Test
    public void notchIsReportedOnlyWithTheSystemFeature() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(HGExeAd.hasNotchAtOPPO(activity));

        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertTrue(HGExeAd.hasNotchAtOPPO(activity));
    }

    @Test
    public void chanceIsReadAtTheLevelGivenToInit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HGExeAd exeAd = new HGExeAd();
        exeAd.init(activity, 5);

        // The table holds 100 only at index 5, the level given to init, and -1 everywhere else, so
        // the shown title ties the outcome to that index.
        exeAd.loadNative(new int[]{-1, -1, -1, -1, -1, 100});
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(activity.findViewById(R.id.hg_insert_title).isShown());
    }
}
