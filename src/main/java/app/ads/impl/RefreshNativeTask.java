/*
 * Runnable posted after a native ad closes; it follows callback, then task, then controller, and
 * starts a fresh native load.
 */
package app.ads.impl;

/**
 * 关闭后5秒重新加载模板原生
 */
public class RefreshNativeTask implements Runnable {
  public final NativeAdInteractionCallback owner;

  public RefreshNativeTask(NativeAdInteractionCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.manager.loadNativeAd();
  }
}
