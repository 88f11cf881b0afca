// Stand-in for the TopOn ad SDK, an ad service that is not rebuilt here.
// The fill that every ad type of the stand-in shares: a non-empty placement id fills, each answer
// arrives on the main looper, and a destroyed ad answers no more.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class StandInAd {
    private String placementId;
    private boolean ready;
    private boolean destroyed;

    public void load(String placementId, Runnable loaded, Consumer<AdError> failed) {
        this.placementId = placementId;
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

    public void destroy() {
        destroyed = true;
    }

    private void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                task.run();
            }
        });
    }
}
