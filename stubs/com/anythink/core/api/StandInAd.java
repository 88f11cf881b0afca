// Stand-in for the TopOn ad SDK, an ad service that is not rebuilt here.
// The fill that every ad type of the stand-in shares: a non-empty placement id fills, and each
// answer arrives on the main looper.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class StandInAd {
    private final String placementId;
    private boolean ready;

    public StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public void load(Runnable loaded, Consumer<AdError> failed) {
        post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                failed.accept(new AdError("no placement id: the ad can't fill"));
                return;
            }
            ready = true;
            loaded.run();
        });
    }

    public boolean isReady() {
        return ready;
    }

    // Uses up the loaded ad; an ad that isn't ready shows nothing.
    public void show(Consumer<ATAdInfo> shown) {
        if (!ready) {
            return;
        }
        ready = false;
        post(() -> shown.accept(new ATAdInfo(placementId)));
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
