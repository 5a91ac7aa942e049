/*
 * Manages ads for one activity: a banner, a native express ad used as the interstitial, and a
 * reward video, all inside a full-screen overlay that setActivity adds over the activity content.
 * setActivity must run before loadBanner, showNativeBanner or removeNativeViews, because it
 * creates adContainer and bannerContainer. Banner state lives in two flags, bannerVisible and
 * bannerHidden, which showBannerNoDelay, hideBanner, closeBanner and resumeBanner set. Work that
 * touches views is posted to the main thread. rewardVideoAd stays null until it is stored through
 * setRewardVideoAd; the load, ready and show paths all check for null first.
 */
package app.ads.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meizu.ads.AdSDK;
import com.meizu.ads.AdSlot;
import com.meizu.ads.banner.BannerAd;
import com.meizu.ads.nativead2.ExpressNativeAd;
import com.meizu.ads.nativead2.ExpressNativeAdManager;
import com.meizu.ads.rewardvideo.RewardVideoAd;
import com.meizu.ads.rewardvideo.RewardVideoAdListener;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdCallback;
import app.ads.AdInitHelper;
import app.ads.AppConfig;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ad.AdUtils;
import fun.brariza.sdk.ad.impl.CSJSplashActivity;

import java.util.List;

public class MeizuAdController implements AdCallback{

    /**
     * Both initActivity and setActivity set this, and getActivity and the ad constructors read it,
     * so ads attach to whichever activity was set last.
     */
    public Activity activity;
    public RewardVideoAd rewardVideoAd;
    /**
     * loadRewardVideo sets this to true. It goes back to false only through
     * setRewardVideoRequested.
     */
    public boolean rewardVideoRequested;
    /**
     * Created on the first loadBanner call and reused after that.
     */
    public BannerAd bannerAd;

    public MeizuAdController() {
        this.rewardVideoRequested = false;
        // Each controller gets one listener instance, which getRewardVideoListener hands out.
        this.rewardVideoListener = new RewardVideoCallback(this);
        this.bannerVisible = false;
        this.bannerHidden = false;
        this.nativeAds = null;
    }

    /**
     * bannerVisible means a banner was asked for: showBannerNoDelay sets it and closeBanner clears
     * it. bannerHidden means a temporary hide. The banner is posted to the screen only while
     * bannerHidden is false. After showBanner, hideBanner and then showBanner, the second show
     * posts nothing until resumeBanner clears bannerHidden and shows the banner again.
     */
    public boolean bannerVisible;
    public boolean bannerHidden;
    /**
     * A frame half the screen wide at the bottom of adContainer. It is null until setActivity
     * runs.
     */
    public FrameLayout bannerContainer;
    /**
     * The native banner now in bannerContainer, kept so the next showNativeBanner can remove it.
     */
    public View nativeBannerView;
    /**
     * A full-screen overlay on the activity content that holds the banner container and the
     * interstitial's views.
     */
    public RelativeLayout adContainer;



    /**
     * Empty, like most of the lifecycle hooks in this class. onResume is the only lifecycle hook
     * that does any work.
     */
    public void onCreate() {

    }

    public RewardVideoAdListener rewardVideoListener;
    /**
     * Null until setNativeAds stores a list.
     */
    public List<ExpressNativeAd> nativeAds;

    @Override
    public void initActivity(Activity activity) {
        this.activity = activity;
        // The reward video ad stays null until this init reports success, so loadRewardVideo
        // before then only marks the request; the success callback loads it.
        AdSDK.init(NativeAdManager.application,AppConfig.adAppId,new RewardVideoInitCallback(this,activity));

    }

