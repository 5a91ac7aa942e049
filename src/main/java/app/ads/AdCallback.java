package app.ads;

import android.app.Activity;
import android.app.Application;

/**
 * What the game, the activity lifecycle and the splash screen ask of an ad controller. Every call
 * does nothing by default (false or null where it answers), so a controller overrides only what
 * its ad network offers.
 */
public interface AdCallback {

    default void initApplication(Application application) {
    }

    default void setActivity(Activity activity) {
    }

    default void initActivity(Activity activity) {
    }

    /**
     * Null by default, so callers must cope with a controller that holds no activity.
     */
    default Activity getActivity() {
        return null;
    }

    default boolean isEnabled() {
        return false;
    }

    default void release() {
    }

    default void showAd() {
    }

    default void onSplashFinished() {
    }

    default void showBanner() {
    }

    default void showBannerNoDelay() {
    }

    default void hideBanner() {
    }

    default void resumeBanner() {
    }

    default void closeBanner() {
    }

    default void showInterstitial() {
    }

    default void showInterstitialNoDelay() {
    }

    default void closeInterstitial() {
    }

    default void showNative(int type) {
    }

    default void showNative(float px, float py) {
    }

    default void closeNative() {
    }

    default void showFullscreenAd() {
    }

    default void loadRewardVideo() {
    }

    /**
     * False by default, so a controller without rewarded video never offers one to the game.
     */
    default boolean isRewardVideoReady() {
        return false;
    }

    /**
     * intent says what the reward is for, e.g. "revive" in the tests.
     */
    default void showRewardedVideo(String intent) {
    }

    /**
     * Width and height of the new size; ignored unless a controller overrides it.
     */
    default void onResize(float width, float height) {
    }

    default void onVisibilityChanged(int visibility) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onBackPressed() {
    }

    default void onDestroy() {
    }
}
