/*
 * Robolectric tests that drive MeizuAdController through the static NativeAdManager calls and
 * through the splash activity. Each test launches AppActivity through the AppTest helpers,
 * optionally with PERMISSIONS. It then advances the main looper with idle or idleFor so that
 * delayed loads, retries and timers fire. Results are read from container children, visibility,
 * log lines counted by tag and text, and the activities the game activity starts. Some tests blank
 * AppConfig ids to force the no-fill or error paths.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.impl.MeizuAdController;
import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ZJSDK;
import fun.brariza.sdk.ad.impl.CSJSplashActivity;

import org.cocos2dx.javascript.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AdJobsTest extends AppTest {

    /**
     * Casts the installed controller; every test here assumes the setup chose MeizuAdController
     * and fails with ClassCastException otherwise.
     */
    MeizuAdController controller() {
        return (MeizuAdController) NativeAdManager.adController;
    }

    @Test
    public void bannerShowsHidesResumesAndCloses() {
        launch(PERMISSIONS);
        MeizuAdController c = controller();
        // Right after launch the banner container already holds its one loaded banner, is half the
        // screen width wide, is aligned to the bottom, and stays invisible until shown.
        assertEquals(1, c.bannerContainer.getChildCount());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) c.bannerContainer.getLayoutParams();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, params.width);
        assertTrue(params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
        assertEquals(View.INVISIBLE, c.bannerContainer.getVisibility());

        NativeAdManager.showBanner();
        idle();
        assertEquals(View.VISIBLE, c.bannerContainer.getVisibility());
        assertTrue(logged("MobclickAgent", "ZJ mz_showBannerNoDelay"));

        // A hidden banner is not shown by showBannerNoDelay; only onResume brings it back, and
        // this sequence pins that order down.
        c.hideBanner();
        NativeAdManager.showBannerNoDelay();
        idle();
        assertEquals(View.INVISIBLE, c.bannerContainer.getVisibility());
        c.onResume();
        idle();
        assertEquals(View.VISIBLE, c.bannerContainer.getVisibility());

        // Counts the loads so far, to prove that closeBanner followed by resumeBanner loads
        // exactly one new banner and leaves it invisible.
        int loads = count("ZJSDK", "banner #onAdLoaded");
        NativeAdManager.closeBanner();
        c.resumeBanner();
        idle();
        assertEquals(View.INVISIBLE, c.bannerContainer.getVisibility());
        assertEquals(loads + 1, count("ZJSDK", "banner #onAdLoaded"));

        // Calling twice still adds a single native banner, so a repeat call must not stack views.
        c.showNativeBanner();
        c.showNativeBanner();
        assertEquals(2, c.bannerContainer.getChildCount()); // the banner ad and one native banner
    }

    @Test
    public void interstitialShowsTheNativeAdAndReloadsAfterClose() {
        launch(PERMISSIONS);
        MeizuAdController c = controller();
        NativeAdManager.showInterstitial();
        idle();
        // The first native ad's media view is placed centred in adContainer beside the banner
        // container, giving two children.
        View ad = c.nativeAds.get(0).getMediaView();
        assertEquals(2, c.adContainer.getChildCount());
        assertSame(c.adContainer, ad.getParent());
        assertTrue(((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT] != 0);
        assertTrue(logged("ZJSDK", "native #onRenderSuccess"));

        // Clicking the ad removes it so only the banner container remains, and after 5 s a reload
        // replaces the nativeAds list object.
        ad.performClick();
        assertEquals(1, c.adContainer.getChildCount());
        assertSame(c.bannerContainer, c.adContainer.getChildAt(0));
        Object closed = c.nativeAds;
        idleFor(5000);
        assertFalse(closed == c.nativeAds);

        NativeAdManager.showBanner();
        idle();
        assertSame(c.adContainer, c.bannerContainer.getParent());
        assertEquals(View.VISIBLE, c.bannerContainer.getVisibility());
    }

    @Test
    public void interstitialWithNoAdShowsNothingAndRetriesTheLoad() {
        // An empty interstitial id leaves no native ads to show, so the container keeps only the
        // banner.
        AppConfig.interstitialAdId = "";
        launch(PERMISSIONS);
        MeizuAdController c = controller();
        NativeAdManager.showInterstitialNoDelay();
        idle();
        assertNull(c.nativeAds);
        assertSame(c.bannerContainer, c.adContainer.getChildAt(0));

        // With the id restored, waiting 10 s lets the retried load succeed, so the next show
        // attaches the media view.
        AppConfig.interstitialAdId = "native-2";
        idleFor(10000);
        NativeAdManager.showInterstitialNoDelay();
        idle();
        assertSame(c.adContainer, c.nativeAds.get(0).getMediaView().getParent());
    }

    @Test
    public void rewardVideoPlaysRewardsAndReloads() {
        // Called before launch, to check that an early load request is not lost once the SDK is
        // ready.
        controller().loadRewardVideo(); // before the SDK init has answered
        launch(PERMISSIONS);
        assertTrue(NativeAdManager.rewardVideoReady());

        NativeAdManager.showRewardedVideo("revive");
        idle();
        assertTrue(NativeAdManager.adShowing);
        // The game receives the reward callback with the ad's ecpm, and readiness drops until the
        // reload 5 s later completes.
        assertTrue(logged("Cocos2dxJsBridge", "window[\"NativeAdCallback\"](true, {\"ecpm\":95});"));
        assertTrue(logged("ZJSDK", "LayaAir"));
        assertFalse(NativeAdManager.rewardVideoReady());
        idleFor(5000);
        assertTrue(NativeAdManager.rewardVideoReady());
    }

    @Test
    public void rewardVideoWithNoFillRetriesAndShowingItDoesNothing() {
        // An empty reward unit id gives no fill, and showing then sends no callback to the game.
        AppConfig.rewardAdUnitId = "";
        launch(PERMISSIONS);
        assertFalse(NativeAdManager.rewardVideoReady());
        NativeAdManager.showRewardedVideo();
        idleFor(10000);
        assertFalse(logged("Cocos2dxJsBridge", "NativeAdCallback"));
        assertEquals(2, count("ZJSDK", "魅族激励视频 onNoAd()"));

        // Calls the listener directly with an error code to reach the error-retry branch.
        controller().rewardVideoListener.onAdError(3, "broken");
        idleFor(10000);
        // the no-fill retry and the error retry both load again
        assertEquals(4, count("ZJSDK", "魅族激励视频 onNoAd()"));
    }

    @Test
    public void splashShowsTicksAndClosesBackToTheGame() {
        launch(PERMISSIONS);
        NativeAdManager.showBanner();
        // showAd queues the splash activity, and opening it hides the banner.
        NativeAdManager.adController.showAd();
        idle();
        CSJSplashActivity splash = startSplash().get();
        assertEquals(View.INVISIBLE, controller().bannerContainer.getVisibility());
        assertEquals(1, splash.container.getChildCount());
        // The countdown starts at 3000 ms, and back and home presses are consumed so they do not
        // leave the splash.
        assertTrue(logged("AdSDK", "onTick : 3000"));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));

        idleFor(3100); // the skip button's redraws move the clock on by a frame each tick
        assertTrue(splash.isFinishing());
        // Pausing and resuming the game activity after the splash finishes makes the banner
        // visible again.
        app.pause().resume();
        idle();
        assertEquals(View.VISIBLE, controller().bannerContainer.getVisibility());
    }

    @Test
    public void splashAsksForPermissionsAndLoadsWhenGranted() {
        // Launched without permissions, the splash loads nothing and requests both permissions
        // itself.
        launch();
        CSJSplashActivity splash = startSplash().get();
        assertEquals(0, splash.container.getChildCount());
        assertEquals(2, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);

        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        // The grant is applied to the shadow application before the result is delivered, and the
        // result then leads to the ad view being added.
        splash.onRequestPermissionsResult(CSJSplashActivity.PERMISSION_REQUEST_CODE, PERMISSIONS, new int[]{0, 0});
        idle();
        assertEquals(1, splash.container.getChildCount());
    }

    @Test
    public void splashRefusedPermissionsOpenTheAppSettings() {
        launch();
        CSJSplashActivity splash = startSplash().get();
        // A refusal opens this app's details settings, toasts the missing permission names and
        // finishes the splash.
        splash.onRequestPermissionsResult(CSJSplashActivity.PERMISSION_REQUEST_CODE, PERMISSIONS, new int[]{-1, -1});
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:fun.brariza.sdk", settings.getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("READ_PHONE_STATE"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLoadErrorClosesIt() {
        // An empty splash id makes the splash finish at once; with the id back, an error reported
        // through onAdError also finishes it.
        AppConfig.splashAdId = "";
        launch(PERMISSIONS);
        assertTrue(startSplash().get().isFinishing());

        AppConfig.splashAdId = "splash-1";
        NativeAdManager.adController.showAd();
        CSJSplashActivity splash = startSplash().get();
        splash.onAdError(-2, "timed out at 100%");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pendingAdShowsOnResumeAfterTheRetryDelay() {
        launch(PERMISSIONS);
        // Drains the intent started at launch so the later checks see only new ones.
        shadowOf(activity).getNextStartedActivity();
        AppConfig.testMode = true;
        AppConfig.adRetryDelayMillis = 30000;
        NativeAdManager.adShowing = false;
        ZJSDK.onActivityPause(activity);
        assertTrue(NativeAdManager.adPending);

        // This resume falls within adRetryDelayMillis of the pause, so nothing starts; moving
        // pauseTime back 30 s lets the next resume start the splash.
        ZJSDK.onActivityResume(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ZJSDK.pauseTime -= 30000;
        ZJSDK.onActivityResume(activity);
        assertEquals(CSJSplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With zero delay a resume starts an activity again, and showFullscreenAd then clears the
        // pending flag and marks an ad as showing.
        AppConfig.adRetryDelayMillis = 0;
        ZJSDK.onActivityResume(activity);
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);
        NativeAdManager.showFullscreenAd();
        assertFalse(NativeAdManager.adPending);
        assertTrue(NativeAdManager.adShowing);
    }

    @Test
    public void callsTheMeizuControllerLacksAreOnlyLogged() {
        launch(PERMISSIONS);
        // showNative with no argument logs type 0; these calls only log and leave adContainer
        // holding just the banner container.
        NativeAdManager.showNative();
        NativeAdManager.showNative(1f, 2f);
        NativeAdManager.closeNative();
        NativeAdManager.closeInterstitial();
        idle();
        assertTrue(logged("ZJSDK", "Native static showNative(0)"));
        assertTrue(logged("ZJSDK", "Native static closeInterstitial()"));
        assertEquals(1, controller().adContainer.getChildCount());
    }

    /**
     * Skips component-less intents until the splash intent, builds and sets up the splash from it,
     * then idles so its load runs.
     */
    ActivityController<CSJSplashActivity> startSplash() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started.getComponent() == null) { // the permission request of AppActivity
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CSJSplashActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CSJSplashActivity> splash = Robolectric.buildActivity(CSJSplashActivity.class, started).setup();
        idle();
        return splash;
    }
}
