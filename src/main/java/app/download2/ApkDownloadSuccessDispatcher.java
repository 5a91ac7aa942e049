/*
 * Posted to the GL thread after a successful download; when run, it posts the success JS callback
 * to the GL thread a second time.
 */
package app.download2;

import org.cocos2dx.javascript.AppActivity;

/**
 * 在GL线程中执行js回调
 */
public class ApkDownloadSuccessDispatcher implements Runnable {

    public final ApkDownloadListener listener;

    public ApkDownloadSuccessDispatcher(ApkDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AppActivity.that.runOnGLThread(new ApkDownloadSuccessJsCallback(this));
    }
}
