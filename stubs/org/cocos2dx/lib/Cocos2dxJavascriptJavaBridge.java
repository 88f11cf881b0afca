// Stand-in for the Cocos2d-x engine's script bridge: there is no script engine here, so the
// script it is handed is written to the Android log, where a run or a test sees it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
