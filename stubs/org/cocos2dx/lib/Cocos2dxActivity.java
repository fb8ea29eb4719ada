// Stand-in for the Cocos engine's activity (a host, not rebuilt): a plain Activity. There is no
// GL thread here, so runOnGLThread runs the task on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
