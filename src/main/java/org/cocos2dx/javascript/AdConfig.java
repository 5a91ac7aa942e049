/*
 * Fills AppConfig's static ad, analytics and channel fields and the ToastFlags toast switch with
 * fixed values. init reads no input, so each call assigns the same values.
 */
package org.cocos2dx.javascript;

import app.ToastFlags;
import app.ads.AppConfig;

public class AdConfig {

    public static final String WX_OPEN_APP_ID = "";

    public static void init() {
        // public configs
        AppConfig.debugEnabled = false;
        AppConfig.packageName = "com.example.game";
        ToastFlags.enableToast = false;
        AppConfig.runMode = 1;
        AppConfig.adAppId = "<APP_KEY>";
        AppConfig.rewardAdUnitId = "<AD_UNIT_ID>";
        AppConfig.autoLoadEnabled = true;
        AppConfig.umengAppKey = "";

        // umeng
        AppConfig.channelName = "Umeng"; // umeng
        AppConfig.appChannelTag = "";
        AppConfig.channelExtra = "";
        AppConfig.channelAlias = "channel";

        // client build tag
        if (AppConfig.debugEnabled) {
            AppConfig.gameCode = "";
        } else {
            AppConfig.gameCode = "";
        }
    }
}
