/*
 * Stand-in for the Meizu ad SDK's express native ad loader: a non-empty block id loads the slot's
 * count of ads, an empty one reports an error; answers come on the main looper.
 */
package com.meizu.ads.nativead2;

import android.app.Activity;
import android.text.TextUtils;

import com.meizu.ads.AdSDK;
import com.meizu.ads.AdSlot;

import java.util.ArrayList;
import java.util.List;

public class ExpressNativeAdManager {

    private final Activity activity;
    private final AdSlot slot;
    private final ExpressNativeAd.NativeAdLoadListener listener;

    public ExpressNativeAdManager(Activity activity, AdSlot slot, ExpressNativeAd.NativeAdLoadListener listener) {
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        AdSDK.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.blockId)) {
                    listener.onAdError(-1, "empty block id");
                    return;
                }
                List<ExpressNativeAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) {
                    ads.add(new ExpressNativeAd(activity, slot.blockId));
                }
                listener.onAdLoaded(ads);
            }
        });
    }
}
