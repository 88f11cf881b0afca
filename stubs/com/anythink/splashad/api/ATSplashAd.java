// Stand-in for the TopOn ad SDK, an ad service that is not rebuilt here.
// A shown splash is a plain blue panel of the size its local extra asks for, dismissed as soon
// as it shows.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.StandInAd;

import java.util.Map;

public class ATSplashAd {
    private static final String TAG = "ATSplashAd";
    private static final int PLACEHOLDER_COLOR = 0xFF1565C0;

    private final StandInAd ad = new StandInAd();
    private final String placementId;
    private final ATSplashExListenerWithConfirmInfo listener;
    private Map<String, Object> localExtra;

    public ATSplashAd(Context context, String placementId, ATSplashExListenerWithConfirmInfo listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Only logs here; TopOn checks the placement's default splash config.
     */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> extra) {
        Log.i(TAG, "no default config for " + placementId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ad.isReady();
    }

    public void loadAd() {
        ad.load(placementId, () -> listener.onAdLoaded(), error -> listener.onNoAdError(error));
    }

    public void show(Activity activity, ViewGroup container) {
        ad.show(info -> {
            View placeholder = new View(activity);
            placeholder.setBackgroundColor(PLACEHOLDER_COLOR);
            container.addView(placeholder, new ViewGroup.LayoutParams(
                    (int) localExtra.get("key_width"), (int) localExtra.get("key_height")));
            listener.onAdShow(info);
            listener.onAdDismiss(info);
        });
    }

    public void onDestory() {
        ad.destroy();
    }
}
