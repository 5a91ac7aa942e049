/*
 * Stand-in for the Meizu ad SDK's banner listener.
 */
package com.meizu.ads.banner;

public interface BannerAdListener {
    void onAdLoaded();

    void onAdError(int code, String message);

    void onAdShow();

    void onAdClosed();

    void onNoAd(int code, String message);

    void onAdClicked();
}
