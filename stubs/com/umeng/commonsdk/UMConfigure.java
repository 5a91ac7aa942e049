/*
 * Stand-in for Umeng's common SDK setup (the analytics service is not rebuilt here): it logs what
 * it is given; getOaid answers, on the main looper, the OAID of the device's vivo identifier
 * provider when there is one and it holds one, else null.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // Only logs: unlike Umeng's init, nothing is set up, and the context and push secret are
        // ignored.
        Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled " + enabled);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.i(TAG, "setProcessEvent " + enabled);
    }

    public static void getOaid(final Context context, final OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String oaid = null;
                Cursor cursor = context.getContentResolver().query(
                        Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        oaid = cursor.getString(cursor.getColumnIndex("value"));
                    }
                    cursor.close();
                }
                listener.onGetOaid(oaid);
            }
        });
    }
}
