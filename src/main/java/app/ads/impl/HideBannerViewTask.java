/*
 * Runnable that hides the banner container. It has neither the null check nor the reload of
 * HideBannerTask, so the banner ad object is left in place for a later show.
 */
package app.ads.impl;

import android.view.View;

public class HideBannerViewTask implements Runnable {
  public final MeizuAdController manager;

  public HideBannerViewTask(MeizuAdController manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    // 隐藏Banner
    MeizuAdController.getBannerContainer(manager).setVisibility(View.INVISIBLE);
  }
}
