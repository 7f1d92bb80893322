package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

/**
 * Stand-in for Unity's player, not the engine: a plain solid area where the game would draw. The
 * calls the activity forwards are taken and ignored; UnitySendMessage logs what the game would
 * receive (tag "Unity").
 */
public class UnityPlayer extends View {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF37474F);
    }

    public static void UnitySendMessage(String object, String method, String arg) {
        Log.i("Unity", object + "." + method + "(\"" + arg + "\")");
    }

    public boolean injectEvent(InputEvent event) {
        return true;
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void lowMemory() {
    }

    public void quit() {
    }
}
