/*
 * Posted to the GL thread when the downloader reports an error; when run, it posts the failure JS
 * callback to the GL thread again.
 */
package app.download2;

import org.cocos2dx.javascript.AppActivity;

/**
 * 在GL线程中执行js回调
 */
public class DownloadErrorDispatcher implements Runnable {

    public final ApkDownloadListener listener;

    public DownloadErrorDispatcher(ApkDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AppActivity.that.runOnGLThread(new DownloadErrorJsCallback(this));
    }
}
