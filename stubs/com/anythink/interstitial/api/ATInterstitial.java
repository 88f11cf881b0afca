// Stand-in for the TopOn ad SDK, an ad service that is not rebuilt here.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.StandInAd;

public class ATInterstitial {
    private final StandInAd ad = new StandInAd();
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ad.load(placementId, () -> listener.onInterstitialAdLoaded(), error -> listener.onInterstitialAdLoadFail(error));
    }

    public boolean isAdReady() {
        return ad.isReady();
    }

    public void show(Activity activity) {
        // This stub fires close right after show; in TopOn, close comes only when the user
        // dismisses the ad.
        ad.show(info -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
