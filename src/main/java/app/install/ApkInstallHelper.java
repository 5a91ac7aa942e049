/*
 * Builds a Uri for an APK file and hands it to the system installer through an ACTION_VIEW intent.
 * installApk gets its Uri from getFileUri, so the Uri scheme depends on the SDK level the device
 * runs.
 */
package app.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class ApkInstallHelper {

    public static Uri getFileUri(Context ctx, File file) {
        // sdk版本是否大于等于24
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(ctx.getApplicationContext(),
                    ctx.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static void installApk(Context context, File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the provider Uri.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(getFileUri(context, file), "application/vnd.android.package-archive");
        context.startActivity(install);
    }
}
