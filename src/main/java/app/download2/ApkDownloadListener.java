/*
 * Receives download events for one ApkDownloadTask and mirrors them on that task's progress
 * dialog. Progress updates set the dialog, whose range is 0–100, to a percentage. On success it
 * dismisses the dialog, records an event chosen by the task's icon type, starts installing the
 * file and schedules the true script callback. On error it dismisses the dialog, shows a toast and
 * schedules the false callback.
 */
package app.download2;

import android.app.ProgressDialog;

import fun.brariza.sdk.NativeUtils;
import fun.brariza.sdk.ZJSDK;

import java.io.File;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

import app.download.ProgressCallback;
import app.download.MathUtils;
import app.install.ApkInstallHelper;

/**
 * 下载进度监听器
 */
public class ApkDownloadListener implements ProgressCallback<File> {

    public final ApkDownloadTask task;
    public final ProgressDialog progressDialog;

    public ApkDownloadListener(ApkDownloadTask task, ProgressDialog progressDialog) {
        this.task = task;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(long total, long sum) {
        progressDialog.setProgress(MathUtils.percentage(sum, total));
    }

    @Override
    public void onSuccess(File result) {
        progressDialog.dismiss();

        // 埋点
        if (task.iconType == 0) {
            ZJSDK.onEvent("下载安装互推_小图标");
        } else {
            ZJSDK.onEvent("下载安装互推_大图标");
        }

        ApkInstallHelper.installApk(AppActivity.that, result);

        // The activity reference is read again and checked for null before posting, so when there
        // is no activity the script callback is skipped instead of throwing.
        Cocos2dxActivity that = AppActivity.that;
        if (that != null) {
            that.runOnGLThread(new ApkDownloadSuccessDispatcher(this));
        }
    }

    @Override
    public void onError(Exception ex) {
        progressDialog.dismiss();
        NativeUtils.showToast("下载失败...");

        Cocos2dxActivity that = AppActivity.that;
        if (that != null) {
            that.runOnGLThread(new DownloadErrorDispatcher(this));
        }
    }
}
