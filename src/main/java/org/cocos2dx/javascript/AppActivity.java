/*
 * Hosts the Cocos game and ties it to ZJSDK and the ad controller across the activity lifecycle.
 * onCreate turns on immersive mode before the Cocos setup and publishes the instance. It then
 * attaches ads, listens for download progress, queues permission and update checks on the main
 * thread and starts an idle timer. Each touch zeroes the idle count and restarts the once-a-second
 * timer. Its TouchTimeoutTask tells the game when the player has been idle too long.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;

import org.cocos2dx.lib.Cocos2dxActivity;

import app.download2.DownloadProgressReceiver;
import app.download2.PermissionCheckTask;
import app.download2.TouchTimeoutTask;
import app.download2.UpdateCheckTask;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ZJSDK;
import fun.brariza.sdk.ad.AdUtils;

import java.util.HashMap;
import java.util.Map;

public class AppActivity extends Cocos2dxActivity {

    /**
     * The broadcast that carries a DownloadEntry under "demo_download_extra".
     */
    public static final String ACTION_DOWNLOAD_PROGRESS = "fun.brariza.sdk.DOWNLOAD_PROGRESS";
    public static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Seconds without a touch before the game is told of the timeout.
     */
    public static int TIMEOUT = 60;

    /**
     * Set in onCreate, so it points at the most recently created instance.
     */
    public static AppActivity that;
    /**
     * Download id to percent done.
     */
    public static Map<String, Integer> progressMap = new HashMap<>();

    /**
     * Reset to 0 by every dispatched touch.
     */
    public int currentTime = 0;
    public TouchTimer touchTimer = new TouchTimer(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so window features such as no-title are requested before the
        // Cocos content view is set.
        ZJSDK.enableImmersiveMode(this);
        super.onCreate(savedInstanceState);

        that = this;
        ZJSDK.attachActivity(this);
        ZJSDK.initActivityAds(this);

        registerReceiver(new DownloadProgressReceiver(this), new IntentFilter(ACTION_DOWNLOAD_PROGRESS));
        AdUtils.runOnMain(new PermissionCheckTask());
        AdUtils.runOnMain(new UpdateCheckTask(this));
        touchTimer.start();

        ZJSDK.onActivityCreated(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZJSDK.onActivityResume(this);
        NativeAdManager.adController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZJSDK.onActivityPause(this);
        NativeAdManager.adController.onPause();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity by itself.
        ZJSDK.emitQuitHint(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        currentTime = 0;
        // start does nothing while the timer is running, so repeated touches do not stack extra
        // callbacks.
        touchTimer.start();
        return super.dispatchTouchEvent(ev);
    }

    public void stopTimer() {
        touchTimer.stop();
    }

    public void checkAndRequestPermissionsAsync() {
        if (!ZJSDK.hasRequiredPermissions()) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Runs TouchTimeoutTask once a second on the main looper while started.
     */
    public static class TouchTimer implements Runnable {
        public final AppActivity owner;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final TouchTimeoutTask task = new TouchTimeoutTask(this);
        public boolean running;

        public TouchTimer(AppActivity owner) {
            this.owner = owner;
        }

        public void start() {
            if (!running) {
                running = true;
                // The running flag keeps a single callback pending; without it a second start
                // would double the tick rate.
                handler.postDelayed(this, 1000);
            }
        }

        public void stop() {
            running = false;
            // Clearing running also stops a run that calls stop from inside task.run from posting
            // itself again.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            task.run();
            if (running) {
                handler.postDelayed(this, 1000);
            }
        }
    }
}
