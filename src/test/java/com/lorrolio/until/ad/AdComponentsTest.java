/*
 * Drives HGBanner and HGInterstitial on a Robolectric activity and checks which callbacks they
 * fire and where the banner's view goes. Callback method names are recorded into the callbacks
 * list through a dynamic proxy, so the assertions compare the exact order of the calls.
 */
package com.lorrolio.until.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The ad components that no screen uses yet.
 */
@RunWith(RobolectricTestRunner.class)
public class AdComponentsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> callbacks = new ArrayList<>();

    /**
     * Builds a callback whose every method appends its name to callbacks and returns null. That
     * fits these interfaces, whose methods all return void.
     */
    private <T> T recording(Class<T> callbackType) {
        return callbackType.cast(Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[]{callbackType},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        callbacks.add(method.getName());
                        return null;
                    }
                }));
    }

    @Test
    public void bannerPutsItsAdInABottomContainerUntilDestroyed() {
        HGBanner banner = new HGBanner();
        banner.init(activity, recording(HGBannerCallback.class));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner's container is taken as the last child of the content view. This holds only
        // if init adds the container and nothing is added after it.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);

        banner.load();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View ad = container.getChildAt(0);
        assertTrue(ad.isShown());
        // Ready must come before show; any other order or an extra callback fails this equality.
        assertEquals(Arrays.asList("onAdReady", "onAdShow"), callbacks);

        // close and show only toggle the ad view's visibility, while destroy removes the view from
        // the container.
        banner.close();
        assertFalse(ad.isShown());
        banner.show();
        assertTrue(ad.isShown());
        banner.destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialIsShownWhenReady() {
        HGInterstitial interstitial = new HGInterstitial();
        interstitial.init(activity, recording(HGInterstitialCallback.class));

        interstitial.load();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(Arrays.asList("onAdReady", "onAdShow"), callbacks);
    }
}
