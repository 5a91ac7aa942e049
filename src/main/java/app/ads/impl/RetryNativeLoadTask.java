/*
 * Runnable posted after a native load error; it starts a new load, and each later onAdError posts
 * a new instance, so repeated failures repeat the cycle.
 */
package app.ads.impl;

/**
 * 10秒后重新加载模板原生
 */
public class RetryNativeLoadTask implements Runnable {
  public final NativeAdLoadCallback callback;

  public RetryNativeLoadTask(NativeAdLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.manager.loadNativeAd();
  }
}
