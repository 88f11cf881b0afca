/*
 * Runs the game activity under Robolectric and checks, through the Android log, that starting it
 * initializes the three SDKs and launches SplashAdShowActivity with its placement id. It also
 * checks that tearing the activity down pauses UM and exits ReYun.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.reyun.tracking.sdk.Tracking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startInitsTheSdksAndShowsTheSplash() {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();

        assertTrue(Logs.of("ATSDK").contains("init: YOUR_TOPON_APP_ID"));
        assertTrue(Logs.of("UMSdkHandler===>> ").contains("初始化完成！！！！"));
        assertTrue(Logs.of(Tracking.TAG).contains("initWithKeyAndChannelId: appKey=YOUR_APP_KEY channelId=ReYun debug=true"));

        Intent splash = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(SplashAdShowActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("YOUR_SPLASH_PLACEMENT_ID", splash.getStringExtra("placementId"));
        SplashAdShowActivity activity = Robolectric.buildActivity(SplashAdShowActivity.class, splash).setup().get();
        // Drains the main looper so the splash activity's queued work runs; after that the
        // activity is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // pause runs before destroy, so both the UM pause line and the ReYun exit line are
        // expected.
        app.pause().stop().destroy();
        assertTrue(Logs.of("UMSdkHandler===>> ").contains("暂停运行~~~~"));
        assertTrue(Logs.of(Tracking.TAG).contains("exitSdk: appKey=YOUR_APP_KEY"));
    }
}
