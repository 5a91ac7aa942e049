/*
 * Robolectric tests of the game activity's services: APK download and install, update checks,
 * download-progress broadcasts, the idle timer, permission prompts, WeChat and push registration,
 * fullscreen flags, the back-key quit hint, and the toast and bridge helpers. Network calls go to
 * a MockWebServer. Results are read from log lines by tag, and the looper is advanced with idle,
 * idleFor or await. APK files are named by the MD5 of their URL under external storage.
 */
package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ToastFlags;
import app.ads.AppConfig;
import app.download.Md5Util;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import fun.brariza.sdk.NativeUtils;
import fun.brariza.sdk.ZJSDK;
import fun.brariza.sdk.ad.AdUtils;
import lib.download.DownloadEntry;
import lib.update.UpdateChecker;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppTest;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class AppServicesTest extends AppTest {

    static final String RESULT = "window['NativeApkDownloadCallback'](";

    @Before
    public void forgetFileProviderRoots() {
        // FileProvider keeps the roots it read first, and each test has its own external storage
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Builds the same name the download uses, so tests can seed or inspect the cached file.
     */
    File apk(String url) {
        return new File(Environment.getExternalStorageDirectory(), Md5Util.md5(url) + ".apk");
    }

    @Test
    public void apkDownloadsInstallsAndAnswersTrue() throws Exception {
        launch(PERMISSIONS);
        AppConfig.umengAppKey = "umeng-key";
        server.enqueue(new MockResponse().setBody("apk-bytes"));
        String url = server.url("/game.apk").toString();
        // Run on the test thread: the toast and progress dialog appear at once, while the body
        // arrives asynchronously, hence the await.
        new ApkDownloadTask(url, 0).run();
        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        await(() -> logged("Cocos2dxJsBridge", RESULT + "true)"));
        assertEquals("apk-bytes", new String(Files.readAllBytes(apk(url).toPath())));
        // No .part file may remain once the download has succeeded and been moved into place.
        assertFalse(new File(apk(url).getPath() + ".part").exists());
        assertEquals(100, dialog.getProgress());
        assertFalse(dialog.isShowing());
        // The second constructor argument picks which analytics event is logged: 0 here, 1 in the
        // cached case.
        assertTrue(logged("MobclickAgent", "ZJ 下载安装互推_小图标"));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Install goes through the FileProvider content URI with the APK MIME type.
        assertEquals("content://fun.brariza.sdk.fileprovider/external/" + apk(url).getName(), install.getDataString());
    }

    @Test
    public void apkAlreadyThereIsUsedWithoutDownload() throws Exception {
        launch(PERMISSIONS);
        AppConfig.umengAppKey = "umeng-key";
        String url = server.url("/cached.apk").toString();
        // A file already present under the URL's name is reused: the game gets true and the server
        // sees no request.
        Files.write(apk(url).toPath(), "old".getBytes());
        new ApkDownloadTask(url, 1).run();
        idle();
        assertTrue(logged("Cocos2dxJsBridge", RESULT + "true)"));
        assertTrue(logged("MobclickAgent", "ZJ 下载安装互推_大图标"));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void apkErrorStatusShortBodyOrNoUrlAnswersFalse() throws Exception {
        launch(PERMISSIONS);
        // An empty URL fails at once with a single false callback.
        new ApkDownloadTask("", 0).run();
        idle();
        assertEquals(1, count("Cocos2dxJsBridge", RESULT + "false)"));

        server.enqueue(new MockResponse().setResponseCode(404));
        // This response promises 100 bytes, sends 4 and disconnects, to exercise a truncated body.
        server.enqueue(new MockResponse().setBody("part").setHeader("Content-Length", "100")
                .setSocketPolicy(SocketPolicy.DISCONNECT_AT_END));
        for (String name : new String[]{"/missing.apk", "/short.apk"}) {
            String url = server.url(name).toString();
            new ApkDownloadTask(url, 0).run();
            // Counts failures before waiting so each iteration waits for its own new false
            // callback; both the APK and its .part must then be gone.
            int failures = count("Cocos2dxJsBridge", RESULT + "false)");
            await(() -> count("Cocos2dxJsBridge", RESULT + "false)") > failures);
            assertEquals("下载失败...", ShadowToast.getTextOfLatestToast());
            assertFalse(apk(url).exists());
            assertFalse(new File(apk(url).getPath() + ".part").exists());
        }
    }

    @Test
    public void updateCheckOffersANewerVersion() throws Exception {
        launch(PERMISSIONS);
        // Launch already requests the configured JSON URL with a cache-busting _ query parameter.
        assertTrue(logged("UpdateChecker", "checking https://cdn.example/com.example.game.json?_="));

        // A versionCode of 1 logs no update and shows no dialog; 2, below, offers a dialog whose
        // positive button starts an activity on the APK URL.
        server.enqueue(new MockResponse().setBody("{\"versionCode\":1,\"url\":\"http://127.0.0.1/a.apk\"}"));
        UpdateChecker.with(activity).setUrl(server.url("/same.json").toString()).check();
        await(() -> logged("UpdateChecker", "no update"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server.enqueue(new MockResponse().setBody("{\"versionCode\":2,\"url\":\"http://127.0.0.1/b.apk\"}"));
        UpdateChecker.with(activity).setUrl(server.url("/newer.json").toString()).check();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("http://127.0.0.1/b.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadProgressBroadcastFillsTheProgressMap() {
        launch(PERMISSIONS);
        activity.sendBroadcast(new Intent(AppActivity.ACTION_DOWNLOAD_PROGRESS)
                .putExtra("demo_download_extra", new DownloadEntry("d1", 50, 200)));
        idle();
        // 50 of 200 gives 25 percent, stored under the entry's id.
        assertEquals(Integer.valueOf(25), AppActivity.progressMap.get("d1"));
    }

    @Test
    public void touchTimeoutTellsTheGameAndATouchStartsAgain() {
        launch(PERMISSIONS);
        // 59 s idle, a touch, then 59 s more: the counter restarted, so no timeout yet, and one
        // more second reaches 60 and fires it.
        idleFor((AppActivity.TIMEOUT - 1) * 1000L);
        touch();
        idleFor((AppActivity.TIMEOUT - 1) * 1000L);
        assertFalse(logged("Cocos2dxJsBridge", "ScreenTimeoutCallback"));

        idleFor(1000);
        assertTrue(logged("Cocos2dxJsBridge", "window[\"ScreenTimeoutCallback\"]();"));
        // The timeout stops the timer, and the next touch zeroes the count and starts the timer
        // again.
        assertFalse(activity.touchTimer.running);
        touch();
        assertEquals(0, activity.currentTime);
        assertTrue(activity.touchTimer.running);
    }

    void touch() {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) is enough to reach dispatchTouchEvent.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void permissionsAreAskedOnlyWhenMissing() {
        launch();
        // Without permissions the launch requests both; with them, no request is made.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        launch(PERMISSIONS);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void wechatRefreshRegistersTheAppAndPushLogsItsResult() {
        launch(PERMISSIONS);
        // Push registration success is logged at launch, and the refresh broadcast registers with
        // WeChat again, which logs a failed registration here.
        assertTrue(logged("AppApplication", "注册成功：deviceToken"));
        activity.sendBroadcast(new Intent(ConstantsAPI.ACTION_REFRESH_WXAPP));
        idle();
        assertTrue(logged("MicroMsg.SDK.WXApiImplV10", "register app failed"));

        // The failure callback only logs its code and message, so a null context is enough.
        new PushRegisterCallback(null).onFailure("E1", "denied");
        assertTrue(logged("AppApplication", "s:E1,s1:denied"));
    }

    @Test
    public void fullScreenFlagsComeBackWithTheBars() {
        launch(PERMISSIONS);
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // All three immersive flags must be set at launch and must come back after the decor's
        // flags are cleared and the change is dispatched.
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(immersive, decor.getSystemUiVisibility() & immersive);

        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
    }

    @Test
    public void backEmitsTheQuitHint() {
        launch(PERMISSIONS);
        // Back emits QuitHint to the game and leaves the activity running.
        activity.onBackPressed();
        idle();
        assertTrue(logged("Cocos2dxJsBridge", "cc.director.emit(\"QuitHint\");"));
        assertTrue(logged("ZJSDK", "LayaAir"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void toastsAndBridgeHelpers() {
        launch(PERMISSIONS);
        NativeUtils.showToast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // With toasts off, makeToast formats and only logs; turning toasts on and the ad log off
        // reverses that.
        AdUtils.makeToast("quiet %d", 1);
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("ZJSDK", "quiet 1"));
        ToastFlags.enableToast = true;
        ZJSDK.setAdLogEnabled(false);
        AdUtils.makeToast("loud");
        idle();
        assertEquals("loud", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("ZJSDK", "loud"));

        // Build.BRAND is set by reflection to check the brand test both ways.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "realme");
        assertTrue(NativeUtils.isOppoDevice());
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Meizu");
        assertFalse(NativeUtils.isOppoDevice());

        assertEquals(fun.brariza.sdk.R.layout.native_banner, AdUtils.getResourceId("layout", "native_banner"));
        // getResourceId answers 0 for a name with no resource rather than throwing.
        assertEquals(0, AdUtils.getResourceId("layout", "missing"));
    }
}
