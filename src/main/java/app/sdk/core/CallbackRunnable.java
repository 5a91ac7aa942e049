package app.sdk.core;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Evaluates a script in the game's JavaScript engine; run on the Cocos GL thread.
 */
public class CallbackRunnable implements Runnable {

    /**
     * A complete JavaScript statement, e.g. window["ScreenTimeoutCallback"]();
     */
    public final String script;

    public CallbackRunnable(String script) {
        this.script = script;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
