/*
 * Stores the result of a native ad load on the controller: the returned list on success, or null
 * on error, in which case a reload is scheduled 10 seconds later. ShowNativeAdTask later reads the
 * stored list, so nothing is shown until a load succeeds.
 */
package app.ads.impl;

import android.annotation.SuppressLint;

import com.meizu.ads.nativead2.ExpressNativeAd;

import app.ads.AppConfig;
import fun.brariza.sdk.ad.AdUtils;

import java.util.List;

/**
 * 模板原生加载回调
 */
public class NativeAdLoadCallback implements ExpressNativeAd.NativeAdLoadListener {

  public final MeizuAdController manager;

  public NativeAdLoadCallback(MeizuAdController manager) {
    this.manager = manager;
  }

  @Override
  @SuppressLint("DefaultLocale")
  public void onAdError(int code, String message) {
    AdUtils.makeToast("模板原生加载失败：%d:%s", code, message);
    // 加载出错后仍为空
    MeizuAdController.setNativeAds(manager,null);

    // 10秒后重新加载模板原生
    AdUtils.runOnMainDelayed(new RetryNativeLoadTask(this), 10000);
  }

  @Override
  public void onAdLoaded(List<ExpressNativeAd> ads) {
    // 加载成功后，设置模板原生
    MeizuAdController.setNativeAds(manager,ads);
    AdUtils.makeToast("[%s] native #onAdLoaded: %s", Thread.currentThread().getName(), AppConfig.bannerAdId);
  }
}
