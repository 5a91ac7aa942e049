/*
 * Runs when the Meizu ad SDK finishes initialising. On success it builds the reward video ad from
 * the activity, AppConfig.rewardAdUnitId and the controller's reward listener, and stores it on
 * the controller. It then starts three loads in a fixed order: reward video, native ad, banner.
 * ShowRewardVideoTask reads the stored ad without a null check, so it must run only after this
 * success path.
 */
package app.ads.impl;

import android.app.Activity;

import com.meizu.ads.AdSDK;
import com.meizu.ads.rewardvideo.RewardVideoAd;

import app.ads.AppConfig;
import fun.brariza.sdk.ad.AdUtils;

public class RewardVideoInitCallback implements AdSDK.InitCallback {
    public final MeizuAdController manager;
    public final Activity activity;

    public RewardVideoInitCallback(MeizuAdController manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        AdUtils.makeToast("魅族激励视频广告初始化成功");
        // 创建激励视频广告对象
        RewardVideoAd ad = new RewardVideoAd(
          activity, AppConfig.rewardAdUnitId,
                MeizuAdController.getRewardVideoListener(manager)
        );
        MeizuAdController.setRewardVideoAd(manager, ad);

        AdUtils.makeToast("魅族激励视频广告初始化");
        // 加载激励视频广告
        manager.loadRewardVideo();

        // 加载模板原生广告
        manager.loadNativeAd();

        // 加载Banner广告
        MeizuAdController.loadBannerFor(manager);
    }

    @Override
    public void onError(int code, String str) {
        // Failure only shows a toast: no ad object is created and no load or retry is scheduled.
        AdUtils.makeToast("魅族激励视频广告初始化失败");
    }
}
