// Stand-in for the TopOn ad SDK, an ad service that is not rebuilt here.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "network log debug: " + debug);
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration checking");
    }

    /**
     * Only logs; real TopOn initialises its SDK.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init: " + appId);
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }
}
