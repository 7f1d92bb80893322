/*
 * Shows a full-screen splash ad on launch and then hands off to MainActivity. onCreate calls
 * doInit, which first fills the shared builder in fetchSplashAd and then has loadAd build the
 * request from it. The listener's callbacks decide when to move on: right away on load failure, on
 * dismiss only if the ad was not clicked, and after a click once this activity is visible again.
 * The clicked and paused flags are shared between the listener and the lifecycle methods to make
 * that choice.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.quavator.lsmnq.MainActivity;
import com.qq.e.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class HGSplash extends Activity {
	private final static String TAG = "SplashActivity";

	public boolean clicked = false;
	public boolean paused = false;

	protected VivoSplashAd vivoSplashAd;
	protected SplashAdParams.Builder builder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doInit();
	}

	protected void doInit(){
		fetchSplashAd();
		// fetchSplashAd must run first, because loadAd calls builder.build() and builder is null
		// until fetchSplashAd sets it.
		loadAd(this, mSplashAdListener);
	}

	private int mStartedCount = 0;

	@Override
	protected void onStart() {
		super.onStart();
		mStartedCount++;
	}

	// 用于判断是否需要进行数据统计
	public boolean needStatistics(boolean isCheck) {
		if (isCheck) {
			return mStartedCount < 1;
		} else {
			return mStartedCount < 2;
		}
	}

	private Handler handler = new Handler();

	protected void fetchSplashAd() {
		// 设置开屏广告的参数并构建出SplashAdParams对象
		// 广告位ID
		builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
		// fetchTimeout为超时时间，单位为ms
		builder.setFetchTimeout(3000);
		// 应用标题
		builder.setAppTitle(getString(R.string.app_name));
		// 标题下的描述
		builder.setAppDesc("");
		// 回调地址信息
		builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
		// 开屏方向
		builder.setSplashOrientation(2);
	}

	// 加载开屏广告
	protected void loadAd(Activity activity, SplashAdListener adListener) {
		// 开屏广告
		vivoSplashAd = new VivoSplashAd(activity, adListener, builder.build());
		// 拉取广告
		vivoSplashAd.loadAd();
	}

	// 开屏广告回调接口
	private SplashAdListener mSplashAdListener = new SplashAdListener() {
		// 开屏广告加载失败
		@Override
		public void onNoAD(AdError adError) {
			Log.d(TAG, "onNoAD:" + adError.getErrorMsg());
			if (vivoSplashAd != null) {
				vivoSplashAd.close();
			}
			toNextActivity();
		}

		// 开屏广告素材加载成功
		@Override
		public void onADPresent() {
			Log.d(TAG, "onADPresent");
		}

		// 开屏广告请求成功被点击
		@Override
		public void onADClicked() {
			Log.d(TAG, "onADClicked");
			clicked = true;
			// The 200 ms delay gives a landing page time to open and pause this activity; if
			// paused, onResume does the hand-off instead.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!paused) {
						toNextActivity();
					}
				}
			}, 200);
		}

		// 开屏广告请求关闭
		@Override
		public void onADDismissed() {
			Log.d(TAG, "onADDismissed");
			next();
		}
	};

	private void next() {
		// After a click, dismissal does not navigate, so the click path handles the hand-off.
		if (!clicked) {
			toNextActivity();
		}
	}

	private void toNextActivity() {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		this.startActivity(intent);
		// finish removes the splash from the back stack, so Back from MainActivity does not return
		// here.
		this.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		// Returning from a clicked ad's landing page goes straight on to the game.
		if (clicked) {
			toNextActivity();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the splash cannot be left before an ad callback fires.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			// 监听到返回或者Home键，不处理
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
