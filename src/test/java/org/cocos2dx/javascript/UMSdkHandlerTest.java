/*
 * Checks UMSdkHandler against the analytics package it calls, after starting the game activity so
 * the handler is initialized. Lifecycle, event and attribute-parsing results are read from the
 * handler's own log tag, and game stats from UMGameAgent's tag. Sign-in state is read from the
 * package's shared preferences, which are polled because they are written off the test thread.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.service.UMGlobalContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UMSdkHandlerTest {
    private static final String TAG = "UMSdkHandler===>> ";

    private ActivityController<AppActivity> game;
    private UMSdkHandler handler;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup();
        handler = UMSdkHandler.getInstance();
    }

    @Test
    public void sessionInitsTheRealPackageAndFollowsResumeAndPause() {
        assertTrue(UMConfigure.isDebugLog());
        game.pause().resume();
        // Setup already resumed once, so this pause and resume add a pause line and then a resume
        // line after the first resume line.
        assertEquals(Arrays.asList("初始化完成！！！！", "恢复运行~~~~", "暂停运行~~~~", "恢复运行~~~~"), Logs.of(TAG));
    }

    // The real package keeps the signed-in account in its own context's preferences, written on its
    // worker thread.
    private static Map<String, ?> awaitAccount(Map<String, ?> expected) throws InterruptedException {
        SharedPreferences account = UMGlobalContext.getAppContext().getSharedPreferences("mobclick_agent_user_com.pelrebex.EnjoyGame", 0);
        // Polls up to 100 times, 50 ms apart (about 5 s), until the preferences equal expected; on
        // timeout it returns what is stored, so the caller's assertEquals shows the difference.
        for (int tries = 0; tries < 100 && !account.getAll().equals(expected); tries++) {
            Thread.sleep(50);
        }
        return account.getAll();
    }

    @Test
    public void accountCallsReachTheRealPackage() throws InterruptedException {
        UMSdkHandler.profileSignInWithPUIDandPROVIDER("player1", "WB");
        assertEquals(Map.of("au_u", "player1", "au_p", "WB"), awaitAccount(Map.of("au_u", "player1", "au_p", "WB")));
        UMSdkHandler.profileSignOff();
        assertEquals(Map.of(), awaitAccount(Map.of()));
        UMSdkHandler.profileSignInWithPUID("player2");
        // Signing in with an id alone stores the provider as _adhoc, which this waits for; only
        // the id is then asserted.
        assertEquals("player2", awaitAccount(Map.of("au_u", "player2", "au_p", "_adhoc")).get("au_u"));
        UMSdkHandler.umGame_onProfileSignInByProvider("QQ", "player3");
        assertEquals(Map.of("au_u", "player3", "au_p", "QQ"), awaitAccount(Map.of("au_u", "player3", "au_p", "QQ")));
        UMSdkHandler.umGame_onProfileSignOff();
        assertEquals(Map.of(), awaitAccount(Map.of()));
    }

    @Test
    public void eventsCarryTheirIdAndParsedAttributes() {
        UMSdkHandler.event_Id("open");
        UMSdkHandler.event_IdAndLabel("open", "menu");
        // Attributes come as key_value pairs joined by #, and the event id is stored under the
        // method's name, as the expected map shows.
        UMSdkHandler.event_IdAndAttr("win", "level_3#name_boss");
        UMSdkHandler.event_IdAndAttrAndCount("win", "level_3#counter_9", 2);

        assertTrue(Logs.of(TAG).contains("event_Id => {event_Id=open}"));
        Map<String, Object> attr = new HashMap<>();
        attr.put("event_IdAndAttr", "win");
        attr.put("level", "3");
        attr.put("name", "boss");
        // The expected text comes from a HashMap's toString, so it matches only if the handler
        // prints its map with the same entry order.
        assertTrue(Logs.of(TAG).contains("event_IdAndAttrDIC => " + attr));
    }

    @Test
    public void durationEventsReachTheRealPackage() {
        UMSdkHandler.beginEvent_Id("fight");
        UMSdkHandler.endEvent_Id("fight");
        UMSdkHandler.beginEvent_IdAndLabel("fight", "boss");
        UMSdkHandler.endEvent_IdAndLabel("fight", "boss");
        UMSdkHandler.beginEvent_IdAndPriKeyAndAttr("fight", "key1", "level_3");
        UMSdkHandler.endEvent_IdAndPriKeyAndAttr("fight", "key1");
        UMSdkHandler.event_IdAndDura("fight", 30);
        UMSdkHandler.event_IdAndLabelAndDura("fight", "boss", 30);
        UMSdkHandler.event_IdAndAttrAndDura("fight", "level_4", 30);

        // Of these calls, only the two that take attributes log parse lines: level 3 from the
        // begin call and level 4 from the duration call.
        assertEquals(Arrays.asList("parseAttrStrToMap : key=> level  value=> 3",
                "parseAttrStrToMap : key=> level  value=> 4"),
                Logs.of(TAG).stream().filter(l -> l.startsWith("parseAttrStrToMap")).collect(Collectors.toList()));
    }

    @Test
    public void parseAttrStrToMapFollowsItsRules() {
        Map<String, Object> expected = new HashMap<>();
        expected.put("a", "b");
        expected.put("level", "5");
        // In this input, a_b_c gives a=b and drops c, skipped has no underscore and is left out,
        // and the later level_5 replaces level_3; empty input gives an empty map.
        assertEquals(expected, handler.parseAttrStrToMap("a_b_c#skipped#level_3#level_5"));
        assertEquals(Collections.emptyMap(), handler.parseAttrStrToMap(""));
    }

    @Test
    public void testDeviceInfoHasTwoSlots() {
        String[] info = handler.getTestDeviceInfo(game.get());
        assertEquals(2, info.length);
        assertNotNull(info[0]);
        assertNotNull(info[1]);
        // A null context still gives two slots, both null.
        assertArrayEquals(new String[2], handler.getTestDeviceInfo(null));
    }

    @Test
    public void gameStatsAreRecordedWithTheirValues() {
        handler.umGame_onResume();
        handler.umGame_onPause();
        UMSdkHandler.umGame_startLevel("1");
        UMSdkHandler.umGame_finishLevel("1");
        UMSdkHandler.umGame_failLevel("2");
        UMSdkHandler.umGame_setUserLevelId("7");
        UMSdkHandler.umGame_payForGold("6", 2, "60");
        UMSdkHandler.umGame_payForItem("6", 1, "sword", 2, "3");
        UMSdkHandler.umGame_buyItem("sword", 2, "3");
        UMSdkHandler.umGame_useItem("sword", 1, "3");
        UMSdkHandler.umGame_bonusToGold("10", 4);
        UMSdkHandler.umGame_bonusToItem("shield", 1, "5", 4);
        // Money strings are parsed as numbers, so "six" throws NumberFormatException.
        assertThrows(NumberFormatException.class, () -> UMSdkHandler.umGame_payForGold("six", 2, "60"));

        // Numeric strings appear as doubles (6.0, 60.0, 3.0), while counts and source or trigger
        // codes stay ints.
        assertEquals(Arrays.asList("startLevel: level=1", "finishLevel: level=1", "failLevel: level=2", "setPlayerLevel: level=7",
                "pay: money=6.0 coin=60.0 source=2",
                "pay: money=6.0 item=sword number=2 price=3.0 source=1",
                "buy: item=sword number=2 price=3.0", "use: item=sword number=1 price=3.0",
                "bonus: coin=10.0 trigger=4", "bonus: item=shield number=1 price=5.0 trigger=4"),
                Logs.of(UMGameAgent.TAG));
        assertTrue(Logs.of(TAG).containsAll(Arrays.asList("umgame恢复运行~~~~", "umgame暂停运行~~~~")));
    }
}
