/*
 * Exercises MainActivity under Robolectric: the launch layout with the Unity player under a black
 * cover, the delayed native banner, and the float button's dialog. It also covers game commands
 * sent through ShowTestMesssage and how lifecycle and input events reach Unity. Commands are
 * static calls that may come from any thread, so tests idle the main looper to let their effects
 * land. Tests that set vivo.ad.fill to "false" expect no ad, and fillAgain clears the property
 * after each test.
 */
package com.quavator.lsmnq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrolio.floatview.HGPopDlg;
import com.lorrolio.until.HGExeAd;
import com.lorrolio.until.HGUnityPlayer;
import com.unity3d.player.UnityPlayer;
import com.velvarel.laoshumoni.vivo.NativeLibraryBridge;
import com.velvarel.laoshumoni.vivo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void fillAgain() {
        System.clearProperty("vivo.ad.fill");
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Finds the cover as the first RelativeLayout child of the content view. It returns null if
     * there is none, so callers then fail with a NullPointerException rather than an assertion.
     */
    private View cover() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof RelativeLayout) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Sends a command, lets 100 ms pass and returns the latest dialog cast to AlertDialog.
     */
    private AlertDialog commandDialog(String command) {
        MainActivity.ShowTestMesssage(command);
        idle(100);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void mainScreenShowsTheGameUnderTheCoverThenTheBanner() {
        assertEquals(0, NativeLibraryBridge.getNum());
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof HGUnityPlayer);
        assertTrue(cover().isShown());
        assertEquals(0xFF000000, ((ColorDrawable) cover().getBackground()).getColor());
        ImageView image = (ImageView) ((ViewGroup) cover()).getChildAt(0);
        assertEquals(R.drawable.hg_fm, shadowOf(image.getDrawable()).getCreatedFromResId());

        // The banner must be hidden at 4.9 s and shown by 5.9 s after launch, which pins its first
        // appearance inside that window.
        idle(4900);
        assertFalse(activity.findViewById(R.id.hg_nb_insert_title).isShown());
        idle(1000);
        TextView bannerTitle = activity.findViewById(R.id.hg_nb_insert_title);
        assertTrue(bannerTitle.isShown());
        assertEquals("原生广告 YOUR_NATIVE_POSITION_ID", bannerTitle.getText());
    }

    @Test
    public void floatButtonOpensTheDialogThatClosesAgain() {
        // After two seconds, the float button is looked up as the last child of the content view,
        // where addContentView appends it.
        idle(2000);
        ViewGroup content = activity.findViewById(android.R.id.content);
        Button floatButton = (Button) content.getChildAt(content.getChildCount() - 1);
        assertTrue(floatButton.isShown());

        floatButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HGPopDlg && dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitAsksAndCancelKeepsTheGame() {
        AlertDialog dialog = commandDialog("exit");
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());

        // Cancel, the negative button, must close the dialog without finishing the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void adFoodGrantsFoodAfterTheVideo() {
        AlertDialog dialog = commandDialog("AdFood");
        assertEquals("免费领取", shadowOf(dialog).getTitle());
        assertEquals("是否免费领取100个食物？", shadowOf(dialog).getMessage());

        // After confirming, two idle seconds let the ad run. The grant then shows both as a toast
        // and as a message logged under the Unity tag.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        assertEquals("成功领取100个食物!", ShadowToast.getTextOfLatestToast());
        // The first Unity log entry is the call to SkinBuyer.BuyFood with "100", matching the 100
        // food in the dialog's message.
        assertEquals("SkinBuyer.BuyFood(\"100\")", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void adFoodWithoutAnAdSaysSoAndGrantsNothing() {
        System.setProperty("vivo.ad.fill", "false");
        commandDialog("AdFood").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        assertTrue(ShadowToast.showedToast("暂无可用广告，请稍后重试!"));
        // No Unity message is logged when no ad comes, so no food is granted.
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void adCommandShowsTheNativeOverlayUntilClosed() {
        MainActivity.ShowTestMesssage("AdGetRes");
        idle(1000);
        TextView title = activity.findViewById(R.id.hg_insert_title);
        assertTrue(title.isShown());
        assertEquals("原生广告 YOUR_NATIVE_POSITION_ID", title.getText());

        activity.findViewById(R.id.hg_insert_close).performClick();
        assertFalse(title.isShown());
    }

    @Test
    public void adCommandWithoutAnAdLeavesTheOverlayHidden() {
        System.setProperty("vivo.ad.fill", "false");
        MainActivity.ShowTestMesssage("AdGetRes");
        idle(1000);
        assertFalse(activity.findViewById(R.id.hg_insert_title).isShown());
    }

    @Test
    public void eachAdCommandDrawsFromItsOwnTableAndUnknownCommandsChangeNothing() throws Exception {
        // Each row pairs a command with the HGExeAd field holding its chance table. AdPass shares
        // raAdGetRes, and AdUnknown has no table.
        String[][] commandTables = {{"AdGetRes", "raAdGetRes"}, {"AdJobFinish", "raAdJobFinish"},
                {"AdPass", "raAdGetRes"}, {"AdCheese", "raAdCheese"}, {"AdBuild", "raAdBuild"},
                {"AdLevel", "raAdLevel"}, {"AdBuySkin", "raAdBuySkin"}, {"AdSleep", "raAdSleep"},
                {"AdMain", "raAdMain"}, {"AdUnknown", null}};
        // Every other table gets 100 at all six levels and the command's own table gets -1. A
        // shown overlay would then mean the command read a table other than its own.
        int[] always = {100, 100, 100, 100, 100, 100};
        for (String[] commandTable : commandTables) {
            for (String[] other : commandTables) {
                if (other[1] != null) {
                    // All tables are reset to 100 on each pass, which undoes the -1 left in the
                    // previous row's table.
                    HGExeAd.class.getField(other[1]).set(activity.exeAd, always);
                }
            }
            if (commandTable[1] != null) {
                HGExeAd.class.getField(commandTable[1]).set(activity.exeAd, new int[]{-1, -1, -1, -1, -1, -1});
            }
            MainActivity.ShowTestMesssage(commandTable[0]);
            idle(1000);
            assertFalse(commandTable[0], activity.findViewById(R.id.hg_insert_title).isShown());
        }
        // Neither a dialog nor a toast may appear for any of these commands, known or unknown.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void adMainHidesTheCoverAfterThreeSeconds() {
        MainActivity.ShowTestMesssage("AdMain");
        // The cover is still shown at 2.9 s and gone by 3.1 s after AdMain.
        idle(2900);
        assertTrue(cover().isShown());
        idle(200);
        assertFalse(cover().isShown());
    }

    @Test
    public void closedBannerComesBackAfterItsDelayNotItsSpin() {
        idle(6000);
        View bannerTitle = activity.findViewById(R.id.hg_nb_insert_title);
        activity.findViewById(R.id.hg_nb_insert_close).performClick();
        assertFalse(bannerTitle.isShown());

        // At 60 s after the close the banner is still hidden, and by 121 s it is back, so it
        // reappears at some point between those bounds.
        idle(60_000);
        assertFalse(bannerTitle.isShown());
        idle(61_000);
        assertTrue(bannerTitle.isShown());
    }

    @Test
    public void failedBannerIsAskedAgainAtOnceAndStaysClosedWhenClosed() {
        System.setProperty("vivo.ad.fill", "false");
        // With no fill the banner stays hidden. Once fill returns it shows within a second, so a
        // failed request is retried long before the close delay.
        idle(6000);
        View bannerTitle = activity.findViewById(R.id.hg_nb_insert_title);
        assertFalse(bannerTitle.isShown());

        System.clearProperty("vivo.ad.fill");
        idle(1000);
        assertTrue(bannerTitle.isShown());

        activity.findViewById(R.id.hg_nb_insert_close).performClick();
        idle(60_000);
        // A close after that still keeps the banner hidden for at least 60 s.
        assertFalse(bannerTitle.isShown());
    }

    @Test
    public void lifecycleInputAndSystemEventsReachUnity() {
        final List<String> unity = new ArrayList<>();
        // Replaces the activity's mUnityPlayer with a recording player, so each forwarded call is
        // logged by name instead of reaching the player created at launch.
        activity.mUnityPlayer = new UnityPlayer(activity) {
            @Override
            public boolean injectEvent(InputEvent event) {
                unity.add(event.getClass().getSimpleName());
                return true;
            }

            @Override
            public void configurationChanged(Configuration configuration) {
                unity.add("configuration");
            }

            @Override
            public void windowFocusChanged(boolean hasFocus) {
                unity.add("focus");
            }

            @Override
            public void pause() {
                unity.add("pause");
            }

            @Override
            public void resume() {
                unity.add("resume");
            }

            @Override
            public void lowMemory() {
                unity.add("lowMemory");
            }

            @Override
            public void quit() {
                unity.add("quit");
            }
        };

        controller.pause().resume();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        controller.windowFocusChanged(true);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        activity.onLowMemory();
        // pause() adds the second pause, stop adds nothing and destroy adds quit, as the expected
        // list requires.
        controller.pause().stop().destroy();

        // The order is strict: any extra forwarded call, such as one from stop, fails the
        // equality.
        assertEquals(Arrays.asList("pause", "resume", "KeyEvent", "MotionEvent", "focus", "configuration",
                "lowMemory", "pause", "quit"), unity);
    }

    @Test
    public void commandsFromTheGameThreadReachTheUiThread() throws InterruptedException {
        // Both commands are sent from a plain thread that is joined first. Their effects can show
        // only once the main looper runs, which idle(3100) then does.
        Thread game = new Thread(new Runnable() {
            @Override
            public void run() {
                MainActivity.ShowTestMesssage("AdFood");
                MainActivity.ShowTestMesssage("AdMain");
            }
        });
        game.start();
        game.join();
        idle(3100);
        assertEquals("免费领取", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        // 3.1 s is past the three seconds after AdMain by which the cover must be gone, and the
        // AdFood dialog is still the latest dialog.
        assertFalse(cover().isShown());
    }

    @Test
    public void showMsgToastsFromAnyThread() throws InterruptedException {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // ShowMsg is called off the main thread, and the toast is checked only after the
                // main looper has been idled.
                MainActivity.ShowMsg("你好");
            }
        });
        worker.start();
        worker.join();
        idle(100);
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }
}
