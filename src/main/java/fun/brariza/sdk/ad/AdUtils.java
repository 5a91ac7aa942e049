/*
 * Static helpers for the ad code: posting work to the main thread, showing messages as toasts or
 * log lines depending on two global flags, and looking up Android resource ids by name through
 * reflection.
 */
package fun.brariza.sdk.ad;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;

import app.ToastFlags;
import app.Logger;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.NativeUtils;

import java.lang.reflect.Field;

public class AdUtils {

    public static void runOnMain(Runnable runnable) {
        // A new main-looper Handler is made on each call, so a runnable posted from any thread is
        // queued on the UI thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runOnMainDelayed(Runnable runnable, int delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }

    @Keep static
    public void makeToast(String message) {
        if (ToastFlags.enableToast) {
            NativeUtils.showToast(message);
        }
        if (ToastFlags.enableLog) {
            Logger.log(message);
        }
    }

    @Keep static public void makeToast(String format, Object ...args) {
        // A single String argument picks the fixed-arity overload over the varargs one, so this
        // call does not recurse.
        makeToast(String.format(format, args));
    }

    public static int getResourceId(String type, String name) {
        int resId = 0;
        try {
            // Builds the nested R class name; for example, type "layout" gives the package's
            // R$layout. Any failure leaves resId at 0.
            Class<?> cls = Class.forName(NativeAdManager.application.getPackageName() + ".R$" + type);
            Field field = cls.getField(name);
            resId = field.getInt(cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }
}
