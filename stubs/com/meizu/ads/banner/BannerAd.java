/*
 * Stand-in for the Meizu ad SDK's banner: a load fills a non-empty block id with a plain view in
 * the given container (no fill for an empty one); answers come on the main looper.
 */
package com.meizu.ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.ads.AdSDK;
import com.meizu.ads.AdSlot;

public class BannerAd {

    private final Activity activity;
    private final ViewGroup container;
    private final AdSlot slot;
    private final BannerAdListener listener;
    private View adView;

    public BannerAd(Activity activity, ViewGroup container, AdSlot slot, BannerAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        AdSDK.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.blockId)) {
                    listener.onNoAd(-1, "no fill for an empty block id");
                    return;
                }
                if (adView == null) {
                    adView = new View(activity);
                    adView.setContentDescription("banner " + slot.blockId);
                    container.addView(adView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                listener.onAdLoaded();
            }
        });
    }

    public void showAd() {
        AdSDK.post(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    listener.onAdShow();
                }
            }
        });
    }

    public void onDestroy() {
        if (adView != null) {
            container.removeView(adView);
            adView = null;
        }
    }
}
