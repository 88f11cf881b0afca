/*
 * Checks that ReYunSdkHandler passes each tracking call on to Tracking, by reading Tracking's log
 * lines back in order. Each test first starts the game activity, so the handler is initialized,
 * and then clears the log so that only the test's own calls are compared. The tests cover the
 * static account, payment, order and event calls, ad calls given by network name or numeric
 * platform id, durations, and exit.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.reyun.tracking.sdk.Tracking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ReYunSdkHandlerTest {
    private ReYunSdkHandler handler;

    @Before
    public void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        handler = ReYunSdkHandler.getInstance();
        // Clearing after setup drops the lines the activity wrote while starting, so the list
        // equality checks below see only this test's calls.
        ShadowLog.clear();
    }

    @Test
    public void trackingCallsReachTrackingWithTheirValues() {
        ReYunSdkHandler.reYun_setRegiseterWithAccountId("acc1");
        ReYunSdkHandler.reYun_setLoginSuccessBusiness("acc1");
        ReYunSdkHandler.reYun_setPayment("tx1", "alipay", "CNY", "6.5");
        ReYunSdkHandler.reYun_setOrder("order1", "CNY", "6.5");
        ReYunSdkHandler.reYun_setEvent("levelUp");

        assertEquals(Arrays.asList("setRegisterWithAccountID: accountId=acc1",
                "setLoginSuccessBusiness: accountId=acc1",
                "setPayment: transactionId=tx1 paymentType=alipay currencyType=CNY currencyAmount=6.5",
                "setOrder: orderId=order1 currency=CNY currencyAmount=6.5",
                "setEvent: eventName=levelUp"), Logs.of(Tracking.TAG));
    }

    @Test
    public void nonNumericAmountsThrowAndPostNothing() {
        // Amounts arrive as strings and are parsed. A non-numeric one throws
        // NumberFormatException, and the empty list below checks that nothing reached Tracking.
        assertThrows(NumberFormatException.class, () -> ReYunSdkHandler.reYun_setPayment("tx1", "alipay", "CNY", "six"));
        assertThrows(NumberFormatException.class, () -> ReYunSdkHandler.reYun_setOrder("order1", "CNY", "six"));
        assertEquals(Collections.emptyList(), Logs.of(Tracking.TAG));
    }

    @Test
    public void adsAreReportedByNameOrByPlatformId() {
        handler.reYun_setAdShow("csj", "slot1", "1");
        // By platform id, 8 is reported as ylh and 15 as csj, as the expected lines show.
        handler.reYun_setAdShow(8, "slot2", "1");
        handler.reYun_setAdClick("ylh", "slot3");
        handler.reYun_setAdClick(15, "slot4");
        // Id 3 has no name: getAdPlatformByPId gives an empty string and neither call reaches
        // Tracking, so only four lines are expected.
        handler.reYun_setAdShow(3, "slot5", "1");
        handler.reYun_setAdClick(3, "slot6");

        assertEquals(Arrays.asList("setAdShow: adNetworkName=csj adNetworkSlotId=slot1 adNetworkAdId=1",
                "setAdShow: adNetworkName=ylh adNetworkSlotId=slot2 adNetworkAdId=1",
                "setAdClick: adNetworkName=ylh adNetworkSlotId=slot3",
                "setAdClick: adNetworkName=csj adNetworkSlotId=slot4"), Logs.of(Tracking.TAG));
        assertEquals("", handler.getAdPlatformByPId(3));
    }

    @Test
    public void durationsAndExitReachTracking() {
        // Durations are longs and pass through unchanged; exit logs the app key the handler was
        // initialized with.
        handler.reYun_setAppDuration(120L);
        handler.reYun_setPageDuration("shop", 30L);
        handler.reYun_exitSdk();

        assertEquals(Arrays.asList("setAppDuration: duration=120", "setPageDuration: pageId=shop pageDuration=30",
                "exitSdk: appKey=YOUR_APP_KEY"), Logs.of(Tracking.TAG));
    }
}
