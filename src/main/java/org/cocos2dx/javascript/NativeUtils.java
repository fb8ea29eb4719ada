package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands results back to the game's scripts.
 */
public class NativeUtils {

    /**
     * Runs the script in the JavaScript engine, on the engine's GL thread.
     */
    public static void evalJavaScriptString(final String script) {
        AppActivity.getMainActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
