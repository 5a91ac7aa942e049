/*
 * Runnable posted 10 seconds after a reward video onAdError, once the callback has cleared the
 * requested flag; it asks the controller for a new reward video load.
 */
package app.ads.impl;

/**
 * 激励视频加载错误重试（10秒后）
 */
public class RewardErrorRetryTask implements Runnable {
  public final RewardVideoCallback callback;

  public RewardErrorRetryTask(RewardVideoCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.manager.loadRewardVideo();
  }
}
