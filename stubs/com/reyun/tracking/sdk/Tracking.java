// Replacement for ReYun's tracking SDK, which no registry here serves: it keeps the app key and
// channel it is started with and records each call with its values as one Android log line.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
    public static final String TAG = "Tracking";

    private static boolean debugMode;
    private static String appKey;
    private static String channelId;

    private static void record(String call, String values) {
        Log.i(TAG, call + ": " + values);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
        record("setDebugMode", "debug=" + debug);
    }

    /**
     * The context is ignored and nothing is sent anywhere; the key and channel are only kept for
     * this log line and exitSdk's.
     */
    public static void initWithKeyAndChannelId(Context context, String key, String channel) {
        appKey = key;
        channelId = channel;
        record("initWithKeyAndChannelId", "appKey=" + appKey + " channelId=" + channelId + " debug=" + debugMode);
    }

    public static void setRegisterWithAccountID(String accountId) {
        record("setRegisterWithAccountID", "accountId=" + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        record("setLoginSuccessBusiness", "accountId=" + accountId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        record("setPayment", "transactionId=" + transactionId + " paymentType=" + paymentType
                + " currencyType=" + currencyType + " currencyAmount=" + currencyAmount);
    }

    public static void setEvent(String eventName) {
        record("setEvent", "eventName=" + eventName);
    }

    public static void setOrder(String orderId, String currency, float currencyAmount) {
        record("setOrder", "orderId=" + orderId + " currency=" + currency + " currencyAmount=" + currencyAmount);
    }

    public static void setAdShow(String adNetworkName, String adNetworkSlotId, String adNetworkAdId) {
        record("setAdShow", "adNetworkName=" + adNetworkName + " adNetworkSlotId=" + adNetworkSlotId
                + " adNetworkAdId=" + adNetworkAdId);
    }

    public static void setAdClick(String adNetworkName, String adNetworkSlotId) {
        record("setAdClick", "adNetworkName=" + adNetworkName + " adNetworkSlotId=" + adNetworkSlotId);
    }

    public static void setAppDuration(long duration) {
        record("setAppDuration", "duration=" + duration);
    }

    public static void setPageDuration(String pageId, long pageDuration) {
        record("setPageDuration", "pageId=" + pageId + " pageDuration=" + pageDuration);
    }

    /**
     * Only logs here; the stored key and channel stay set, so a later init simply overwrites them.
     */
    public static void exitSdk() {
        record("exitSdk", "appKey=" + appKey);
    }
}
