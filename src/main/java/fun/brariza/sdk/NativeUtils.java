/*
 * Static helpers that link the Android side to game-engine scripting. They cover SDK init, toasts
 * posted from the stored activity, a device-brand check, and reflective calls into engine classes
 * that may not be present. setActivity must run before showToast. A missing engine class or method
 * makes the engine calls show a toast instead of throwing.
 */
package fun.brariza.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.support.annotation.Keep;
import android.util.Log;

import vendor.sdk.setup.SdkInitializer;

import app.sdk.core.ToastRunnable;
import app.sdk.core.CallbackRunnable;

import fun.brariza.sdk.ad.AdUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NativeUtils {

    public static Activity activity;

    public static void initSdk(Application appli) {
        SdkInitializer.init(appli);
    }

    // 短震动
    public static void shortVibrate() {
        // Only writes a log line; no vibration happens here.
        Log.d("NativeUtils","Native ShortVibrate()");
    }

    @Keep
    public static void showToast(final String  msg)
    {
        Log.d("NativeUtils", "Native showToast: " + msg);

        // Toasts must be shown on the UI thread, so the message is posted through the activity
        // stored by setActivity.
        NativeUtils.activity.runOnUiThread(new ToastRunnable(msg));
    }

    public static void setActivity(Activity activity) {
        NativeUtils.activity = activity;
    }

    public static void runLayaJs(Object appli, String jscode) {
        try {
            // Looks up the engine's JS bridge class by name and invokes its static RunJS(String)
            // with a null receiver. An exception thrown inside RunJS arrives wrapped as
            // InvocationTargetException and is handled the same way as a missing class.
            Class<?> cls1 = Class.forName("layaair.game.browser.ConchJNI");
            Method method = cls1.getMethod("RunJS", new Class[]{String.class});
            method.invoke(null, new Object[]{jscode});
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            AdUtils.makeToast("找不到 LayaAir ConchJNI，可能不在LayaAir环境");
        }
    }

    public static boolean isOppoDevice() {
        Log.d("NativeUtils","Native isOppo()");
        Log.d("NativeUtils",Build.BRAND);
        // Compares the brand against two fixed strings, ignoring case.
        return (Build.BRAND.equalsIgnoreCase("realme") || Build.BRAND.equalsIgnoreCase("oppo"));
    }

    public static void runOnCocosGLThread(Object appli, String cb) {
        Method method = null;
        try {
            // getMethod finds only public methods, including inherited ones. The callback string
            // is wrapped in a CallbackRunnable that the engine runs on its GL thread, and any
            // exception from invoke is only printed.
            method = appli.getClass().getMethod("runOnGLThread", Runnable.class);
        } catch (NoSuchMethodException | SecurityException e) {
            AdUtils.makeToast("找不到Cocos回调");
        }
        if (method != null) {
            try {
                method.invoke(appli, new CallbackRunnable(cb));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
