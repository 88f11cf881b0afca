// Stand-in for the TopOn ad SDK, an ad service that is not rebuilt here.
// A filled banner shows as a plain green bar; a destroyed one reports nothing more.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.StandInAd;

public class ATBannerView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = 0xFF2E7D32;

    private String placementId;
    private ATBannerListener listener;
    private final StandInAd ad = new StandInAd();

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ad.load(placementId, () -> {
            setBackgroundColor(PLACEHOLDER_COLOR);
            listener.onBannerLoaded();
            ad.show(info -> listener.onBannerShow(info));
        }, error -> listener.onBannerFailed(error));
    }

    public void destroy() {
        ad.destroy();
        setBackground(null);
    }
}
