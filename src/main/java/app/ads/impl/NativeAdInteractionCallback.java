/*
 * Listens to a rendered express native ad and drives its refresh cycle. A close removes the native
 * views from the ad container and reloads after 5 seconds, and a render failure reloads after 10
 * seconds. Show, click and render success only produce toasts. The controller is reached through
 * the ShowNativeAdTask that attached this listener.
 */
package app.ads.impl;

import com.meizu.ads.nativead2.ExpressNativeAd;

import fun.brariza.sdk.ad.AdUtils;

/**
 * 模板原生展示后，可以监听展示，点击，关闭等动作
 */
public class NativeAdInteractionCallback implements ExpressNativeAd.NativeAdInteractionListener {
  /**
   * The reload tasks reach the controller through this field's manager.
   */
  public final ShowNativeAdTask owner;

  public NativeAdInteractionCallback(ShowNativeAdTask owner) {
    this.owner = owner;
  }

  @Override
  public void onAdShow() {
    // 模板原生展示
    AdUtils.makeToast("native #onAdShow");
  }

  @Override
  public void onAdClick() {
    // 模板原生点击
    AdUtils.makeToast("native #onAdClick");
  }

  @Override
  public void onAdClosed() {
    AdUtils.makeToast("#onAdClosed");
    // 移除容器内模板原生的视图，保留 Banner 容器
    if (MeizuAdController.getAdContainer(owner.manager).getChildCount() > 0) {
      MeizuAdController.removeNativeViews(owner.manager);
    }

    // 关闭后5秒重新加载模板原生
    AdUtils.runOnMainDelayed(new RefreshNativeTask(this), 5000);
  }

  @Override
  public void onRenderFail(int code, String message) {
    AdUtils.makeToast("native #onRenderFail : "+ code +", " + message);
    // 原生广告渲染失败后，10秒后重新加载
    AdUtils.runOnMainDelayed(new RetryNativeRenderTask(this), 10000);
  }

  @Override
  public void onRenderSuccess() {
    // 原生广告渲染成功
    AdUtils.makeToast("native #onRenderSuccess");
  }
}
