/*
 * Hosts the Unity game view and bridges it to the ad, pay and exit SDKs. onCreate sets the Unity
 * player as content, starts LORROLIO and HGExeAd, and lays a black cover image over the game.
 * After 2 s it shows a floating popup. The game calls the static ShowTestMesssage with command
 * strings, which works through the static m_activity set in onCreate: "exit" goes through the
 * handler to the SDK exit flow, "AdFood" offers a rewarded video, and the other Ad* strings load
 * native ad placements. "AdMain" also hides the cover 3 s later. Input, lifecycle and memory
 * events are forwarded to the Unity player.
 */
package com.quavator.lsmnq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lorrolio.floatview.FloatPopup;
import com.lorrolio.floatview.HGPopDlg;
import com.lorrolio.floatview.Util;
import com.lorrolio.until.HGCheckPayCallback;
import com.lorrolio.until.HGExeAd;
import com.lorrolio.until.HGExitCallback;
import com.lorrolio.until.LORROLIO;
import com.lorrolio.until.HGUnityPlayer;
import com.lorrolio.until.ad.HGMovie;
import com.lorrolio.until.ad.HGMovieCallback;
import com.velvarel.laoshumoni.vivo.R;
import com.velvarel.laoshumoni.vivo.NativeLibraryBridge;
import com.unity3d.player.UnityPlayer;

/**
 * Implementing FloatPopup.OnClickListener makes this activity receive onXfqClick from the floating
 * popup.
 */
