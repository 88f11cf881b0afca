// Replacement for UMeng's game statistics agent, which no registry here serves. Session and
// account calls are the real UMeng package's own, inherited from MobclickAgent; the game
// statistics below are recorded as one Android log line each.
package com.umeng.analytics.game;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent extends MobclickAgent {
    public static final String TAG = "UMGameAgent";

    /**
     * No value is checked or sent to UMeng; a wrong source, trigger or price only shows up in this
     * log line.
     */
    private static void record(String call, String values) {
        Log.i(TAG, call + ": " + values);
    }

    public static void pay(double money, double coin, int source) {
        record("pay", "money=" + money + " coin=" + coin + " source=" + source);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        record("pay", "money=" + money + " item=" + item + " number=" + number + " price=" + price + " source=" + source);
    }

    public static void buy(String item, int number, double price) {
        record("buy", "item=" + item + " number=" + number + " price=" + price);
    }

    public static void use(String item, int number, double price) {
        record("use", "item=" + item + " number=" + number + " price=" + price);
    }

    public static void bonus(double coin, int trigger) {
        record("bonus", "coin=" + coin + " trigger=" + trigger);
    }

    public static void bonus(String item, int number, double price, int trigger) {
        record("bonus", "item=" + item + " number=" + number + " price=" + price + " trigger=" + trigger);
    }

    public static void setPlayerLevel(String level) {
        record("setPlayerLevel", "level=" + level);
    }

    public static void startLevel(String level) {
        record("startLevel", "level=" + level);
    }

    public static void finishLevel(String level) {
        record("finishLevel", "level=" + level);
    }

    public static void failLevel(String level) {
        record("failLevel", "level=" + level);
    }
}
