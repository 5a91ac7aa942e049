/*
 * Runs on the GL thread and reports a failed APK download to the game's script by calling the
 * global NativeApkDownloadCallback with false.
 */
package app.download2;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 下载失败后调用js回调 NativeApkDownloadCallback
 */
public class ApkDownloadFailJsCallback implements Runnable {

    public final ApkDownloadFailDispatcher owner;

    public ApkDownloadFailJsCallback(ApkDownloadFailDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Because of the null check, the script does nothing when no page has registered the
        // callback.
        String script = "if (window['NativeApkDownloadCallback'] != null) {\n" +
            "    window['NativeApkDownloadCallback'](false);\n" +
            "}";
        Log.d("ZJSDK", script);
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
