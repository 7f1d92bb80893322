package com.lorrolio.until;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * The Unity view MainActivity sets as its content.
 */
public class HGUnityPlayer extends UnityPlayer {
    public HGUnityPlayer(Activity activity) {
        super(activity);
    }
}
