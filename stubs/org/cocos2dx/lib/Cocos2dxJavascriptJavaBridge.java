/*
 * Stand-in for the Cocos engine's script bridge (the engine is not rebuilt here): it logs the
 * script it is given.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String script) {
        // Only logs: unlike Cocos, no script is evaluated.
        Log.i(TAG, script);
    }
}
