/*
 * Wraps the Umeng analytics SDK for the app. A lazily created singleton keeps the Activity and
 * Application handed to init, and the static event methods reach that Activity through
 * getInstance(). Each custom-event method builds a map whose key is its own method name and whose
 * value is the event id, and some merge in attributes parsed by parseAttrStrToMap; the map is then
 * sent with MobclickAgent.onEventObject. The game methods forward to UMGameAgent and parse money
 * and price strings as doubles. init must run first, since mActivity stays null until then and
 * every event call passes it on.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

public class UMSdkHandler {
    /**
     * Set only by init and passed to every MobclickAgent and UMGameAgent call that takes a
     * context.
     */
    private Activity mActivity;
    private Application mApplication;
    private static UMSdkHandler mInstance;

    /**
     * Used as the tag of every Log.d call in this class.
     */
    private String mTAG = "UMSdkHandler===>> ";

    /**
     * Passed as the app key to UMConfigure.init.
     */
    private static String mAppKey = "YOUR_UMENG_APP_KEY";

    /**
     * Creates the instance on the first call; every later call returns that same object, so all
     * static methods share one mActivity.
     */
    public static UMSdkHandler getInstance() {
        if (mInstance == null) {
            mInstance = new UMSdkHandler();
        }
        return  mInstance;
    }

    /**
     * Both arguments are cast, so passing a Context that is not an Activity or an Application
     * throws ClassCastException before any SDK setup runs.
     */
    public void init(Context pActivityContext, Context pApplicationContext) {
        mActivity = (Activity) pActivityContext;
        mApplication = (Application)pApplicationContext;

        //组件化基础库初始化接口
        UMConfigure.init(mActivity, mAppKey, "Android_CeShi", UMConfigure.DEVICE_TYPE_PHONE,null);
        UMConfigure.setLogEnabled(Utils.IsOpenLog);
        //设置页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //开启进程事件统计
        UMConfigure.setProcessEvent(true);

        Log.d(mTAG,"初始化完成！！！！");


    }

    // 恢复
    public void onResume(){
        Log.d(mTAG,"恢复运行~~~~");
        // Called from the host's resume hook; uses the Activity stored by init.
        MobclickAgent.onResume(mActivity);
    }

    // 暂停
    public void onPause(){
        Log.d(mTAG,"暂停运行~~~~");
        MobclickAgent.onPause(mActivity);
    }



    /**
     * Splits on "#" into pairs, then each pair on "_": "level_3#coin_50" gives {level="3",
     * coin="50"}. Only the first two parts count, so "a_b_c" gives a="b", and a pair with no "_"
     * is skipped. A repeated key keeps the later value, all values stay Strings, and an empty
     * input returns an empty map.
     */
    public Map<String, Object> parseAttrStrToMap(String pAttrStr) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (!pAttrStr.isEmpty()) {
            String[] keyVList = pAttrStr.split("#");
            for (String keyV : keyVList) {
                String[] list = keyV.split("_");
                if (list.length >= 2) {
                    String key = list[0];
                    String value = list[1];
                    Log.d(mTAG,"parseAttrStrToMap : key=> "+key + "  value=> "+value);
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    // 获取测试设备信息
    public String[] getTestDeviceInfo(Context context){
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                Log.d(mTAG, "deviceInfo[0] : "+deviceInfo[0]);
                deviceInfo[1] = DeviceConfig.getMac(context);
                Log.d(mTAG, "deviceInfo[1] : "+deviceInfo[1]);
            } catch (Exception e) {
                Log.d(mTAG, "getTestDeviceInfo->Exception : "+e.toString());
            }
        }
        return deviceInfo;
    }


    // profileSignInWithPUID
    public static void profileSignInWithPUID(String params) {
        MobclickAgent.onProfileSignIn(params);
    }

    // profileSignInWithPUIDandPROVIDER
    public static void profileSignInWithPUIDandPROVIDER(String puid, String provider) {
        // The provider goes first and the puid second, the reverse of this method's parameter
        // order.
        MobclickAgent.onProfileSignIn(provider,puid);
    }

    // 注销帐号登录
    public static void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }


    // ======================== event ==============================================
    // 自定义事件
    public static void event_Id(String pEvent_id) {
        Log.d(getInstance().mTAG, "ooooooooooooo---> event_Id => " + pEvent_id);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("event_Id", pEvent_id);
        Log.d(getInstance().mTAG, "event_Id => " + pEvent_id);
        Log.d(getInstance().mTAG, "event_Id => " + params.toString());
        MobclickAgent.onEventObject(getInstance().mActivity, pEvent_id, params);
    }


    // 自定义事件（label）
    public static void event_IdAndLabel(String pEvent_id, String pLabel) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("event_IdAndLabel", pEvent_id);
        params.put("label", pLabel);
        MobclickAgent.onEventObject(getInstance().mActivity, pEvent_id, params);
    }


    // 自定义事件（Attr）
    public static void event_IdAndAttr(String pEvent_id, String pkeyVlist) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("event_IdAndAttr", pEvent_id);
        // The tag entry is put before the parsed attributes, so an attribute named
        // "event_IdAndAttr" would replace it.
        params.putAll(getInstance().parseAttrStrToMap(pkeyVlist));
        Log.d(getInstance().mTAG, "event_IdAndAttr => " + pkeyVlist);
        Log.d(getInstance().mTAG, "event_IdAndAttrDIC => " + params.toString());
        MobclickAgent.onEventObject(getInstance().mActivity, pEvent_id, params);
    }

    // 自定义事件（Attr counter）
    public static void event_IdAndAttrAndCount(String pEvent_id, String pAttr, int pAttrCount) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("event_IdAndAttrAndCount", pEvent_id);
        params.putAll(getInstance().parseAttrStrToMap(pAttr));
        // Put after the parsed attributes, so this Integer replaces any attribute parsed under the
        // key "counter".
        params.put("counter", pAttrCount);
        MobclickAgent.onEventObject(getInstance().mActivity, pEvent_id, params);
    }
    // ======================== event end==============================================




    // ======================= event duration =========================================
    // 开始记录此事件
    public static void beginEvent_Id(String pEventId) {
        // Begin and end are each sent as a separate event under the same id, told apart only by
        // their tag key; no time is measured here.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("beginEvent_Id", pEventId );
        MobclickAgent.onEventObject(getInstance().mActivity,pEventId, params);
    }

    // 结束此事件
    public static void endEvent_Id(String pEventId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("endEvent_Id", pEventId );
        MobclickAgent.onEventObject(getInstance().mActivity,pEventId, params);
    }

    // 开始记录此事件（label）
    public static void beginEvent_IdAndLabel(String pEventId, String pLabel) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("beginEvent_IdAndLabel", pEventId );
        params.put("label", pLabel );
        MobclickAgent.onEventObject(getInstance().mActivity,pEventId, params);
    }

    // 结束此事件（label）
    public static void endEvent_IdAndLabel(String pEventId, String pLabel) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("endEvent_IdAndLabel", pEventId );
        params.put("label", pLabel );
        MobclickAgent.onEventObject(getInstance().mActivity,pEventId, params);
    }

    // 开始记录此事件（PrimaryKey Attr）
    public static void beginEvent_IdAndPriKeyAndAttr(String pEventId, String pPrimaryKey, String Attr)
    {
        // The parsed map is used as the event map itself, so the tag and "primarykey" entries put
        // next override attributes with the same names.
        Map<String, Object> params = getInstance().parseAttrStrToMap(Attr);
        params.put("beginEvent_IdAndPriKeyAndAttr", pEventId);
        params.put("primarykey", pPrimaryKey);
        MobclickAgent.onEventObject(getInstance().mActivity, pEventId, params);
    }

    // 结束此事件（PrimaryKey）
    public static void endEvent_IdAndPriKeyAndAttr(String pEventId, String pPrimaryKey) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("endEvent_IdAndPriKeyAndAttr", pEventId);
        params.put("primarykey", pPrimaryKey);
        MobclickAgent.onEventObject(getInstance().mActivity,pEventId, params);
    }

    // 自定义事件（duration）
    public static void event_IdAndDura(String pEventId, int pDuration) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("event_IdAndDura", pEventId);
        // The duration comes from the caller and is stored as an Integer under "durations"; no
        // clock is read.
        params.put("durations", pDuration);
        MobclickAgent.onEventObject(getInstance().mActivity, pEventId, params);
    }

    // 自定义事件（label duration）
    public static void event_IdAndLabelAndDura(String pEventId,String pLabel, int pDuration) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("event_IdAndLabelAndDura", pEventId);
        params.put("label", pLabel);
        params.put("durations", pDuration);
        MobclickAgent.onEventObject(getInstance().mActivity, pEventId, params);
    }

    // 自定义事件（Attr duration）
    public static void event_IdAndAttrAndDura(String pEventId,String pAttr,int pDuration) {
        // The tag and "durations" are put after parsing, so they win over attributes with those
        // names.
        Map<String, Object> params = getInstance().parseAttrStrToMap(pAttr);
        params.put("event_IdAndAttrAndDura", pEventId);
        params.put("durations", pDuration);
        MobclickAgent.onEventObject(getInstance().mActivity, pEventId, params);
    }
    // ===================== event duration end ================================


    // ============= 玩吧平台统计指南 =================


    //玩吧用户账号统计
    public void umGame_onResume() {
        Log.d(mTAG,"umgame恢复运行~~~~");
        // Same lifecycle call as onResume but through UMGameAgent, also on the Activity from init.
        UMGameAgent.onResume(mActivity);
    }

    //玩吧用户账号统计
    public void umGame_onPause() {
        Log.d(mTAG,"umgame暂停运行~~~~");
        UMGameAgent.onPause(mActivity);
    }

    //玩吧用户账号登录
    public static void umGame_onProfileSignIn(String pPuid) {
        UMGameAgent.onProfileSignIn(pPuid);
    }

    //玩吧用户账号登录
    public static void umGame_onProfileSignInByProvider(String pProvider,String pPuid) {
        UMGameAgent.onProfileSignIn(pProvider, pPuid);
    }

    //玩吧用户账号统计注销
    public static void umGame_onProfileSignOff() {
        UMGameAgent.onProfileSignOff();
    }
    //玩吧用户等级统计

    public static void umGame_setUserLevelId(String pLeval) {
        UMGameAgent.setPlayerLevel(pLeval);
    }
    //玩吧用户付费统计

    public static void umGame_payForGold(String pTotolMoney,int pSource,String pCoin) {
        // Both strings must parse as doubles or NumberFormatException is thrown; the coin amount
        // goes second and pSource last.
        UMGameAgent.pay(Double.parseDouble(pTotolMoney),Double.parseDouble(pCoin),pSource);
    }

    public static void umGame_payForItem(String pTotalMoney,int pType, String pItemID, int pItemCount, String pPrice) {
        // Argument order becomes total, item id, count, price, then pType last; both money strings
        // must parse as doubles.
        UMGameAgent.pay(Double.parseDouble(pTotalMoney),pItemID,pItemCount, Double.parseDouble(pPrice),pType);
    }
    //玩吧购买道具统计

    public static void umGame_buyItem(String pItem, int pItemCount,String pPrice) {
        // pPrice is parsed as a double before the call, so a non-numeric price throws before
        // anything is recorded.
        UMGameAgent.buy(pItem,pItemCount, Double.parseDouble(pPrice));
    }
    //玩吧消耗道具统计

    public static void umGame_useItem(String pItem, int pItemCount,String pPrice) {
        UMGameAgent.use(pItem,pItemCount, Double.parseDouble(pPrice));
    }
    //玩吧关卡统计

    public static void umGame_startLevel(String pLevel) {
        UMGameAgent.startLevel(pLevel);
    }
    //玩吧关卡统计

    public static void umGame_finishLevel(String pLevel) {
        // Takes the same level string as umGame_startLevel; failLevel below ends a level the same
        // way.
        UMGameAgent.finishLevel(pLevel);
    }
    //玩吧关卡统计

    public static void umGame_failLevel(String pLevel) {
        UMGameAgent.failLevel(pLevel);
    }
    //玩吧赠送信息统计

    public static void umGame_bonusToGold(String pMoney,int pSource) {
        // pMoney must parse as a double; pSource is passed through unchanged.
        UMGameAgent.bonus(Double.parseDouble(pMoney), pSource);
    }
    //玩吧赠送信息统计

    public static void umGame_bonusToItem(String pItem,int pItemCount,String pPrice, int pSource) {
        // Same as the gold bonus but for an item, with its count and a parsed price per item.
        UMGameAgent.bonus(pItem,pItemCount,Double.parseDouble(pPrice), pSource);
    }
}
