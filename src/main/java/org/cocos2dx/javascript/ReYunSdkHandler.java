/*
 * Forwards game analytics events (registration, login, payment, orders, custom events, ad shows
 * and clicks, durations and SDK exit) to the Tracking SDK. init must run first: it stores the
 * activity and application in static fields and initialises Tracking with the app key and the
 * channel "ReYun". Each forwarding method then posts its Tracking call to the UI thread through
 * the stored activity, so calling one before init throws on the null activity. The static methods
 * and the instance methods reached through getInstance share these static fields. The ad overloads
 * that take an int platform id translate it with getAdPlatformByPId and drop the event when no
 * name matches.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.reyun.tracking.sdk.Tracking;

public class ReYunSdkHandler {

    /**
     * Created on the first getInstance call; the instance keeps no state of its own, since all
     * state lives in the static fields below.
     */
    private static ReYunSdkHandler mInstance = null;
    /**
     * Set by init and used by every event method to run Tracking calls on the UI thread.
     */
    private static Activity mActivity;
    private static Application mApplication;
    /**
     * App key handed to Tracking at initialisation.
     */
    private static String mAppkey = "YOUR_APP_KEY";
    private static String mTAG = "ReYunSdkHandler===> ";

    public static ReYunSdkHandler getInstance() {
        if (mInstance == null) {
            mInstance = new ReYunSdkHandler();
        }
        return mInstance;
    }

    /**
     * The casts require act to be an Activity and app to be an Application; any other Context type
     * throws ClassCastException here.
     */
    public void init(Context act, Context app) {

        mActivity = (Activity) act;
        mApplication = (Application) app;

        // 该接口用于设置初始化Sdk的Debug模式
        Tracking.setDebugMode(Utils.IsOpenLog);
        Tracking.initWithKeyAndChannelId(mApplication, mAppkey, "ReYun");  //第三个参数是渠道ID
    }

    public static void reYun_setRegiseterWithAccountId(final String accountID) {
        mActivity.runOnUiThread(() -> {
            Tracking.setRegisterWithAccountID(accountID);
        });
    }


    public static void reYun_setLoginSuccessBusiness(final String accountID) {
        mActivity.runOnUiThread(() -> {
            Tracking.setLoginSuccessBusiness(accountID);
        });
    }


    public static void reYun_setPayment(final String transactionId, final String paymentType, final String currencyType, final String currencyamount) {
        // Parsed on the calling thread, so a non-numeric or null amount throws here before
        // anything is posted; for example "6.00" becomes 6.0f.
        final float incurrencyamount = Float.parseFloat(currencyamount);
        mActivity.runOnUiThread(() -> {
            Tracking.setPayment(transactionId, paymentType, currencyType, incurrencyamount);
        });
    }

    /**
     * 自定义事件
     * 参数：
     * eventname：事件名称
     */
    public static void reYun_setEvent(final String eventName) {
        mActivity.runOnUiThread(() -> {
            Tracking.setEvent(eventName);
        });
    }


    /**
     * 产生订单事件
     * 参数：
     * orderId：订单流水号
     * currency：货币类型
     * currencyAmount：货币数量，以字符串传入并转换为float
     */
    public static void reYun_setOrder(final String orderId, final String currency, final String currencyAmount) {
        // Same parsing as the payment method: "12.5" becomes 12.5f, and bad input fails before the
        // UI-thread post.
        final float amount = Float.parseFloat(currencyAmount);
        mActivity.runOnUiThread(() -> {
            Tracking.setOrder(orderId, currency, amount);
        });

    }


    /**
     * =setAdShow(广告展示)
     * ==参数说明
     * 参数	            类型	        字段含义
     * adNetworkName	String	广告平台
     * adNetworkSlotId	String	广告位ID
     * adNetworkAdId	String	广告ID
     */
    public void reYun_setAdShow(final String adNetworkName, final String adNetworkSlotId, final String adNetworkAdId) {

        Log.d(mTAG, "统计广告展示事件 : " + adNetworkName + " ==> " + adNetworkSlotId);
        mActivity.runOnUiThread(() -> {
            Tracking.setAdShow(adNetworkName, adNetworkSlotId, adNetworkAdId);
        });
    }

    public void reYun_setAdShow(int platformId, final String adNetworkSlotId, final String adNetworkAdId) {

        // For example, platformId 15 gives "csj" and 8 gives "ylh"; any other id gives "", which
        // is still logged and then makes the method return without sending the event.
        final String adNetworkName = getAdPlatformByPId(platformId);
        Log.d(mTAG, "统计广告展示事件 : " + adNetworkName + " ==> " + adNetworkSlotId);
        if (adNetworkName.isEmpty()) return;
        mActivity.runOnUiThread(() -> {
            Tracking.setAdShow(adNetworkName, adNetworkSlotId, adNetworkAdId);
        });
    }


    /**
     * setAdClick(广告点击)
     *
     * @param adNetworkName    广告平台
     * @param adNetworkSlotId  广告位ID
     */
    public void reYun_setAdClick(final String adNetworkName, final String adNetworkSlotId) {

        Log.d(mTAG, "统计广告点击事件 : " + adNetworkName + " ==> " + adNetworkSlotId);
        mActivity.runOnUiThread(() -> {
            Tracking.setAdClick(adNetworkName, adNetworkSlotId);
        });
    }

    public void reYun_setAdClick(int platformId, final String adNetworkSlotId) {

        // Same lookup and early return as the int overload of reYun_setAdShow; an unknown id logs
        // an empty name and sends nothing.
        final String adNetworkName = getAdPlatformByPId(platformId);
        Log.d(mTAG, "统计广告点击事件 : " + adNetworkName + " ==> " + adNetworkSlotId);
        if (adNetworkName.isEmpty()) return;
        mActivity.runOnUiThread(() -> {
            Tracking.setAdClick(adNetworkName, adNetworkSlotId);
        });
    }

    /**
     * setAppDuration(应用时长)
     *
     * @param duration 应用时长
     */
    public void reYun_setAppDuration(final long duration) {

        // The duration is forwarded unchanged; this class does no unit conversion.
        mActivity.runOnUiThread(() -> {
            Tracking.setAppDuration(duration);
        });
    }


    /**
     * setPageDuration(页面时长)
     *
     * @param pageId       页面ID
     * @param pageDuration 页面时长
     */
    public void reYun_setPageDuration(final String pageId, final long pageDuration) {

        mActivity.runOnUiThread(() -> {
            Tracking.setPageDuration(pageId, pageDuration);
        });
    }

    /**
     * Posted like the other calls, so it runs after any event calls already queued on the UI
     * thread.
     */
    public void reYun_exitSdk() {

        mActivity.runOnUiThread(() -> {
            Tracking.exitSdk();
        });
    }


    /**
     * Turns a numeric ad platform id into the short network name sent to Tracking; the empty
     * default covers every id other than 8 and 15, and the int overloads treat it as "skip".
     */
    public String getAdPlatformByPId(int platformId) {
        // ATTopOn的广告平台:
        // 穿山甲：csj
        // 腾讯优量汇：ylh

        String adNetworkName = "";
        switch (platformId) {
            case 8:
                adNetworkName = "ylh"; //腾讯优量汇
                break;
            case 15:
                adNetworkName = "csj"; //穿山甲
                break;
        }

        return adNetworkName;
    }


}
