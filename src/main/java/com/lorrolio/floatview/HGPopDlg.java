package com.lorrolio.floatview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velvarel.laoshumoni.vivo.R;

/**
 * The float button's dialog: the app's name and one button that closes it.
 */
public class HGPopDlg extends AlertDialog {
    public HGPopDlg(Context context) {
        super(context);
        setTitle(R.string.app_name);
        setButton(BUTTON_POSITIVE, "关闭", (DialogInterface.OnClickListener) null);
    }
}
