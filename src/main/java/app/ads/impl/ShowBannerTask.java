/*
 * Runnable that, when the controller holds a banner ad, calls showAd and makes the banner
 * container visible. Without a banner ad it does nothing and leaves visibility unchanged.
 */
package app.ads.impl;

import android.view.View;

import fun.brariza.sdk.ad.AdUtils;

public class ShowBannerTask implements Runnable {
    public final MeizuAdController manager;

    public ShowBannerTask(MeizuAdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (MeizuAdController.getBannerAd(manager) != null) {
            AdUtils.makeToast("Banner.showAd()");
            MeizuAdController.getBannerAd(manager).showAd();
            //设置Banner的容器可见
            MeizuAdController.getBannerContainer(manager).setVisibility(View.VISIBLE);
        }
    }
}
