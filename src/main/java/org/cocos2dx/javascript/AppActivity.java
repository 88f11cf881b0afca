/*
 * Starts the game's Cocos2d-x activity and ties three SDK handlers to its lifecycle. onCreate
 * initializes the TopOn, UM and ReYun handlers with the activity and application, then asks for
 * the splash ad. Resume and pause go to the UM handler, and destroy exits ReYun.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/*
 * 游戏入口：初始化各个SDK并请求开屏广告
 * */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopOnSdkHandler.getInstance().init(this, getApplication());
        UMSdkHandler.getInstance().init(this, getApplication());
        ReYunSdkHandler.getInstance().init(this, getApplication());
        TopOnSdkHandler.showSplashAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMSdkHandler.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMSdkHandler.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReYunSdkHandler.getInstance().reYun_exitSdk();
    }
}
