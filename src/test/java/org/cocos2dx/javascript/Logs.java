package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** What the tests read back: the Android log lines under one tag, after the main looper is idle. */
final class Logs {
    private Logs() {
    }

    static List<String> of(String tag) {
        // Idle first: the stubbed SDKs post their answers to the main looper, so pending lines get
        // logged before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
