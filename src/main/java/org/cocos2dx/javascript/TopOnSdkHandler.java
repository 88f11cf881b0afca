/*
 * Connects the Cocos2d-x game's JavaScript layer to the AnyThink (TopOn) ad SDK for rewarded
 * video, banner, interstitial and splash ads. Apart from init, every entry point is static and
 * works on shared static state: the activity captured by init, one cache dictionary per format
 * keyed by placement ID, the current ad object and a preload flag. Because of that, init must run
 * before any load or show. SDK work is posted to the UI thread, while listener callbacks report
 * shows and clicks to ReYunSdkHandler and call back into script on the GL thread. A load with
 * preload false shows the ad from the loaded callback; a preload only fills the cache for a later
 * show.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.util.Dictionary;
import java.util.Hashtable;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Holds no instance state of its own; the singleton exists so init can be called as an instance
 * method, and everything it sets is static and shared with the static ad methods.
 */
public class TopOnSdkHandler {

    /**
     * Set by init and used by every load, show and callback, both as the SDK context and, cast to
     * Cocos2dxActivity, to reach the GL thread; any call before init dereferences null.
     */
    private static Activity mActivity = null;
    private static Application mApplication = null;
    private static String mTAG = "TopOnSdkHandler===> ";
    /**
     * Created lazily by getInstance on the first call and reused afterwards.
     */
    private static TopOnSdkHandler mInstance;

    /**
     * Passed with mAppKey to ATSDK.init; every placement ID below belongs to this app.
     */
    private static String mAppID = "YOUR_TOPON_APP_ID";
    private static String mAppKey = "YOUR_TOPON_APP_KEY";


    //激励视频广告
    private static String mRewardedId = "YOUR_REWARDED_PLACEMENT_ID";
    /**
     * Cache of rewarded ad objects keyed by placement ID, so repeated loads and shows reuse one
     * ATRewardVideoAd instead of creating a new one each time.
     */
    private static Dictionary<String, ATRewardVideoAd> mRewardAds = new Hashtable<String, ATRewardVideoAd>();
    /**
     * The ad the listener shows or reports on; load and show both reassign it from the cache
     * before use.
     */
    private static ATRewardVideoAd mCurrRewardAd = null;
    private static int mPlayCount = 0;
    /**
     * Read by the rewarded listener when a load finishes, so the value from the most recent
     * loadRewardAd call decides whether that result is shown at once or kept for later.
     */
    private static boolean mIsRewardAdPerload = false;
    //Banner广告
    private static String mBannerId = "YOUR_BANNER_PLACEMENT_ID";
    private static Dictionary<String, ATBannerView> mBannerAds = new Hashtable<String, ATBannerView>();
    private static ATBannerView mCurrBannerAd = null;
    /**
     * When true, loadBannerAd attaches the view to the layout but skips loadAd, leaving the fetch
     * to showBannerAd.
     */
    private static boolean mIsBannerAdPerLoad = false;
    //插屏广告
    private static String mInterstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    private static Dictionary<String, ATInterstitial> mInterstitialAds = new Hashtable<String, ATInterstitial>();
    private static ATInterstitial mCurrInterstitialAd = null;
    /**
     * Decides whether a finished interstitial load is shown immediately or left ready for
     * showInterstitialAd.
     */
    private static boolean mIsInterstitialAdPerLoad = false;
    //开屏广告
    private static String mSplashId = "YOUR_SPLASH_PLACEMENT_ID";

    //单例类
    public static TopOnSdkHandler getInstance() {
        if (mInstance == null) {
            mInstance = new TopOnSdkHandler();
        }
        return mInstance;
    }

    /**
     *初始化TopOn广告sdk
     */
    public void init(Context mContext, Context application) {
        //获取当前的上下文
        mActivity = (Activity) mContext;
        mApplication = (Application) application;

        //按日志开关设置调试模式
        ATSDK.setNetworkLogDebug(Utils.IsOpenLog);

        //初始化
        ATSDK.integrationChecking(mActivity);
        // The SDK is initialised with the activity rather than the application context, and the
        // debug logging switch is applied before this call so it covers initialisation.
        ATSDK.init(mActivity, mAppID, mAppKey);

        Log.i(mTAG, "TopOn SDK version: " + ATSDK.getSDKVersionName());
    }

