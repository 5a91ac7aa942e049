/*
 * Stand-in for the Cocos engine's activity (the engine is not rebuilt here): a plain Activity
 * whose GL thread is the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable task) {
        // Unlike Cocos, which queues the task to the GL render thread, this runs it on the UI
        // thread.
        runOnUiThread(task);
    }
}
