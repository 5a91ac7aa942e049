/*
 * Runnable posted 10 seconds after onNoAd; it does the same load as RewardErrorRetryTask, but from
 * the no-fill path.
 */
package app.ads.impl;

/**
 * 激励视频加载失败重试（10秒后）
 */
public class RewardLoadRetryTask implements Runnable {
  public final RewardVideoCallback callback;

  public RewardLoadRetryTask(RewardVideoCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.manager.loadRewardVideo();
  }
}
