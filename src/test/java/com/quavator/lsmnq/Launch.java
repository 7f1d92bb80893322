/*
 * Boots the app's launcher activity in Robolectric and waits for the splash to start its
 * successor. It then replays the steps in the launch.steps system property and prints the visible
 * screen after each one. main packs its arguments into that property and runs start through
 * JUnitCore. start keeps the current activity in a field that tap and print read. print advances
 * toastsSeen and logsSeen, so each toast and Unity log line is printed once.
 */
package com.quavator.lsmnq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start, not a test: runs the app as Android starts it (Robolectric plays the phone) and then
 * takes the steps given on the command line, each a game command sent to
 * MainActivity.ShowTestMesssage or tap:TEXT, a tap on the shown view or dialog button with that
 * text or content description. After the launch and after each step it prints what is seen.
 * Run: mvn -q test-compile exec:exec@start -Dsteps="AdFood tap:确认"
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class Launch {
    private Activity activity;
    /**
     * Count of toasts already printed; print moves it to the end of the shown list, so the next
     * print reports only new ones.
     */
    private int toastsSeen;
    private int logsSeen;

    /**
     * Set once JUnitCore returns; volatile because the shutdown hook reads it on another thread.
     */
    private static volatile boolean ran;

    public static void main(String[] args) {
        System.setProperty("launch.steps", String.join("\n", args));
        // If the process ends while ran is still false, the run never returned to main, so the
        // hook reports that the app ended the process itself.
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                if (!ran) {
                    System.out.println("== the app ended its process");
                }
            }
        }));
        Result result = JUnitCore.runClasses(Launch.class);
        ran = true;
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code is 0 only when the run had no failures. Exiting here also fires the hook,
        // which stays quiet because ran is true.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> splash = open(launcher);
        idle(1);
        print("launch");
        Intent next;
        // Polls once a second for up to ten more seconds. If the splash starts nothing, next stays
        // null and open(next) fails.
        for (int second = 0; (next = shadowOf(activity).getNextStartedActivity()) == null && second < 10; second++) {
            idle(1);
        }
        // The splash is paused before the next activity is set up, and stopped and destroyed after
        // it, the order Android uses for an activity switch.
        splash.pause();
        open(next);
        splash.stop().destroy();
        idle(6);
        print("after the splash");
        // main joined the steps with newlines, so splitting on newlines gives them back. Empty
        // entries, as from running with no arguments, are skipped.
        for (String step : System.getProperty("launch.steps").split("\n")) {
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("tap:")) {
                tap(step.substring(4));
            } else {
                MainActivity.ShowTestMesssage(step);
            }
            // Four idle seconds let the step's dialogs, toasts and timers settle before printing.
            idle(4);
            print(step);
        }
    }

    private ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component whose class is an Activity subclass;
        // asSubclass throws otherwise.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
        return controller;
    }

    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private void tap(String text) {
        View view = null;
        // A showing dialog is searched first, so its buttons win over views with the same text
        // underneath.
        Dialog dialog = openDialog();
        if (dialog != null) {
            view = find(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = find(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("nothing shown reads " + text);
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // A hidden view and its whole subtree are skipped, so only what is on screen can be
        // tapped.
        if (!view.isShown()) {
            return null;
        }
        // A view matches on its exact text or its content description; the search is depth-first
        // and the first match wins.
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void print(String after) {
        System.out.println("== " + after + ": " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        printViews(activity.findViewById(android.R.id.content), "  ");
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("  dialog:");
            printViews(dialog.getWindow().getDecorView(), "    ");
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        List<ShadowLog.LogItem> unity = ShadowLog.getLogsForTag("Unity");
        for (; logsSeen < unity.size(); logsSeen++) {
            System.out.println("  to Unity: " + unity.get(logsSeen).msg);
        }
    }

    /** Prints the shown views that a person sees: texts, images, coloured areas. */
    private static void printViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Entry names are printed only for ids with a nonzero top byte. This leaves out ids from
        // View.generateViewId, whose top byte is zero.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 != 0) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        if (view.getBackground() instanceof ColorDrawable) {
            // The colour is printed as eight hex digits with alpha first, e.g. opaque black as
            // #FF000000.
            line.append(String.format(" on #%08X", ((ColorDrawable) view.getBackground()).getColor()));
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int resource = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // A drawable whose resource id is not positive prints as (image).
            line.append(resource > 0 ? " " + view.getResources().getResourceEntryName(resource) : " (image)");
        }
        String childIndent = indent;
        // Only texts, images and views with a background get a line and a deeper indent. Plain
        // layouts are passed through, so their children stay at the same level.
        if (view instanceof TextView || view instanceof ImageView || view.getBackground() != null) {
            System.out.println(line);
            childIndent += "  ";
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printViews(((ViewGroup) view).getChildAt(i), childIndent);
        }
    }
}
