/*
 * Runnable posted 5 seconds after a reward video closes, whether or not the reward was earned; it
 * starts loading the next reward video.
 */
package app.ads.impl;

/**
 * 激励视频关闭后重新加载（5秒后）
 */
public class RewardCloseRetryTask implements Runnable {
  public final RewardVideoCallback callback;

  public RewardCloseRetryTask(RewardVideoCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.manager.loadRewardVideo();
  }
}
