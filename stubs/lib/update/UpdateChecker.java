/*
 * Stand-in for an outside update-check library, which can't be had here: it fetches the update
 * JSON ({"versionCode": n, "url": "..."}) with OkHttp and, when it names a newer versionCode than
 * the installed one, shows a dialog whose button opens the download url.
 */
package lib.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class UpdateChecker implements Callback {

    public static final String TAG = "UpdateChecker";

    private final Activity activity;
    private String url;

    private UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public static UpdateChecker with(Activity activity) {
        return new UpdateChecker(activity);
    }

    public UpdateChecker setUrl(String url) {
        this.url = url;
        return this;
    }

    public void check() {
        Log.i(TAG, "checking " + url);
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.w(TAG, "update check failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            JSONObject update = new JSONObject(response.body().string());
            long installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            if (update.optLong("versionCode") > installed) {
                showDialog(update.optString("url"));
            } else {
                Log.i(TAG, "no update: installed " + installed);
            }
        } catch (Exception e) {
            Log.w(TAG, "bad update answer: " + e);
        } finally {
            response.close();
        }
    }

    private void showDialog(final String downloadUrl) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle("发现新版本")
                        .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }
}
