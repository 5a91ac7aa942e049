/*
 * Posted to the GL thread when a download cannot start; when run, it posts the failure JS callback
 * to the GL thread again.
 */
package app.download2;

import org.cocos2dx.javascript.AppActivity;

/**
 * 在GL线程中执行js回调
 */
public class ApkDownloadFailDispatcher implements Runnable {

    public final ApkDownloadTask downloadTask;

    public ApkDownloadFailDispatcher(ApkDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void run() {
        AppActivity.that.runOnGLThread(new ApkDownloadFailJsCallback(this));
    }
}
