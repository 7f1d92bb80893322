/*
 * Shows a full-screen native ad over an Activity. create inflates a layout looked up by name, adds
 * it hidden over the content, and wires its close button. Each load builds a fresh native request
 * and sends it; showAd then fills the first returned item's poster, title and description and
 * shows the frame. A close tap or an ad click hides the frame and reports through
 * HGNativeCallback, and an empty result reports ad_fail.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class HGNative {
    private VivoNativeAd mVivoNativeAd;

    private Activity activity;
    private NativeResponse adItem;
    Resources res;
    String packageName;
    private HGNativeCallback hGNativeCallback;
    ViewGroup mainview;
    private FrameLayout adFrame;
    private View adInsertView;
    private static int mRawX;
    private static int mRawY;

    public void create(Activity activity, HGNativeCallback callback) {
        this.activity = activity;
        hGNativeCallback = callback;
        // res and packageName are cached here because getId needs both to resolve every layout and
        // view id by name.
        mainview = (ViewGroup) activity.getWindow().getDecorView();
        res = this.activity.getResources();
        packageName = this.activity.getPackageName();

        // With a null root, inflate returns the FrameLayout itself, which the params below size to
        // match the parent.
        adFrame = (FrameLayout) LayoutInflater.from(this.activity).inflate(getId("lorrolio_native_ad_new1", "layout"), null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        this.activity.addContentView(adFrame, params);
        // The frame starts hidden and becomes visible only in showAd.
        adFrame.setVisibility(View.GONE);

        adInsertView = adFrame.findViewById(getId("hg_insert_click", "id"));
        ImageButton bt = adFrame.findViewById(getId("hg_insert_close", "id"));
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adFrame.setVisibility(View.GONE);
                hGNativeCallback.close_click();
            }
        });
    }

    /**
     * 展示广告
     */
    public void showAd() {
        // Nothing changes unless an item has loaded with an image list or icon URL; the image
        // list's first entry is preferred over the icon.
        if (adItem != null && (adItem.getIconUrl() != null || adItem.getImgUrl() != null)) {
            adFrame.setVisibility(View.VISIBLE);
            TextView markView = adFrame.findViewById(getId("hg_insert_icon_text", "id"));
            if (adItem.getImgUrl() != null) {
                ImageView adIcon = adFrame.findViewById(getId("hg_insert_poster", "id"));
                Picasso.with(activity)
                        .load(adItem.getImgUrl().get(0))
                        .into(adIcon);
            } else if (adItem.getIconUrl() != null) {
                ImageView adIcon = adFrame.findViewById(getId("hg_insert_poster", "id"));
                Picasso.with(activity)
                        .load(adItem.getIconUrl())
                        .into(adIcon);
            }

            TextView adTitle = adFrame.findViewById(getId("hg_insert_title", "id"));
            adTitle.setText(adItem.getTitle());

            TextView adDes = adFrame.findViewById(getId("hg_insert_desc", "id"));
            adDes.setText(adItem.getDesc());
        }
    }

    /**
     * 创建原生广告请求
     */
    public void loadAd() {
        NativeAdParams.Builder builder = new NativeAdParams.Builder("YOUR_NATIVE_POSITION_ID");

        mVivoNativeAd = new VivoNativeAd(activity, builder.build(), new NativeAdListener() {
            /**
             * 广告请求成功
             */
            @Override
            public void onADLoaded(List<NativeResponse> adList) {
                // A null or empty list is ignored and no callback fires; only the first response
                // is used.
                if (adList != null && adList.size() > 0) {
                    adItem = adList.get(0);
                    showAd();
                }
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onNoAD(AdError error) {
                hGNativeCallback.ad_fail();
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                hGNativeCallback.ad_click();

                adFrame.setVisibility(View.GONE);
            }
        });
    }

    private void handlerClick(View view, final NativeResponse nativeResponse) {
    }

    /**
     * loadAd only builds the request and its listener, so load must call it before sending; each
     * call replaces mVivoNativeAd.
     */
    public void load() {
        loadAd();
        mVivoNativeAd.loadAd();
    }


    /**
     * Stores the event's raw screen coordinates, truncated to int, in static fields shared by
     * every instance.
     */
    public static void setXY(MotionEvent event) {
        mRawX = (int) event.getRawX();
        mRawY = (int) event.getRawY();
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app package.
     */
    private int getId(String name, String type) {
        return res.getIdentifier(name, type, packageName);
    }
}
