/*
 * Starts downloading an APK from a URL while a blocking progress dialog is shown. An empty URL
 * skips the download and only schedules the failure callback. Otherwise a Downloader saves the
 * file under external storage, and an ApkDownloadListener drives the dialog, the install and the
 * script callbacks.
 */
package app.download2;

import android.app.ProgressDialog;
import android.os.Environment;
import android.text.TextUtils;

import fun.brariza.sdk.NativeUtils;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

import app.download.Downloader;

/**
 * apk下载任务
 */
public final class ApkDownloadTask implements Runnable {

    /**
     * 下载链接
     */
    public final String url;
    public final int iconType; // 0: 小图标   其他： 大图标

    public ApkDownloadTask(String url, int iconType) {
        this.url = url;
        this.iconType = iconType;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true for both null and an empty string, so either one ends here.
        if (TextUtils.isEmpty(url)) {
            Cocos2dxActivity that = AppActivity.that;
            if (that != null) {
                that.runOnGLThread(new ApkDownloadFailDispatcher(this));
            }

            return;
        }

        NativeUtils.showToast("开始下载...");

        ProgressDialog dialog = new ProgressDialog(AppActivity.that);
        // The dialog cannot be cancelled, so only the listener closes it, on success or on error.
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setProgress(0);
        dialog.setMax(100);
        dialog.show();

        new Downloader().download(
            url
            , Environment.getExternalStorageDirectory().getAbsolutePath()
            , "apk", new ApkDownloadListener(this, dialog));
    }
}