public class MainActivity extends Activity implements FloatPopup.OnClickListener {
    protected UnityPlayer mUnityPlayer;
    /**
     * Static entry points such as ShowMsg and ShowTestMesssage dereference this, so they fail with
     * a NullPointerException if called before onCreate assigns it.
     */
    private static MainActivity m_activity;
	HGExeAd exeAd;
    private boolean ifFirst = true;

    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread. Only
     * what == 1 is handled: the SDK exit dialog runs, success finishes and kills the process, and
     * failure leaves the game running.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    LORROLIO.sdkExit(m_activity, new HGExitCallback() {
                        @Override
                        public void onExitSuccess() {
                            m_activity.finish();
                            System.exit(0);

                        }

                        @Override
                        public void onExitFail() {
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go straight to Unity; other key events take the normal path
        // into onKeyDown and onKeyUp, which also forward them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before any content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBX_8888);

        // The player gets focus so that key events reach it.
        mUnityPlayer = new HGUnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        m_activity = this;
        LORROLIO.sdkCreate(MainActivity.this, new HGCheckPayCallback() {
            @Override
            public void onCheckPaySuccess(String orderId) {

            }

            @Override
            public void onCheckPayFail() {

            }

        });

		// num comes from native code and is passed to exeAd.init unchanged.
		int num = NativeLibraryBridge.getNum();
		exeAd = new HGExeAd();
		exeAd.init(MainActivity.this,num);
        // initUI must run after setContentView, because addContentView stacks the cover above the
        // Unity view.
        initUI();
        initPopup();
    }

    private void initPopup() {
        Util.setContext(this);

        // A fresh Handler on the UI thread delays the popup by 2000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                FloatPopup.getInstance().show();
            }
        }, 2 * 1000);
    }

    @Override
    public void onXfqClick() {
        HGPopDlg dlg = new HGPopDlg(this);
        dlg.show();
    }
	private RelativeLayout rl;
    // 覆盖在Unity视图上的黑底封面图
    private void initUI() {
        // rl is kept as a field so that prepareAd can hide it later; until then it covers the game
        // on a black background.
        rl = new RelativeLayout(this);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl.setBackgroundColor(Color.BLACK);
        rl.setLayoutParams(rllp);
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.hg_fm);
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        parentParams.gravity= Gravity.CENTER;
        rl.addView(iv,parentParams);
        addContentView(rl, rllp);
    }

    @Override protected void onDestroy()
    {
        // The Unity player is shut down before the ad helper is released.
        mUnityPlayer.quit();
        exeAd.onDestroy();
        super.onDestroy();
    }

    @Override public boolean onGenericMotionEvent(MotionEvent ev)
    {
        return mUnityPlayer.injectEvent(ev);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Only stores the new intent so that getIntent returns it; nothing else reacts to it.
        setIntent(intent);
    }

    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        // The SDK is paused and resumed together with Unity to track visibility.
        LORROLIO.sdkPause(this);
    }

    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        LORROLIO.sdkResume(this);
    }
    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the most severe running trim level is treated as low memory.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

	public static void ShowMsg(String msg){ // 在UI线程弹出toast
		// Toasts need the UI thread, so callers on game threads are marshalled through
		// runOnUiThread.
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(m_activity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

    /**
     * Matching is exact and case-sensitive; unknown strings do nothing, and a null message throws.
     */
    public static void ShowTestMesssage(final String message) {
        Log.e("------", message);
        if (message.equals("exit")) {
            Message msg = new Message();
            msg.what = 1;
            // Exit goes through the handler so the SDK dialog opens on the UI thread.
            m_activity.handler.sendMessage(msg);
        }else if(message.equals("AdFood")){
            // The game may call from its own thread; the dialog is shown on the UI thread below.
            final AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);
            // Cancel only closes the dialog; Confirm requests a rewarded video through HGMovie.
            builder.setTitle("免费领取").setMessage("是否免费领取100个食物？")
                    .setNegativeButton("取消",null).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new HGMovie().create(m_activity, new HGMovieCallback() {
                                @Override
                                public void onAdFailed() {
                                    Toast.makeText(m_activity, "暂无可用广告，请稍后重试!", Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onFrequency() {
                                    Toast.makeText(m_activity, "广告申请过于频繁，请稍后重试!", Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onAdClick() {

                                }
                                @Override
                                public void onAdSuccess() {

                                }
                                @Override
                                public void onVideoPlayStart() {

                                }
                                @Override
                                public void onVideoPlayError() {
                                }
                                @Override
                                public void onVideoPlayComplete() {
                                    // The reward is granted only on full playback, by sending
                                    // "100" to the game object SkinBuyer's BuyFood method.
                                    UnityPlayer.UnitySendMessage("SkinBuyer","BuyFood","100");
                                    Toast.makeText(m_activity,"成功领取100个食物!",Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onVideoPlayClose() {

                                }
                                @Override
                                public void onLandingPageOpen() {

                                }
                                @Override
                                public void onLandingPageClose() {

                                }
                            });
                        }
                    });
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.show();
                }
            });

        }
        else if (message.equals("AdGetRes")) {
			// Each command selects one placement field on exeAd; both "AdGetRes" and "AdPass" use
			// raAdGetRes.
			m_activity.exeAd.loadNative(m_activity.exeAd.raAdGetRes);
        }
        else if (message.equals("AdJobFinish")) {
			m_activity.exeAd.loadNative(m_activity.exeAd.raAdJobFinish);
        }
        else if (message.equals("AdPass")) {
			m_activity.exeAd.loadNative(m_activity.exeAd.raAdGetRes);
        }
        else if (message.equals("AdCheese")) {
			m_activity.exeAd.loadNative(m_activity.exeAd.raAdCheese);
        }
        else if (message.equals("AdBuild")) {
			m_activity.exeAd.loadNative(m_activity.exeAd.raAdBuild);
        }
        else if (message.equals("AdLevel")) {
			m_activity.exeAd.loadNative(m_activity.exeAd.raAdLevel);
        }
        else if (message.equals("AdBuySkin")) {
			m_activity.exeAd.loadNative(m_activity.exeAd.raAdBuySkin);
        }
        else if (message.equals("AdSleep")) {
			m_activity.exeAd.loadNative(m_activity.exeAd.raAdSleep);
        }
        else if (message.equals("AdMain")) {
			m_activity.exeAd.loadNative(m_activity.exeAd.raAdMain);
            // After loading the main-screen placement, the cover image is hidden 3 s later.
            m_activity.prepareAd();
        }
    }

    // 3秒后隐藏封面图
    private void prepareAd(){
        // Posted on the main-thread handler after 3000 ms; setting GONE removes the cover from
        // layout and reveals the Unity view.
        handler.postDelayed(new Runnable() {
            public void run() {
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rl.setVisibility(View.GONE);
                    }
                });
            }
        }, 3*1000);

    }
}
