/*
 * Sends debug messages to the Android log under the ZJSDK tag.
 */
package app;

import android.util.Log;

public class Logger {

    public static final String TAG = "ZJSDK";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
