/*
 * Handles Meizu reward video events for the controller. Load, error and no-ad each clear the
 * controller's requested flag, and error and no-ad also post a reload after 10 seconds. On close
 * it passes the outcome to the game's script through a JavaScript callback, sent to both the Cocos
 * GL thread and the Laya runtime, and then posts a reload after 5 seconds. Show and click only
 * produce toasts.
 */
package app.ads.impl;

import android.util.Log;

import com.meizu.ads.rewardvideo.RewardVideoAdListener;

import app.ads.AppConfig;
import fun.brariza.sdk.NativeUtils;
import fun.brariza.sdk.ad.AdUtils;

public class RewardVideoCallback implements RewardVideoAdListener {

  public final MeizuAdController manager;

  public RewardVideoCallback(MeizuAdController manager) {
    this.manager = manager;
  }

  @Override
  public void onAdShow() {
    AdUtils.makeToast("魅族激励视频 onAdShow()");
  }

  @Override
  public void onAdClicked() {
    AdUtils.makeToast("魅族激励视频 onAdClicked()");
  }

  @Override
  public void onAdError(int code, String str) {
    MeizuAdController.setRewardVideoRequested(manager, false);
    AdUtils.makeToast("魅族激励视频 onAdError() code: " + code + " str: " + str);

    // 10秒后重新加载
    AdUtils.runOnMainDelayed(new RewardErrorRetryTask(this), 10000);
  }

  @Override
  public void onNoAd(int code, String str) {
    MeizuAdController.setRewardVideoRequested(manager, false);
    AdUtils.makeToast("魅族激励视频 onNoAd() code: " + code + " str: " + str);

    // 10秒后重新加载视频
    AdUtils.runOnMainDelayed(new RewardLoadRetryTask(this), 10000);
  }

  @Override
  public void onAdLoaded() {
    // The flag is cleared on every load outcome, success or failure.
    MeizuAdController.setRewardVideoRequested(manager, false);
    AdUtils.makeToast("魅族激励视频 onAdLoaded()");
    // Logs the banner ID, not the reward one.
    AdUtils.makeToast("[%s] rewarded #onAdLoaded: %s", Thread.currentThread().getName(), AppConfig.bannerAdId);
  }

  @Override
  public void onAdClosed(boolean isRewarded) {
    AdUtils.makeToast("魅族激励视频 onAdClosed() rewarded: " + isRewarded);

    //播放结束后调用
    String script = "setTimeout(()=>{\n" +
      "    if (window[\"NativeAdCallback\"] != null) {\n" +
      "        window[\"NativeAdCallback\"]("+isRewarded+", {\"ecpm\":95});\n" +
      "    }\n" +
      "},0);";
    Log.d("ZJSDK", script);
    // The same script goes to both engines, each given the controller's activity.
    NativeUtils.runOnCocosGLThread(MeizuAdController.getActivity(manager), script);
    NativeUtils.runLayaJs(MeizuAdController.getActivity(manager), script);
    // This reload runs whether or not the user earned the reward.
    AdUtils.runOnMainDelayed(new RewardCloseRetryTask(this), 5000);
  }
}
