/*
 * Sets up the process once: loads AdConfig, initialises ZJSDK, creates the WeChat API object,
 * registers WxRegisterReceiver for the refresh broadcast, and registers for push with a
 * PushRegisterCallback. AdConfig.init comes first because the WeChat call reads
 * AdConfig.WX_OPEN_APP_ID.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import app.download2.PushRegisterCallback;
import app.download2.WxRegisterReceiver;

import fun.brariza.sdk.ZJSDK;

public class AppApplication extends Application {

    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        AdConfig.init();
        ZJSDK.initSdk(this);

        // 微信登录: 微信刷新时重新注册
        api = WXAPIFactory.createWXAPI(this, AdConfig.WX_OPEN_APP_ID, true);
        registerReceiver(new WxRegisterReceiver(this), new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));

        PushAgent.getInstance(this).register(new PushRegisterCallback(this));
    }
}
