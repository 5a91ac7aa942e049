/*
 * Each run adds one tick to the timer owner's count. Once the count reaches AppActivity.TIMEOUT,
 * it stops the timer and asks the script layer to call ScreenTimeoutCallback.
 */
package app.download2;

import android.util.Log;

import fun.brariza.sdk.NativeUtils;

import org.cocos2dx.javascript.AppActivity;

/**
 * 超时检测任务
 */
public class TouchTimeoutTask implements Runnable {

    public final AppActivity.TouchTimer timer;

    public TouchTimeoutTask(AppActivity.TouchTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.owner.currentTime++;

        if (timer.owner.currentTime >= AppActivity.TIMEOUT) {
            timer.owner.stopTimer();

            // setTimeout with 0 defers the callback out of the current evaluation, and the same
            // script is handed to both the Cocos and the Laya runner.
            String script = "setTimeout(()=>{\n" +
                "    if (window[\"ScreenTimeoutCallback\"] != null) {\n" +
                "        window[\"ScreenTimeoutCallback\"]();\n" +
                "    }" +
                "}, 0);";
            Log.d("ZJSDK", "Touch Timeout Called");
            Log.d("ZJSDK", script);
            NativeUtils.runOnCocosGLThread(AppActivity.that, script);
            NativeUtils.runLayaJs(AppActivity.that, script);
        }
    }
}
