/*
 * Exercises TopOnSdkHandler's static ad calls against a running game activity. Results are read
 * from two logs: the script lines sent through Cocos2dxJavascriptJavaBridge and the Tracking lines
 * for shown ads. The handler keeps ad objects between calls and across tests, so setup uses them
 * up and clears them first. The tests cover rewarded and interstitial show-with-load, preloading
 * without showing, which errors reach the script, banner placement, close and reuse, and dip2px
 * rounding.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.reyun.tracking.sdk.Tracking;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopOnSdkHandlerTest {
    /**
     * Expected Tracking line for one shown ad: the network is reported as csj and the slot is the
     * ad's source id.
     */
    private static final String SHOWN_ON_CSJ = "setAdShow: adNetworkName=csj adNetworkSlotId=stand-in-source adNetworkAdId=1";

    private AppActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The handler's caches outlive one test: use up a ready ad and drop a banner left behind.
        TopOnSdkHandler.showRewardAd("reward");
        TopOnSdkHandler.showInterstitialAd("interstitial");
        TopOnSdkHandler.closeBannerAd("banner");
        // Reading the bridge log idles the main looper, so show callbacks queued by the calls
        // above run here and are cleared next instead of leaking into the test.
        Logs.of(Cocos2dxJavascriptJavaBridge.TAG);
        ShadowLog.clear();
    }

    private static List<String> script() {
        return Logs.of(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /**
     * Banners sit directly under android.R.id.content, so only its direct children are scanned.
     */
    private List<ATBannerView> bannersInLayout() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<ATBannerView> banners = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof ATBannerView) {
                banners.add((ATBannerView) child);
            }
        }
        return banners;
    }

    /**
     * Assumes at least one banner is attached; get(0) throws otherwise.
     */
    private ATBannerView bannerInLayout() {
        return bannersInLayout().get(0);
    }

    @Test
    public void rewardedVideoLoadsWhenNotReadyThenShowsAndRewards() {
        // Setup left no ad cached, so the show has to load first; the expected log line is the one
        // the handler writes before that reload.
        TopOnSdkHandler.showRewardAd("reward");

        assertTrue(Logs.of("TopOnSdkHandler===> ").contains("YOUR_REWARDED_PLACEMENT_IDReward广告无效或者为空重新加载"));
        // One rewarded show reaches the script as three calls, in this order: show, verify, close.
        assertEquals(Arrays.asList("SDKSington.instance.sdk.rewardedAd_OnShow()",
                "SDKSington.instance.sdk.rewardedAd_OnShowVerify()",
                "SDKSington.instance.sdk.rewardedAd_OnClose()"), script());
        assertEquals(Collections.singletonList(SHOWN_ON_CSJ), Logs.of(Tracking.TAG));
    }

    @Test
    public void interstitialShowsAndIsReported() {
        TopOnSdkHandler.showInterstitialAd("interstitial");

        assertEquals(Collections.singletonList("SDKSington.instance.sdk.interstitialAd_OnShow()"), script());
        assertEquals(Collections.singletonList(SHOWN_ON_CSJ), Logs.of(Tracking.TAG));
    }

    @Test
    public void preloadFillsTheCacheAndShowsNothingUntilShowIsCalled() {
        TopOnSdkHandler.loadRewardAd("reward", true);
        TopOnSdkHandler.loadInterstitialAd("interstitial", true);
        // Loading alone, with true as the second argument, sends nothing to the script.
        assertEquals(Collections.emptyList(), script());

        TopOnSdkHandler.showRewardAd("reward");
        TopOnSdkHandler.showInterstitialAd("interstitial");

        assertEquals(Arrays.asList("SDKSington.instance.sdk.rewardedAd_OnShow()",
                "SDKSington.instance.sdk.rewardedAd_OnShowVerify()",
                "SDKSington.instance.sdk.rewardedAd_OnClose()",
                "SDKSington.instance.sdk.interstitialAd_OnShow()"), script());
        // Neither show had to load again, because each found its preloaded ad ready.
        assertFalse(Logs.of("TopOnSdkHandler===> ").stream().anyMatch(line -> line.endsWith("重新加载")));
    }

    @Test
    public void rewardErrorsReachTheScriptOnlyForLoadsItAskedToShow() {
        TopOnSdkHandler.loadRewardAd("reward", true);
        // A failed load that the script did not ask to show stays silent.
        TopOnSdkHandler.rewardedListerner().onRewardedVideoAdFailed(new AdError("preload failed"));
        assertEquals(Collections.emptyList(), script());

        // A play failure is expected to reach the script as rewardedAd_OnError and to add one
        // Tracking line, whose adNetworkAdId here is 2.
        TopOnSdkHandler.rewardedListerner().onRewardedVideoAdPlayFailed(
                new AdError("play failed"), new ATAdInfo("YOUR_REWARDED_PLACEMENT_ID"));
        assertEquals(Collections.singletonList("SDKSington.instance.sdk.rewardedAd_OnError()"), script());
        assertEquals(Collections.singletonList(
                "setAdShow: adNetworkName=csj adNetworkSlotId=stand-in-source adNetworkAdId=2"), Logs.of(Tracking.TAG));
    }

    @Test
    public void bannerShowsAtTheBottomAndCloseDestroysAndDetachesIt() {
        TopOnSdkHandler.showBannerAd("banner");

        assertEquals(Collections.singletonList("SDKSington.instance.sdk.bannerAd_OnShow()"), script());
        assertEquals(Collections.singletonList(SHOWN_ON_CSJ), Logs.of(Tracking.TAG));
        ATBannerView banner = bannerInLayout();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Banner height is the width divided by 6.4 and truncated to int; for example, a display
        // 320 px wide gives a 50 px banner.
        int height = (int) (width / 6.4f);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(height, params.height);
        // The top margin pins the banner to the bottom edge: display height minus banner height.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels - height, params.topMargin);
        assertTrue(banner.getBackground() != null);

        TopOnSdkHandler.closeBannerAd("banner");
        // Idles the main looper before checking that the closed banner was detached and its
        // background cleared.
        Logs.of(Cocos2dxJavascriptJavaBridge.TAG);
        assertNull(banner.getParent());
        assertNull(banner.getBackground());

        TopOnSdkHandler.showBannerAd("banner");
        // One script line per show and a different view: a closed banner is not reused.
        assertEquals(2, script().size());
        assertNotSame(banner, bannerInLayout());
    }

    @Test
    public void bannerCloseCallbackDropsTheCachedBanner() {
        TopOnSdkHandler.loadBannerAd("banner", true);
        // A preloaded banner is already attached, yet it sends nothing to the script until it is
        // shown.
        ATBannerView preloaded = bannerInLayout();
        assertEquals(Collections.emptyList(), script());

        // Calling the listener's close directly detaches the cached banner, so the next show
        // builds a new view.
        TopOnSdkHandler.bannerListener().onBannerClose(new ATAdInfo("YOUR_BANNER_PLACEMENT_ID"));
        assertNull(preloaded.getParent());

        TopOnSdkHandler.showBannerAd("banner");
        assertEquals(Collections.singletonList("SDKSington.instance.sdk.bannerAd_OnShow()"), script());
        assertNotSame(preloaded, bannerInLayout());
    }

    @Test
    public void aPreloadedBannerStaysOneViewThroughShowsAndLoadsUntilClosed() {
        TopOnSdkHandler.loadBannerAd("banner", true);
        ATBannerView banner = bannerInLayout();
        TopOnSdkHandler.showBannerAd("banner");
        TopOnSdkHandler.showBannerAd("banner");
        TopOnSdkHandler.loadBannerAd("banner", false);

        // Three script lines are expected from the two shows and the second load, yet the layout
        // still holds only the preloaded view.
        assertEquals(3, script().size());
        assertEquals(Collections.singletonList(banner), bannersInLayout());

        TopOnSdkHandler.closeBannerAd("banner");
        Logs.of(Cocos2dxJavascriptJavaBridge.TAG);
        assertNull(banner.getParent());
        assertNull(banner.getBackground());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dip2pxRoundsAtTheDisplayDensity() {
        // At hdpi the density is 1.5, so 3 dp gives 4.5, which rounds to 5, and 1.2 dp gives 1.8,
        // which rounds to 2.
        assertEquals(5, TopOnSdkHandler.dip2px(3));
        assertEquals(2, TopOnSdkHandler.dip2px(1.2f));
    }
}
