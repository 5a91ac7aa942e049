/*
 * Static entry point for game-side code. It logs each ad request and forwards it to a replaceable
 * AdCallback. It also holds process-wide state that DevUtils reads: the Application and Activity
 * stored by initApplication and initActivity, two ids that are updated only from non-empty
 * strings, and two ad-state flags. Init calls go to whichever controller is current, so
 * setAdController must run first if a custom controller should receive them.
 */
package fun.brariza.sdk;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.Keep;
import android.text.TextUtils;

import app.ads.DefaultAdManager;
import app.ads.AdCallback;
import app.Logger;

public class NativeAdManager {
    /**
     * Starts as a DefaultAdManager, so calls made before setAdController still reach a controller.
     */
    public static AdCallback adController = new DefaultAdManager();

    public static Application application = null;
    public static Activity activity = null;
    public static String uniqueAdId = "";
    public static String openId = "";

    /**
     * Only showFullscreenAd and showRewardedVideo touch these flags. After the controller call
     * returns, they set adShowing true and adPending false.
     */
    public static boolean adPending = false;
    public static boolean adShowing = false;

    public NativeAdManager() {

    }

    public static void setActivity(Activity gameActivity) {
        // Passes the activity to the controller only. NativeAdManager.activity is left unchanged,
        // so DevUtils keeps using whatever initActivity stored.
        adController.setActivity(gameActivity);
    }

    public static void setAdController(AdCallback ctrl) {
        // Null installs a fresh DefaultAdManager, so adController is never null after this call.
        if (ctrl == null) {
            NativeAdManager.adController = new DefaultAdManager();
        } else {
            NativeAdManager.adController = ctrl;
        }
    }

    public static void initApplication(Application appli) {
        NativeAdManager.application = appli;
        adController.initApplication(appli);
    }

    public static void initActivity(Activity gameActivity) {
        NativeAdManager.activity = gameActivity;
        adController.initActivity(gameActivity);
    }

    @Keep
    public static void closeBanner() {
        Logger.log("Native static closeBanner()");
        adController.closeBanner();
    }

    @Keep
    public static void closeInterstitial() {
        Logger.log("Native static closeInterstitial()");
        adController.closeInterstitial();
    }

    @Keep
    public static void closeNative() {
        Logger.log("Native static closeNative()");
        adController.closeNative();
    }

    @Keep
    public static boolean rewardVideoReady() {
        Logger.log("Native static rewardVideoReady()");
        return adController.isRewardVideoReady();
    }


    @Keep
    public static void setOpenId(final String openId) {
        Logger.log("Native setOpenId: " + openId);
        // Null or empty values keep the previous id. The log still records the rejected value.
        if (!TextUtils.isEmpty(openId)) {
            NativeAdManager.openId = openId;
        }
    }

    @Keep
    public static void setUniqueAdId(final String adId) {
        Logger.log("Native setUniqueAdId: " + adId);
        if (!TextUtils.isEmpty(adId)) {
            NativeAdManager.uniqueAdId = adId;
        }
    }

    @Keep
    public static void showBanner() {
        Logger.log("Native static showBanner()");
        adController.showBanner();
    }

    @Keep
    public static void showBannerNoDelay() {
        Logger.log("Native static showBannerNoDelay()");
        adController.showBannerNoDelay();
    }

    @Keep
    public static void showFullscreenAd() {
        Logger.log("Native static showFullscreenAd()");
        adController.showFullscreenAd();
        // The flags are updated after the controller call. If that call throws, the flags stay as
        // they were.
        adShowing = true;
        adPending = false;
    }

    @Keep
    public static void showInterstitial() {
        Logger.log("Native static showInterstitial()");
        adController.showInterstitial();
    }

    @Keep
    public static void showInterstitialNoDelay() {
        Logger.log("Native static showInterstitialNoDelay()");
        adController.showInterstitialNoDelay();
    }

    @Keep
    public static void showNative() {
        // The no-argument overload delegates to showNative(int) with type 0.
        showNative(0);
    }

    @Keep
    public static void showNative(final float px, final float py) {
        Logger.log("Native static showNative()");
        adController.showNative(px, py);
    }

    @Keep
    public static void showRewardedVideo() {
        // The no-argument overload passes an empty intent string.
        showRewardedVideo("");
    }

    @Keep
    public static void showNative(int type) {
        Logger.log("Native static showNative(" + type + ")");
        adController.showNative(type);
    }

    @Keep
    public static void showRewardedVideo(String intent) {
        Logger.log("Native static showRewardedVideo(" + intent + ")");

        adController.showRewardedVideo(intent);
        adShowing = true;
        adPending = false;
    }

}
