/*
 * Drives SplashAdShowActivity under Robolectric, launching it with an Intent that may carry a
 * placementId extra. The tests check that the ad container and its child span the display and that
 * orientation locks to the current configuration. They check that a missing id ends through
 * onNoAdError with an empty container. They also check that a download confirmation opens a dialog
 * on the app-info page, whose buttons answer the callback.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.network.gdt.DownloadConfirmCallBack;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.pelrebex.EnjoyGame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdShowActivityTest {

    /**
     * A null placementId leaves the extra out entirely, which is how the no-ad path is reached;
     * setup() takes the activity from create through resume.
     */
    private static SplashAdShowActivity launch(String placementId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdShowActivity.class);
        if (placementId != null) {
            intent.putExtra("placementId", placementId);
        }
        return Robolectric.buildActivity(SplashAdShowActivity.class, intent).setup().get();
    }

    @Test
    public void splashFillsTheScreenShowsAndFinishesOnDismiss() {
        SplashAdShowActivity activity = launch("splash");
        ViewGroup container = activity.findViewById(R.id.splash_ad_container);
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        assertEquals(display.widthPixels, container.getLayoutParams().width);
        assertEquals(display.heightPixels, container.getLayoutParams().height);
        // A portrait configuration gives SENSOR_PORTRAIT; the land-qualified test below expects
        // SENSOR_LANDSCAPE instead.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(display.widthPixels, container.getChildAt(0).getLayoutParams().width);
        // Logs.of idles the main looper first, so queued ad callbacks have run by now, and
        // dismissal is expected to have finished the activity.
        assertTrue(Logs.of("TopOnSdk->SplahsAd : SplashAdShowActivity").stream().anyMatch(l -> l.startsWith("onAdDismiss")));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeLocksLandscape() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, launch("splash").getRequestedOrientation());
    }

    @Test
    public void noPlacementIdEndsThroughTheNoAdPath() {
        SplashAdShowActivity activity = launch(null);
        // The extra idle lets queued callbacks run. The onNoAdError line and zero container
        // children then show that the no-ad path finished without adding an ad view.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Logs.of("TopOnSdk->SplahsAd : SplashAdShowActivity").stream().anyMatch(l -> l.startsWith("onNoAdError")));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.splash_ad_container)).getChildCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadConfirmShowsTheAppInfoPageAndAnswersTheCallback() {
        SplashAdShowActivity activity = launch("splash");
        List<String> answers = new ArrayList<>();
        GDTDownloadFirmInfo info = new GDTDownloadFirmInfo();
        info.appInfoUrl = "https://example.com/app-info";
        info.confirmCallBack = new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                answers.add("confirm");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        };

        // The activity itself is passed as the context, and a GDTDownloadFirmInfo should open a
        // new dialog that loads its appInfoUrl.
        activity.onDownloadConfirm(activity, new ATAdInfo("splash"), info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(info.appInfoUrl, shadowOf((WebView) dialog.findViewById(R.id.download_confirm_web)).getLastLoadedUrl());
        // performClick returns true only when a click listener is set; OK answers confirm and
        // closes the dialog.
        assertTrue(dialog.findViewById(R.id.download_confirm_ok).performClick());
        assertFalse(dialog.isShowing());

        activity.onDownloadConfirm(activity, new ATAdInfo("splash"), info);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.download_confirm_cancel).performClick();
        // Dialog.cancel delivers its cancel listener through a posted message, so the looper must
        // run before the cancel answer and the closed state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        // Answers arrive in click order: confirm from the first dialog, cancel from the second.
        assertEquals(List.of("confirm", "cancel"), answers);

        // An ATNetworkConfirmInfo that is not a GDTDownloadFirmInfo opens no dialog, so the latest
        // dialog is still the second one.
        activity.onDownloadConfirm(activity, new ATAdInfo("splash"), new ATNetworkConfirmInfo());
        assertEquals(second, ShadowDialog.getLatestDialog());
    }
}