    /**
     *加载激励视频广告
     */
    public static void loadRewardAd(String adUnitID, boolean isPerLoad) {
        // The cache key and SDK placement always come from the fixed mRewardedId field.
        String posId = mRewardedId;
        mIsRewardAdPerload = isPerLoad;

        // 广告业务层ID
        mCurrRewardAd = mRewardAds.get(posId);
        // Only the first load for a placement creates the SDK object; later loads reload the
        // cached one.
        if (mCurrRewardAd == null) {
            mCurrRewardAd = new ATRewardVideoAd(mActivity, posId);
            mRewardAds.put(posId, mCurrRewardAd);
            Log.d(mTAG, "RewardAd添加缓存完成 mRewardVideoADs --> " + mRewardAds.toString());
        }
        // A fresh listener is attached on each load, replacing the previous one on the cached ad.
        mCurrRewardAd.setAdListener(rewardedListerner());
        // load runs on the UI thread, and it runs after the listener and preload flag are set, so
        // the callback sees the current settings.
        mActivity.runOnUiThread(() -> {
            Log.d(mTAG, "加载Reward广告~~~~~~~~~~~~~~");
            mCurrRewardAd.load();
        });
    }

    /**
     *调用展示激励视频广告
     */
    public static void showRewardAd(String adUnitID) {
        String posId = mRewardedId;
        Log.d(mTAG, "调用展示Reward广告 ：" + posId);
        mCurrRewardAd = mRewardAds.get(posId);
        // An ad that is missing or not yet ready is not shown directly; instead a non-preload load
        // is started, and onRewardedVideoAdLoaded shows it when it arrives.
        if (mCurrRewardAd == null || !mCurrRewardAd.isAdReady()) {
            Log.d(mTAG, posId + "Reward广告无效或者为空重新加载");
            loadRewardAd(posId, false);
        } else {
            Log.d(mTAG, posId + "Reward广告没有展示过 可以进行展示");
            mActivity.runOnUiThread(() -> {
                Log.d(mTAG, "展示Reward广告~~~~~~~~~~~~~~");
                mCurrRewardAd.show(mActivity);
            });
        }
    }

