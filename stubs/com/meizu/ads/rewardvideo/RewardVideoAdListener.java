/*
 * Stand-in for the Meizu ad SDK's reward video listener.
 */
package com.meizu.ads.rewardvideo;

public interface RewardVideoAdListener {
    void onAdShow();

    void onAdClicked();

    void onAdError(int code, String message);

    void onNoAd(int code, String message);

    void onAdLoaded();

    void onAdClosed(boolean isRewarded);
}
