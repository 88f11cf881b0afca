// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    // There is no GL thread without the engine: the task runs on the UI thread.
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
