package org.cocos2dx.javascript;

/**
 * App-wide settings shared by the SDK handlers.
 */
public class Utils {
    // The log switch: the ad, UMeng and ReYun SDKs run in debug mode while it is on.
    public static boolean IsOpenLog = true;
}
