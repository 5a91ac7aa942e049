/*
 * Runs on the GL thread and tells the game's script that the APK download succeeded, by calling
 * the global NativeApkDownloadCallback with true if that function exists.
 */
package app.download2;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 下载成功后调用js回调 NativeApkDownloadCallback
 */
public class ApkDownloadSuccessJsCallback implements Runnable {

    public final ApkDownloadSuccessDispatcher owner;

    public ApkDownloadSuccessJsCallback(ApkDownloadSuccessDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String script = "if (window['NativeApkDownloadCallback'] != null) {\n" +
            "    window['NativeApkDownloadCallback'](true);\n" +
            "}";
        Log.d("ZJSDK", script);
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
