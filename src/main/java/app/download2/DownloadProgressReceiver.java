/*
 * Handles download progress broadcasts. It reads the DownloadEntry extra, turns downloaded over
 * total into a whole percentage, shows it and stores it in AppActivity.progressMap under the
 * entry's id.
 */
package app.download2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fun.brariza.sdk.ad.AdUtils;

import lib.download.DownloadEntry;

import org.cocos2dx.javascript.AppActivity;

/**
 * 下载进度通知接收
 */
public class DownloadProgressReceiver extends BroadcastReceiver {

    public final AppActivity activity;

    public DownloadProgressReceiver(AppActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            AdUtils.makeToast("Download Task Action: " + intent.getAction());
            DownloadEntry download = (DownloadEntry) intent.getSerializableExtra("demo_download_extra");
            double downloaded = download.getDownloaded();
            double total = download.getTotal();
            // The ratio is narrowed to float, scaled and then truncated: 512 of 2048 gives 0.25,
            // then 25. A total of 0 with nothing downloaded gives NaN, which casts to 0.
            int value = (int) ((float) (downloaded * 1.0 / total) * 100f);
            AdUtils.makeToast(intent.getAction() + " => " + value + "%");
            AppActivity.progressMap.put(download.getId(), value);
        }
    }
}