    /**
     *监听激励视频广告
     */
    public static ATRewardVideoListener rewardedListerner() {
        // Every script callback below is posted with runOnGLThread, because evalString must run on
        // the thread that owns the JavaScript engine rather than on the SDK's callback thread.
        return new ATRewardVideoListener() {
            /**
             * 广告加载成功
             */
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d(mTAG, "回调 >> onRewardedVideoAdLoaded 加载激励视频广告完成");

                // For a preload the ad stays cached and ready; a later showRewardAd finds
                // isAdReady true and shows it without another load.
                if (mIsRewardAdPerload) {
                    return;
                }

                // The ad is shown here for a load that came from showRewardAd or from loadRewardAd
                // with preload false.
                mActivity.runOnUiThread(() -> {
                    Log.d(mTAG, "回调 >> 展示Reward广告~~~~~~~~~~~~~~");
                    mCurrRewardAd.show(mActivity);
                });
            }


            /**
             * 广告开始播放
             */
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.d(mTAG, "回调 >> onRewardedVideoAdPlayStart 激励视频广告开始播放");
                // Play start is reported to ReYunSdkHandler with "1" as its last argument, while a
                // play failure below passes "2".
                if (atAdInfo != null){
                    int network_firm_id = atAdInfo.getNetworkFirmId();
                    String ad_source_id = atAdInfo.getAdsourceId();
                    ReYunSdkHandler.getInstance().reYun_setAdShow(network_firm_id, ad_source_id, "1");
                }

                ((Cocos2dxActivity) mActivity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Tells the script layer that the rewarded video has begun playing.
                        Cocos2dxJavascriptJavaBridge.evalString("SDKSington.instance.sdk.rewardedAd_OnShow()");
                    }
                });
            }

            /**
             * 广告播放结束
             */
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            /**
             * 广告播放失败
             */
            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.d(mTAG, "回调 >> onRewardedVideoAdPlayFailed 激励视频广告播放失败");
                if (atAdInfo != null){
                    int network_firm_id = atAdInfo.getNetworkFirmId();
                    String ad_source_id = atAdInfo.getAdsourceId();
                    ReYunSdkHandler.getInstance().reYun_setAdShow(network_firm_id, ad_source_id, "2");
                }

                ((Cocos2dxActivity) mActivity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("SDKSington.instance.sdk.rewardedAd_OnError()");
                    }
                });
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                ((Cocos2dxActivity) mActivity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Close is forwarded to script whether or not a reward was granted; the
                        // reward itself is signalled separately by onReward.
                        Cocos2dxJavascriptJavaBridge.evalString("SDKSington.instance.sdk.rewardedAd_OnClose()");
                    }
                });
            }

            /**
             * 用户点击了广告
             */
            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                if (atAdInfo != null){
                    int network_firm_id = atAdInfo.getNetworkFirmId();
                    String ad_source_id = atAdInfo.getAdsourceId();
                    // Clicks are reported with the ad network and source IDs only; no script
                    // callback is made for a click.
                    ReYunSdkHandler.getInstance().reYun_setAdClick(network_firm_id, ad_source_id);
                }
            }

            /**
             * 加载失败
             */
            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.d(mTAG, "回调 >> onRewardedVideoAdFailed 加载激励视频广告失败 : " + adError.getFullErrorInfo());
                // A failed preload stays silent so the game is not told about an error it never
                // asked to see; a failed load started by a show reaches rewardedAd_OnError.
                if (mIsRewardAdPerload) {
                    return;
                }

                ((Cocos2dxActivity) mActivity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("SDKSington.instance.sdk.rewardedAd_OnError()");
                    }
                });
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                ((Cocos2dxActivity) mActivity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // This is the only rewarded callback that signals a granted reward, and
                        // script should grant it here rather than on close.
                        Cocos2dxJavascriptJavaBridge.evalString("SDKSington.instance.sdk.rewardedAd_OnShowVerify()");
                    }
                });
            }
        };
    }

    /**
     * 加载Banner横幅广告
     */
    public static void loadBannerAd(String adUnitID, boolean isPerLoad) {
        // As with rewarded ads, the banner placement comes from the fixed mBannerId field.
        String posId = mBannerId;
        mIsBannerAdPerLoad = isPerLoad;
        // 业务层的广告位ID
        Log.d(mTAG, "BannerAd : posId --> " + posId + " isPerLoad : " + isPerLoad);
        Log.d(mTAG, "BannerAd --> " + mBannerAds.toString());

        mCurrBannerAd = mBannerAds.get(posId);
        // One ATBannerView per placement is kept; closeBannerAd and onBannerClose remove it, so
        // the next load builds a new view.
        if (mCurrBannerAd == null) {
            mCurrBannerAd = new ATBannerView(mActivity);
            mBannerAds.put(posId, mCurrBannerAd);
            Log.d(mTAG, "添加缓存完成 mBannerADs --> " + mBannerAds.toString());
        }
        // The placement and listener are set again on every call, including on a cached view.
        mCurrBannerAd.setPlacementId(posId);
        mCurrBannerAd.setBannerAdListener(bannerListener());

        mActivity.runOnUiThread(() -> {
            // 获取手机屏幕宽
            int sWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
            // 屏幕高
            int sHeight = mActivity.getResources().getDisplayMetrics().heightPixels;
            // 计算广告条高度
            int height = (int) (sWidth / 6.4f);
            // 计算广告条y轴位置
            int y = sHeight - height;
            // The banner fills the screen width at a 6.4:1 ratio; for example, at 1080 by 1920
            // pixels the height is (int)(1080 / 6.4) = 168 and y is 1920 - 168 = 1752.
            FrameLayout.LayoutParams bottomCentre = new FrameLayout.LayoutParams(sWidth, height);
            // 根据项目需要修改广告条位置
            Log.d(mTAG, "sWidth : " + sWidth + " ___ sHeight : " + sHeight + "height : " + height);
            // A top margin of y pushes the banner to the bottom edge of the full-screen content
            // frame; change these margins to move it.
            bottomCentre.setMargins(0, y, 0, 40);
            // addContentView must run on the UI thread, which is why layout and loading happen
            // inside runOnUiThread. A cached banner that is still in the layout is not added again.
            if (mCurrBannerAd.getParent() == null) {
                mActivity.addContentView(mCurrBannerAd, bottomCentre);
            }
            // With preload the view is only placed in the layout, and no request is sent until
            // showBannerAd calls loadAd.
            if (!mIsBannerAdPerLoad) {
                mCurrBannerAd.loadAd();
            }
            Log.d(mTAG, "BannerAd : addContentView --> loadAd");
        });
    }

    /**
     * Converts density-independent pixels to pixels, rounding to nearest by adding 0.5 before
     * truncating; for example, 50 dp at density 2.625 gives 131.25 + 0.5 = 131.75, which becomes
     * 131.
     */
    public static int dip2px(float dpValue) {
        float scale = mActivity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     *调用展示Banner广告
     */
    public static void showBannerAd(String adUnitID) {
        String posId = mBannerId;

        Log.d(mTAG, "调用展示Banner广告 ：" + posId);
        mCurrBannerAd = mBannerAds.get(posId);
        // A cached view is assumed to be attached already by loadBannerAd, so only loadAd is
        // needed; clearing the preload flag records that this banner is now meant to display.
        if (mCurrBannerAd != null) {
            Log.d(mTAG, posId + "Banner广告没有展示过 可以进行展示");
            mIsBannerAdPerLoad = false;
            // The shown banner stays in the cache, so a later show loads it again and a close
            // finds it to destroy and detach it.
            mActivity.runOnUiThread(() -> mCurrBannerAd.loadAd());
        } else {
            Log.d(mTAG, posId + "Banner广告无效或者为空重新加载");
            // Without a cached view, a full non-preload load creates, attaches and fetches the
            // banner in one step.
            loadBannerAd(posId, false);
        }
    }

    /**
     *监听Banner广告
     */
    public static ATBannerListener bannerListener() {
        // Only show and click events are acted on; load results and auto-refresh events are left
        // empty, so a failed banner load sends nothing to script.
        return new ATBannerListener() {
            /**
             * 广告加载成功
             */
            @Override
            public void onBannerLoaded() {
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onBannerFailed(AdError adError) {
            }

            /**
             * 广告被点击
             */
            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                if (atAdInfo != null){
                    int network_firm_id = atAdInfo.getNetworkFirmId();
                    String ad_source_id = atAdInfo.getAdsourceId();
                    ReYunSdkHandler.getInstance().reYun_setAdClick(network_firm_id, ad_source_id);
                }
            }

            /**
             * 广告展现的回调
             */
            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                if (atAdInfo != null){
                    int network_firm_id = atAdInfo.getNetworkFirmId();
                    String ad_source_id = atAdInfo.getAdsourceId();
                    ReYunSdkHandler.getInstance().reYun_setAdShow(network_firm_id, ad_source_id, "1");
                }

                ((Cocos2dxActivity) mActivity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("SDKSington.instance.sdk.bannerAd_OnShow()");
                    }
                });
            }

            /**
             * 广告关闭的回调
             */
            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                if (atAdInfo != null){
                    Log.d(mTAG, "横幅广告关闭 : " + atAdInfo.getTopOnPlacementId());
                    // The view is looked up by the placement ID reported in the ad info, which
                    // matches the mBannerId key when the view came from loadBannerAd.
                    ATBannerView view = mBannerAds.get(atAdInfo.getTopOnPlacementId());
                    if (view != null) {
                        view.destroy();
                    }
                    // The view is detached from its parent only when it is the current banner; the
                    // reference is cleared so a later showBannerAd falls through to a fresh load.
                    if (view == mCurrBannerAd) {
                        if (mCurrBannerAd != null && mCurrBannerAd.getParent() != null) {
                            ViewGroup parent = (ViewGroup)mCurrBannerAd.getParent();
                            parent.removeView(mCurrBannerAd);
                        }
                        mCurrBannerAd = null;
                    }

                    // Removing the entry means the next load or show creates a new ATBannerView
                    // for this placement.
                    mBannerAds.remove(atAdInfo.getTopOnPlacementId());
                }
            }

            /**
             * 广告自动刷新
             */
            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            /**
             * 广告自动刷新失败
             */
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        };
    }

    /**
     *关闭Banner广告
     */
    public static void closeBannerAd(String adUnitID) {
        // The view is captured before the UI-thread task runs, because the cache entry is removed
        // at the end of this method and may be gone by the time the task executes.
        String posId = mBannerId;
        ATBannerView view = mBannerAds.get(posId);
        // destroy and removeView touch the view hierarchy, so they run on the UI thread; the same
        // detach logic as onBannerClose is used.
        mActivity.runOnUiThread(()->{
            if (view != null) {
                Log.d(mTAG, "关闭横幅广告~~~~~~");
                view.destroy();
                if (view == mCurrBannerAd) {
                    if (mCurrBannerAd != null && mCurrBannerAd.getParent() != null) {
                        ViewGroup parent = (ViewGroup)mCurrBannerAd.getParent();
                        parent.removeView(mCurrBannerAd);
                    }
                    mCurrBannerAd = null;
                }
            }
        });

        // This runs right away on the calling thread, usually before the posted destroy, so a load
        // arriving in between creates a new view instead of reusing the one being torn down.
        mBannerAds.remove(posId);
    }

    /**
     *调用展示开屏广告
     */
    public static void showSplashAd() {
        Log.d(mTAG, " 展示开屏广告！！！！！");
        // Does nothing before init has set the activity; otherwise SplashAdShowActivity receives
        // the splash placement ID as the "placementId" extra.
        if (mActivity != null){
            Intent intent = new Intent(mActivity, SplashAdShowActivity.class);
            intent.putExtra("placementId", mSplashId);
            mActivity.startActivity(intent);
        }
    }

    /**
     *加载插屏广告
     */
    public static void loadInterstitialAd(String adUnitID, boolean isPerLoad) {
        // Mirrors loadRewardAd: a fixed placement ID, one cached ATInterstitial, a fresh listener
        // on each load, and the load run on the UI thread.
        String posId = mInterstitialId;
        mIsInterstitialAdPerLoad = isPerLoad;

        // 广告业务层ID
        mCurrInterstitialAd = mInterstitialAds.get(posId);
        if (mCurrInterstitialAd == null) {
            mCurrInterstitialAd = new ATInterstitial(mActivity, posId);
            mInterstitialAds.put(posId, mCurrInterstitialAd);
            Log.d(mTAG, "插屏添加缓存完成 mInterstitialAds --> " + mInterstitialAds.toString());
        }
        mCurrInterstitialAd.setAdListener(interstitialListerner());
        mActivity.runOnUiThread(() -> {
            Log.d(mTAG, "加载插屏广告~~~~~~~~~~~~~~");
            mCurrInterstitialAd.load();
        });
    }

    /**
     *调用展示插屏广告
     */
    public static void showInterstitialAd(String adUnitID) {
        String posId = mInterstitialId;
        Log.d(mTAG, "调用展示插屏广告 ：" + posId);
        mCurrInterstitialAd = mInterstitialAds.get(posId);
        // As with rewarded ads, an ad that is not ready triggers a non-preload load, and the ad is
        // then shown from onInterstitialAdLoaded.
        if (mCurrInterstitialAd == null || !mCurrInterstitialAd.isAdReady()) {
            Log.d(mTAG, posId + "插屏广告无效或者为空重新加载");
            loadInterstitialAd(posId, false);
        } else {
            Log.d(mTAG, posId + "插屏广告没有展示过 可以进行展示");
            mActivity.runOnUiThread(() -> {
                Log.d(mTAG, "展示插屏广告~~~~~~~~~~~~~~");
                mCurrInterstitialAd.show(mActivity);
            });
        }
    }

    /**
     *监听插屏广告
     */
    private static ATInterstitialListener interstitialListerner() {
        return new ATInterstitialListener() {
            /**
             * 广告加载成功
             */
            @Override
            public void onInterstitialAdLoaded() {
                // The preload flag is read when the load finishes, so the most recent
                // loadInterstitialAd call decides whether this result is shown.
                if (mIsInterstitialAdPerLoad){
                    return;
                }
                // Shows the ad held in mCurrInterstitialAd, which is the object that
                // loadInterstitialAd or showInterstitialAd last took from the cache.
                mActivity.runOnUiThread(() -> mCurrInterstitialAd.show(mActivity));
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                ((Cocos2dxActivity) mActivity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the rewarded listener, this error reaches script even for a
                        // preload, so the game can receive interstitialAd_OnError without having
                        // asked to show an ad.
                        Cocos2dxJavascriptJavaBridge.evalString("SDKSington.instance.sdk.interstitialAd_OnError()");
                    }
                });
            }

            /**
             * 广告被用户点击
             */
            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                if (atAdInfo != null){
                    int network_firm_id = atAdInfo.getNetworkFirmId();
                    String ad_source_id = atAdInfo.getAdsourceId();
                    ReYunSdkHandler.getInstance().reYun_setAdClick(network_firm_id, ad_source_id);
                }
            }

            /**
             * 广告已展示
             */
            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                if (atAdInfo != null){
                    int network_firm_id = atAdInfo.getNetworkFirmId();
                    String ad_source_id = atAdInfo.getAdsourceId();
                    ReYunSdkHandler.getInstance().reYun_setAdShow(network_firm_id, ad_source_id, "1");
                }

                ((Cocos2dxActivity) mActivity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // This is the only interstitial event sent to script on success; close and
                        // video events are not forwarded.
                        Cocos2dxJavascriptJavaBridge.evalString("SDKSington.instance.sdk.interstitialAd_OnShow()");
                    }
                });
            }

            /**
             * 广告关闭
             */
            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
            }

            /**
             * 视频开始播放
             */
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                // A video interstitial reports a show to ReYunSdkHandler here as well as in
                // onInterstitialAdShow.
                if (atAdInfo != null){
                    int network_firm_id = atAdInfo.getNetworkFirmId();
                    String ad_source_id = atAdInfo.getAdsourceId();
                    ReYunSdkHandler.getInstance().reYun_setAdShow(network_firm_id, ad_source_id, "1");
                }
            }

            /**
             * 视频播放结束
             */
            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            /**
             * 视频播放出错
             */
            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }
        };
    }

}