    /**
     * Reuses the existing BannerAd if there is one and only asks it to load again.
     */
    private void loadBanner() {
        if (bannerAd == null) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setBlockId(AppConfig.bannerAdId)
                    .setInterval(30)
                    .build();
            // Needs bannerContainer, so setActivity must have run first.
            bannerAd = new BannerAd(getActivity(), bannerContainer, adSlot, new BannerAdCallback(this));
        }
        // Runs on every call, so a second loadBanner asks the same BannerAd for a new ad.
        bannerAd.loadAd();
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }


    @Override
    public void release() {

    }

    @Override
    public void showInterstitial() {
        AdUtils.makeToast("showInterstitial()");
        // Adds no delay of its own; it does the same as showInterstitialNoDelay.
        showInterstitialNoDelay();
    }

    @Override
    public void showInterstitialNoDelay() {
        AdUtils.makeToast("showInterstitialNoDelay()");
        // The native ad view is added to the ad container, so it is posted to the main thread.
        AdUtils.runOnMain(new ShowNativeAdTask(this));
    }

    @Override
    public boolean isEnabled() {
        // Returns false whatever state the SDK is in.
        return false;
    }

    @Override
    public void showBanner() {
        this.showBannerNoDelay();
    }

    @Override
    public void showBannerNoDelay() {
        AdUtils.makeToast("显示 Banner");
        // The analytics event is reported against the shared NativeAdManager activity, not this
        // controller's activity.
        MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "mz_showBannerNoDelay");
        this.bannerVisible = true;
        // bannerVisible is recorded before this check, so resumeBanner can bring the banner back
        // later even if it is hidden now.
        if (!this.bannerHidden) {
            AdUtils.runOnMain(new ShowBannerTask(this));
        }
    }

    @Override
    public void hideBanner() {
        AdUtils.makeToast("隐藏 Banner");
        // Only makes the container invisible and keeps the BannerAd; closeBanner is the call that
        // also reloads it.
        this.bannerHidden = true;
        AdUtils.runOnMain(new HideBannerViewTask(this));
    }

    private static class HideBannerViewTask implements Runnable {
        private final MeizuAdController controller;
        HideBannerViewTask(MeizuAdController controller){
            this.controller = controller;
        }
        @Override
        public void run() {
            if (controller.bannerContainer != null) {
                // Invisible, so the container still takes up its layout space.
                controller.bannerContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void closeBanner() {
        AdUtils.makeToast("关闭 Banner");
        // Once bannerVisible is cleared, a later resumeBanner or onResume will not show the banner
        // again.
        this.bannerVisible = false;
        AdUtils.runOnMain(new HideBannerTask(this));
    }

    @Override
    public void loadRewardVideo() {
        // Before SDK init succeeded rewardVideoAd is still null; the init success loads it then.
        this.rewardVideoRequested = true;
        if (rewardVideoAd != null) {
            rewardVideoAd.loadAd();
        }


        AdUtils.makeToast("魅族激励视频广告加载");
    }

    public void loadNativeAd() {
        // AdInitHelper.init runs on the current activity before each native ad request.
        AdInitHelper.init(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setBlockId(AppConfig.interstitialAdId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, -2)
                .build();
        ExpressNativeAdManager expressNativeAdManager =
                new ExpressNativeAdManager(getActivity(), adSlot, new NativeAdLoadCallback(this));
        expressNativeAdManager.loadAd();
    }

    @Override
    public void onResize(float width, float height) {

    }

    @Override
    public void onResume() {
        // Resuming the activity undoes a hideBanner but not a closeBanner.
        this.resumeBanner();
    }

    @Override
    public void resumeBanner() {
        this.bannerHidden = false;
        if (this.bannerVisible) {
            this.showBanner();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showAd() {
        new Throwable().printStackTrace();
        // The banner is hidden through the shared NativeAdManager controller before the splash
        // activity opens.
        NativeAdManager.adController.hideBanner();
        AdUtils.makeToast("Jump To Splash");
        // Needs activity to be set; the splash activity opens on top of it.
        Intent splashActivityIntent = new Intent(this.activity, CSJSplashActivity.class);
        this.activity.startActivity(splashActivityIntent);
    }




    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
        //set banner view
        this.adContainer = new RelativeLayout(this.activity);
        this.adContainer.setContentDescription("mAdContainer");
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity.addContentView(this.adContainer, containerParams);
        bannerContainer = new FrameLayout(this.activity);
        bannerContainer.setContentDescription("mBannerContainer");
        RelativeLayout.LayoutParams bannerContainerParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Replaces the WRAP_CONTENT width with half the screen width. On a screen 1080 pixels
        // wide, the container is 540 pixels wide and centred at the bottom.
        bannerContainerParams.width = this.activity.getResources().getDisplayMetrics().widthPixels / 2;
        bannerContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerContainerParams.addRule(RelativeLayout.END_OF);
        this.adContainer.addView(bannerContainer, bannerContainerParams);
        // Starts invisible. showNativeBanner is the method in this class that makes it visible.
        bannerContainer.setVisibility(View.INVISIBLE);
    }


    @Override
    public boolean isRewardVideoReady() {
        // Returns false until the SDK has supplied an ad, so callers can poll this without a null
        // check.
        boolean result = this.rewardVideoAd != null && this.rewardVideoAd.isReady();
        AdUtils.makeToast("魅族激励视频广告加载成功？ " + result);
        return result;
    }

    @Override
    public void showRewardedVideo(String msg) {
        // The show step is posted to the activity's UI thread. If the ad is not ready at that
        // point, nothing is shown and nothing is reported back.
        this.activity.runOnUiThread(new ShowRewardVideoTask(this));
    }

    private static class ShowRewardVideoTask implements Runnable {
        private final MeizuAdController controller;

        ShowRewardVideoTask(MeizuAdController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            RewardVideoAd ad = this.controller.rewardVideoAd;
            if (ad != null && ad.isReady()) {
                ad.showAd();
                AdUtils.makeToast("魅族激励视频广告加载");
            }
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {

    }

    public void showNativeBanner() {
        AdUtils.makeToast("showNativeBanner");
        LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
        View contentView = layoutInflater.inflate(AdUtils.getResourceId("layout", "native_banner"), bannerContainer, false);
        int width = NativeAdManager.activity.getResources().getDisplayMetrics().widthPixels;
        // The banner is half the screen width wide and a quarter of that high, so a
        // 1080-pixel-wide screen gives 540 by 135.
        int screenWidth = width / 2;
        int screenHeight = screenWidth / 4;
        RelativeLayout.LayoutParams bannerContainerParams =
                new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        // The previous call's native banner is replaced, not stacked.
        bannerContainer.removeView(nativeBannerView);
        nativeBannerView = contentView;
        bannerContainer.addView(contentView, bannerContainerParams);

        // Makes the container visible even after a hideBanner; bannerHidden is left unchanged.
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void initApplication(Application application) {

    }

    /**
     * These static accessors read or write the controller's fields for any code that holds the
     * controller. The setters return the value they stored.
     */
    public static RewardVideoAd getRewardVideoAd(MeizuAdController controller) {
        return controller.rewardVideoAd;
    }

    public static void loadBannerFor(MeizuAdController controller) {
        controller.loadBanner();
    }

    public static RewardVideoAd setRewardVideoAd(MeizuAdController controller, RewardVideoAd ad) {
        return controller.rewardVideoAd = ad;
    }

    public static Activity getActivity(MeizuAdController controller) {
        return controller.activity;
    }

    public static boolean setRewardVideoRequested(MeizuAdController controller, boolean value) {
        return controller.rewardVideoRequested = value;
    }

    public static RewardVideoAdListener getRewardVideoListener(MeizuAdController controller) {
        return controller.rewardVideoListener;
    }

    public static List setNativeAds(MeizuAdController controller, List nativeAds) {
        return controller.nativeAds = nativeAds;
    }

    public static List<ExpressNativeAd> getNativeAds(MeizuAdController controller) {
        return controller.nativeAds;
    }

    public static BannerAd getBannerAd(MeizuAdController controller) {
        return controller.bannerAd;
    }

    public static FrameLayout getBannerContainer(MeizuAdController controller) {
        return controller.bannerContainer;
    }

    public static RelativeLayout getAdContainer(MeizuAdController controller) {
        return controller.adContainer;
    }

    /**
     * Removes the interstitial's views from the ad container; the banner container stays in it
     * with the layout that setActivity gave it.
     */
    public static void removeNativeViews(MeizuAdController controller) {
        RelativeLayout container = controller.adContainer;
        // Walks the children from last to first, so each removal leaves the indices still to be
        // visited unchanged.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) != controller.bannerContainer) {
                container.removeViewAt(i);
            }
        }
    }
}
