/*
 * Watches a window's system UI visibility and, whenever the fullscreen flag has been cleared,
 * calls ZJSDK.applyFullscreenFlags on that window with false to hide the bars again.
 */
package lib.ads.core;

import android.view.View;
import android.view.Window;

import fun.brariza.sdk.ZJSDK;

/**
 * Hides the system bars again when they come back.
 */
public class FullscreenUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final Window window;

    public FullscreenUiListener(Window window) {
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            ZJSDK.applyFullscreenFlags(window, false);
        }
    }
}
