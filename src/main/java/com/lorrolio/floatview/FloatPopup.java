/*
 * Puts a "菜单" button over the content of the activity held in Util.context and passes its taps to
 * that activity when it implements OnClickListener. Util.context must hold an Activity when show
 * runs, since any other Context fails the cast. Each call to show adds another button, because
 * nothing here removes or reuses one.
 */
package com.lorrolio.floatview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * 悬浮球: a small button over the content of the activity kept by Util.
 */
public class FloatPopup {
    private static final FloatPopup instance = new FloatPopup();

    public static FloatPopup getInstance() {
        return instance;
    }

    public interface OnClickListener {
        void onXfqClick();
    }

    public void show() {
        final Activity activity = (Activity) Util.context;
        Button button = new Button(activity);
        button.setText("菜单");
        button.setTextColor(Color.WHITE);
        StateListDrawable background = new StateListDrawable();
        // The pressed state must be added before the empty state set: StateListDrawable uses the
        // first state that matches, and an empty set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFF0D47A1));
        background.addState(new int[0], new ColorDrawable(0xFF1565C0));
        button.setBackground(background);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof OnClickListener) {
                    ((OnClickListener) activity).onXfqClick();
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        activity.addContentView(button, params);
    }
}
