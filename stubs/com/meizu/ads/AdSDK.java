/*
 * Stand-in for the Meizu ad SDK's entry point (the ad service is not rebuilt here): init answers
 * through the callback on the main looper, success for any non-empty app id.
 */
package com.meizu.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AdSDK {

    public interface InitCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    public static void init(Context context, final String appId, final InitCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    callback.onError(-1, "empty app id");
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Every answer of the stand-in goes through the main looper, as the real SDK's do.
     */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
