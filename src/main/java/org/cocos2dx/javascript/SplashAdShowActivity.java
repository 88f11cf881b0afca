/*
 * Shows an AnyThink splash ad full screen for the placement id passed in the "placementId" intent
 * extra, then finishes itself. onCreate sizes the container to the display, passes those sizes and
 * a click-confirm flag to the ad as local extras, and either shows an ad that is already ready or
 * starts a load. The activity is its own listener: onAdLoaded shows the ad, while onNoAdError and
 * onAdDismiss both go through jumpToMainActivity, whose flag makes the finish happen once.
 * Download confirmations from the GDT network open a WebView confirm dialog, and onDestroy
 * releases the ad.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashExListenerWithConfirmInfo;
import com.pelrebex.EnjoyGame.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.gdt.DownloadApkConfirmDialogWebView;

/*
 * 开屏广告
 * */
public class SplashAdShowActivity extends Activity implements ATSplashExListenerWithConfirmInfo {
    private static final String TAG = "TopOnSdk->SplahsAd : " + SplashAdShowActivity.class.getSimpleName();

    /**
     * Parent view for the ad; sized in onCreate and reused by both show calls.
     */
    FrameLayout container;

    /**
     * Assigned in onCreate; onDestroy checks for null in case the activity is destroyed before
     * that assignment.
     */
    ATSplashAd splashAd;

    /**
     * Makes jumpToMainActivity finish only once, even if both the no-ad and the dismiss callbacks
     * arrive.
     */
    boolean hasHandleJump = false;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);

        // Null when the launching intent has no "placementId" extra; the value goes to ATSplashAd
        // as is.
        String adUnitId = getIntent().getStringExtra("placementId");

        Log.d(TAG,"传过来的SplashAdId : " + adUnitId);

        container = findViewById(R.id.splash_ad_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();


        // All three branches size the container to the full display in pixels. They differ only in
        // the orientation they lock: sensor landscape for landscape, and sensor portrait for
        // portrait and for any other value such as ORIENTATION_UNDEFINED.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        }


        // Passing this activity as the listener routes the load, show, dismiss and confirm
        // callbacks below back here.
        splashAd = new ATSplashAd(this, adUnitId, this);

        Map<String, Object> localExtra = new HashMap<>();
        // Pixel sizes taken from the container above; for example 1080 and 2340 on a portrait
        // display of that size.
        localExtra.put("key_width", layoutParams.width);
        localExtra.put("key_height", layoutParams.height);

        localExtra.put("ad_click_confirm_status", true);

        // Set before the ready check, so the extras are in place for both the immediate show and a
        // fresh load.
        splashAd.setLocalExtra(localExtra);

        //load ad
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");

            // An ad already cached for this placement is shown at once, without calling loadAd.
            splashAd.show(this, container);
        } else {
            //Load the ad; the result arrives in onAdLoaded or onNoAdError.
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }

        Log.d(TAG,"---------------------↓↓↓↓获取广告源数据↓↓↓↓---------------------");
        ATSplashAd.checkSplashDefaultConfigList(this, adUnitId, null);


    }


    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
        Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + b);
    }

    @Override
    public void onAdLoaded() {
        Log.i(TAG, "onAdLoaded---------");
        // Shows the ad in the same container that was sized in onCreate.
        splashAd.show(this, container);
    }

    @Override
    public void onNoAdError(AdError adError) {
        // A failed load ends the splash screen; no retry is made.
        Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());

        //跳转到游戏
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.i(TAG, "onAdShow:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.i(TAG, "onAdClick:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        // Dismissal after showing takes the same exit path as a failure, so the flag stops a
        // second finish.
        Log.i(TAG, "onAdDismiss:\n" + atAdInfo.toString());

        //跳转到游戏
        jumpToMainActivity();
    }

    /**
     * Only finishes this activity and starts nothing; the second and later calls do nothing.
     */
    public void jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            finish();
            Log.d(TAG,"---------------------开屏广告播放完毕跳转到游戏---------------------");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            // Releases the ad whether the activity ended through jumpToMainActivity or was
            // destroyed by the system.
            splashAd.onDestory();
        }
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
        //use the built-in dialog
        if (atNetworkConfirmInfo instanceof GDTDownloadFirmInfo) {
            // Only GDT confirm info is handled; for other networks this method shows nothing.
            GDTDownloadFirmInfo gdtDownloadFirmInfo = (GDTDownloadFirmInfo) atNetworkConfirmInfo;
            // Gives the dialog the app-info URL and the confirm callback taken from the network's
            // confirm info.
            new DownloadApkConfirmDialogWebView(context, gdtDownloadFirmInfo.appInfoUrl, gdtDownloadFirmInfo.confirmCallBack).show();
            Log.i(TAG, "nonDownloadConfirm open confirm dialog");
        }
    }
}
