/*
 * Stand-in for an outside vendor SDK's setup, which can't be had here: it logs the application it
 * is set up for.
 */
package vendor.sdk.setup;

import android.app.Application;
import android.util.Log;

public class SdkInitializer {

    public static void init(Application application) {
        Log.i("SdkInitializer", "init " + application.getPackageName());
    }
}
