/*
 * Stand-in for the Meizu ad SDK's reward video: a non-empty unit id is ready after its load (no
 * fill for an empty one); a show plays it to the end and reports the reward. Answers come on the
 * main looper.
 */
package com.meizu.ads.rewardvideo;

import android.app.Activity;
import android.text.TextUtils;

import com.meizu.ads.AdSDK;

public class RewardVideoAd {

    private final String unitId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Activity activity, String unitId, RewardVideoAdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    public void loadAd() {
        AdSDK.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(unitId)) {
                    listener.onNoAd(-1, "no fill for an empty unit id");
                } else {
                    ready = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            AdSDK.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdError(-2, "the video is not loaded");
                }
            });
            return;
        }
        ready = false;
        AdSDK.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onAdClosed(true);
            }
        });
    }

    public void showAd(Activity activity) {
        showAd();
    }
}
