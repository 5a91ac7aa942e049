/*
 * Runnable that, when the controller holds a banner ad, hides the banner container and starts a
 * new banner load; with no banner ad it does nothing.
 */
package app.ads.impl;

import android.view.View;

/**
 * 隐藏Banner并重新加载
 */
public class HideBannerTask implements Runnable {
  public final MeizuAdController manager;

  public HideBannerTask(MeizuAdController manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    if (MeizuAdController.getBannerAd(manager) != null) {
      //设置Banner的容器不可见
      MeizuAdController.getBannerContainer(manager).setVisibility(View.INVISIBLE);
      // Hiding comes first, so the container stays invisible until ShowBannerTask sets it visible
      // again.
      MeizuAdController.loadBannerFor(manager);
    }
  }
}
