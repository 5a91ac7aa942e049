/*
 * Turns each Meizu banner lifecycle event into a toast through AdUtils, tagged with the current
 * thread's name and AppConfig.bannerAdId. It changes no controller state and schedules no reload,
 * so showing and hiding the banner are left to ShowBannerTask, HideBannerTask and
 * HideBannerViewTask.
 */
package app.ads.impl;

import com.meizu.ads.banner.BannerAdListener;

import app.ads.AppConfig;
import fun.brariza.sdk.ad.AdUtils;

public class BannerAdCallback implements BannerAdListener {

  public final MeizuAdController manager;

  public BannerAdCallback(MeizuAdController manager) {
    this.manager = manager;
  }

  @Override
  public void onAdLoaded() {
    // Passes the format and its arguments to makeToast, where the other methods format first with
    // String.format.
    AdUtils.makeToast("[%s] banner #onAdLoaded: %s", Thread.currentThread().getName(), AppConfig.bannerAdId);
  }

  @Override
  public void onAdError(int code, String message) {
    // Error and no-ad events include the SDK's numeric code and message, but neither schedules a
    // retry, unlike the native and reward callbacks.
    AdUtils.makeToast(String.format("[%s] #onAdError: %s code=%d, msg=%s",
      Thread.currentThread().getName(), AppConfig.bannerAdId, code, message));
  }

  @Override
  public void onAdShow() {
    AdUtils.makeToast(String.format("[%s] #onAdShow: %s ", Thread.currentThread().getName(), AppConfig.bannerAdId));
  }

  @Override
  public void onAdClosed() {
    AdUtils.makeToast(String.format("[%s] #onAdClosed: %s ", Thread.currentThread().getName(), AppConfig.bannerAdId));
  }

  @Override
  public void onNoAd(int code, String message) {
    AdUtils.makeToast(String.format("[%s] #onNoAd: %s code=%d, msg=%s",
      Thread.currentThread().getName(), AppConfig.bannerAdId, code, message));
  }

  @Override
  public void onAdClicked() {
    AdUtils.makeToast(String.format("[%s] #onAdClicked: %s", Thread.currentThread().getName(), AppConfig.bannerAdId));
  }
}
