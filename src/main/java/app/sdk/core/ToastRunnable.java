package app.sdk.core;

import android.widget.Toast;

import fun.brariza.sdk.NativeUtils;

/**
 * Shows the message as a toast on NativeUtils.activity; posted to the UI thread by showToast.
 */
public class ToastRunnable implements Runnable {

    public final String message;

    public ToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // Needs NativeUtils.activity to be set and must run on the UI thread.
        Toast.makeText(NativeUtils.activity, message, Toast.LENGTH_SHORT).show();
    }
}
