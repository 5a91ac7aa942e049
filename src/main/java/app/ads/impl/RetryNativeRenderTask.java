/*
 * Runnable posted 10 seconds after a native render failure; it starts a new native load instead of
 * rendering the same ad again.
 */
package app.ads.impl;

public class RetryNativeRenderTask implements Runnable {
  public final NativeAdInteractionCallback owner;

  public RetryNativeRenderTask(NativeAdInteractionCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.manager.loadNativeAd();
  }
}
