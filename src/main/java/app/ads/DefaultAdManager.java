package app.ads;

/**
 * The controller in place before ZJSDK.initSdk sets the ad network's one: every call does nothing.
 */
public class DefaultAdManager implements AdCallback {
}
