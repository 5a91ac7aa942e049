/*
 * Base for the Robolectric tests. Before each test it starts a fresh MockWebServer and resets
 * static configuration, and after each test it shuts the server down. Its helpers run the paused
 * main looper, wait for recorded requests and search captured log lines. Subclasses call launch
 * only when they need the activity.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.Settings;

import app.ToastFlags;
import app.ads.AppConfig;
import fun.brariza.sdk.DevUtils;
import fun.brariza.sdk.NativeAdManager;

import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Shared set-up: the backend is a MockWebServer on 127.0.0.1, the ad ids are set, and the app is
 * started as Android starts it (AppApplication, then AppActivity).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Phone-state and storage permissions that tests pass to launch when they need them granted.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public MockWebServer server = new MockWebServer();
    public ActivityController<AppActivity> app;
    public AppActivity activity;

    @Before
    public void setUpApp() throws Exception {
        // Port 0 lets the system pick a free port; apiBaseUrl is built from the port actually
        // bound, so reports reach this server.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        AppConfig.apiBaseUrl = "http://127.0.0.1:" + server.getPort();
        // These fields are static and would otherwise keep whatever the previous test set, so the
        // ones below are reset here.
        AppConfig.bannerAdId = "banner-1";
        AppConfig.interstitialAdId = "native-1";
        AppConfig.splashAdId = "splash-1";
        AppConfig.reportSource = 1;
        AppConfig.testMode = false;
        AppConfig.adRetryDelayMillis = -1;
        NativeAdManager.uniqueAdId = "";
        NativeAdManager.adPending = false;
        // A null oaid makes getOaid answer empty until OaidCallback delivers one.
        DevUtils.oaid = null;
        ToastFlags.enableLog = true;
        // android-1 is the Android id the tests expect from DevUtils.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "android-1");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Grants the given permissions, launches AppActivity and runs what it posted. */
    public AppActivity launch(String... granted) {
        // Permissions are granted before the activity is built, so its creation already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        app = Robolectric.buildActivity(AppActivity.class).setup();
        activity = app.get();
        // Runs tasks that start-up posted to the main looper, such as SDK init answers.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Moves the main looper's clock forward, running delayed tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (background answers post to it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; it returns quietly on timeout, so
        // callers assert the condition themselves afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    public RecordedRequest request() throws InterruptedException {
        // Waits up to five seconds and gives null if nothing arrives.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    public static boolean logged(String tag, String text) {
        return count(tag, text) > 0;
    }

    public static int count(String tag, String text) {
        int found = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Substring match over each message logged under the tag, so one line can satisfy
            // several different texts.
            if (item.msg.contains(text)) {
                found++;
            }
        }
        return found;
    }
}
