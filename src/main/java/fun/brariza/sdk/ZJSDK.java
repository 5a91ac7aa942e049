/*
 * Ties an ad SDK's app lifecycle, analytics events, server reports and fullscreen window setup
 * together through static methods and static state. initSdk wires the ad controller into
 * NativeAdManager and starts Umeng analytics, and initActivityAds binds an activity and starts one
 * ReportThreadTask thread. The pause and resume callbacks share sessionStartTime, pauseTime and
 * NativeAdManager's adShowing and adPending flags. Pause sends a session-length report and may
 * mark an ad as pending, and resume retries that ad. Video and activation reports merge config and
 * device data into JSON, then either queue it on pendingReports or post it asynchronously with
 * OkHttp.
 */
package fun.brariza.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.ads.AppConfig;
import app.ads.impl.MeizuAdController;
import app.ads.AdCallback;
import app.ToastFlags;
import lib.ads.core.SignUtils;
import lib.ads.core.ReportThreadTask;
import lib.ads.core.OaidCallback;
import lib.ads.core.ClickLogCallback;
import lib.ads.core.ActivateRetryTask;
import lib.ads.core.ActivateCallback;
import lib.ads.core.VideoWatchCallback;
import lib.ads.core.UserActivateCallback;
import lib.ads.core.FullscreenUiListener;

import fun.brariza.sdk.ad.AdUtils;

import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ZJSDK {

    /**
     * Set at every resume and -1 before the first one; reportUserActivate sends a duration of 0
     * while this is not positive.
     */
    public static long sessionStartTime = -1;
    /**
     * Recorded at the end of every pause. If it is still -1 at a resume, the elapsed time equals
     * the current time plus 1, so any realistic retry delay counts as passed.
     */
    public static long pauseTime = -1;
    /**
     * Null until initSdk creates it and hands the same instance to NativeAdManager.
     */
    public static AdCallback adController;
    /**
     * A LinkedBlockingQueue built without a capacity is bounded only by Integer.MAX_VALUE, so put
     * practically never blocks. It holds video report bodies that were built without a callback.
     */
    public static LinkedBlockingQueue<JSONObject> pendingReports = new LinkedBlockingQueue<>();

    /**
     * Hands out the same shared queue instance, typed raw, so callers get elements as Object.
     */
    public static LinkedBlockingQueue getReportQueue() {
        return pendingReports;
    }

    /**
     * Stays null until the first initActivityAds call, which starts the report thread once and
     * reuses it on later calls.
     */
    public static Thread reportThread = null;
    public static String cachedText = null;
    public static String cachedValue = null;

    public interface ReadyListener {
        void onReady();
    }

    /**
     * The flag is read only when initSdk calls UMConfigure.setLogEnabled, so it takes effect only
     * if set before initSdk.
     */
    public static void setUmengLogEnabled(boolean isDebug) {
        ToastFlags.umengLogEnabled = isDebug;
    }

    /**
     * Sends the event under the fixed id "ZJ", with the given string as its value.
     */
    @Keep
    public static void onEvent(String id) {
        onEvent("ZJ", id);
    }

    @Keep
    public static void onEvent(String id, String value) {
        AdUtils.makeToast("事件上报, eventId: [ZJ], eventValue: [" + value + "]");
        // Umeng events are sent only when an app key (umengAppKey) is set, because UMConfigure.init
        // in initSdk uses the same value. The toast always shows "ZJ" as the id, whatever id is
        // passed.
        if (!TextUtils.isEmpty(AppConfig.umengAppKey)) {
            MobclickAgent.onEvent(NativeAdManager.activity, id, value);
        }
    }

    @Keep
    public static void onEvent(String id, Map<String, String> data) {
        // Same app-key guard as the two-string form, but no toast is shown.
        // NativeAdManager.activity is the context, so an activity should already be attached.
        if (!TextUtils.isEmpty(AppConfig.umengAppKey)) {
            MobclickAgent.onEvent(NativeAdManager.activity, id, data);
        }
    }

    /**
     * Ends the process with status 0 and does no teardown of the state in this class first.
     */
    public static void exitApp() {
        System.exit(0);
    }

    /**
     * adShowing is set right after the showAd call, whether or not an ad actually appears.
     * onActivityPause reads it to decide on a retry. This needs the controller that initSdk
     * installs.
     */
    public static void initAdSession() {
        NativeAdManager.adController.showAd();
        NativeAdManager.adShowing = true;
    }

    /**
     * reportSource picks the reporting route: 0 sends the form-encoded video report, 1 sends the
     * JSON mj_callback report, and any other value sends nothing.
     */
    public static void reportVideoByMode(JSONObject adInfo, Callback callback) {
        if (AppConfig.reportSource == 0) {
            reportVideoRevenue(adInfo, callback);
        } else if (AppConfig.reportSource == 1) {
            reportUserVideoLog(adInfo, callback);
        }
    }

    /**
     * Each resume restarts the session clock that the next pause turns into a reported duration.
     */
    public static void onActivityResume(Activity activity) {
        boolean isActivityNull = activity == null;
        AdUtils.makeToast("ZJ onResume, activity == null? " + isActivityNull);
        AdUtils.makeToast("记录本次停留时间");

        sessionStartTime = System.currentTimeMillis();
        // A pending ad is retried on resume. If adRetryDelayMillis is 0 or less it is retried at once;
        // otherwise only after at least adRetryDelayMillis ms since the last pause. For example, with
        // adRetryDelayMillis 30000 and a pause 10 s earlier, nothing happens now.
        if (NativeAdManager.adPending) { // 如果存在有未展示成功的广告, 重试
            if (AppConfig.adRetryDelayMillis <= 0) {
                NativeAdManager.adController.showAd();
            } else if (System.currentTimeMillis() - pauseTime >= AppConfig.adRetryDelayMillis) {
                // 超过一定时间之后再重试
                NativeAdManager.adController.showAd();
            }
        }
    }

    /**
     * Order matters here. reportUserActivate runs first so it measures from the last resume, and
     * pauseTime is stamped last so the next resume can measure the time away.
     */
    public static void onActivityPause(Activity activity) {
        boolean isActivityNull = activity == null;
        AdUtils.makeToast("ZJ onPause, activity == null? " + isActivityNull);
        AdUtils.makeToast("进行用户停留上报");

        reportUserActivate();

        // In test mode, an ad never marked as showing is flagged so that onActivityResume retries
        // it.
        if (AppConfig.testMode && !NativeAdManager.adShowing) {
            NativeAdManager.adPending = true;
        }
        pauseTime = System.currentTimeMillis();
    }

    /**
     * Logs the config, sends a Umeng "onCreate" value with the application context when a key is
     * set, and then shows an ad at once.
     */
    public static void onActivityCreated(Activity activity) {
        AdUtils.makeToast("NativeAdManager.application == null?   " + (NativeAdManager.application == null));
        AdUtils.makeToast("AdConstants.UMENG_APP_KEY  " + AppConfig.umengAppKey);
        AdUtils.makeToast("AdConstants.CHANNEL   " + AppConfig.channelName);

        if (!TextUtils.isEmpty(AppConfig.umengAppKey)) {
            MobclickAgent.onEvent(NativeAdManager.application, "ZJ", "onCreate");
        }
        initAdSession();
    }

    /**
     * Stores the flag in ToastFlags.enableLog; nothing else in this class reads it directly.
     */
    public static void setAdLogEnabled(boolean isDebug) {
        ToastFlags.enableLog = isDebug;
    }

    public static void attachActivity(Activity activity) {
        NativeAdManager.setActivity(activity);
    }

    /**
     * Emits the same "QuitHint" event through two script bridges, one script string each, so a
     * game on either bridge receives it.
     */
    public static void emitQuitHint(Activity activity) {
        NativeUtils.runOnCocosGLThread(activity, "cc.director.emit(\"QuitHint\");");
        NativeUtils.runLayaJs(activity, "window['CustomEventMgr'].emit('QuitHint');");
    }

    public static boolean hasRequiredPermissions() {
        // On API 22 and below, permissions are granted at install, so this returns true. From API
        // 23, both checks must pass: for example, phone state granted but storage denied gives
        // false.
        if (android.os.Build.VERSION.SDK_INT <= 22) {
            return true;
        }
        boolean enablePhoneState = ContextCompat.checkSelfPermission(NativeAdManager.activity,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        boolean enableStorage = ContextCompat.checkSelfPermission(NativeAdManager.activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return enablePhoneState && enableStorage;
    }

    /**
     * NativeAdManager is bound first, then NativeUtils. The null check means a second activity
     * does not start a second report thread.
     */
    public static void initActivityAds(Activity act) {
        NativeAdManager.initActivity(act); // 广告设置
        NativeUtils.setActivity(act);
        if (reportThread == null) {
            reportThread = new Thread(new ReportThreadTask());
            reportThread.start();
        }
    }

    /**
     * Builds the same field set as reportUserVideoLog, but with a fixed nonce and empty position
     * and channel placeholders. The result is then sent as a signed form, or queued.
     */
    public static void reportVideoRevenue(JSONObject adInfo, Callback callback) {
        JSONObject apiContent = new JSONObject();
        try {
            apiContent.put("position", "");
            apiContent.put("channel", "");

            apiContent.put("token", NativeAdManager.uniqueAdId);
            apiContent.put("callback_type", "userVideoLog");
            if (AppConfig.debugEnabled) {
                apiContent.put("is_test", 1);
            }
            apiContent.put("nonce", "aaaabbbbccccdddd");

            apiContent.put("pkgname", AppConfig.packageName);
            apiContent.put("openId", NativeAdManager.openId);
            apiContent.put("uin", DevUtils.getDevId());
            apiContent.put("timestamp", System.currentTimeMillis() / 1000);
            apiContent.put("idfa", "");
            apiContent.put("imei", DevUtils.getIMEI());
            apiContent.put("oaid", DevUtils.getOaid());
            apiContent.put("tf_channel", AppConfig.tfChannel);
            apiContent.put("version", DevUtils.getVersionName());

            // 合并广告回调带来的附加信息
            Iterator<String> adInfoIt = adInfo.keys();
            while (adInfoIt.hasNext()) {
                String key = adInfoIt.next();
                apiContent.put(key, adInfo.opt(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 签名只覆盖 position 字段
        JSONObject dataJsonObj = new JSONObject();
        try {
            dataJsonObj.put("position", apiContent.optString("position"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String data = dataJsonObj.toString();
        String validTs = "" + System.currentTimeMillis();
        String sign = SignUtils.sign(data + "j" + validTs);
        // form data http request
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("token", NativeAdManager.uniqueAdId);
        formBuilder.add("data", data);
        // "timestamps" is in milliseconds and matches the sign input, while the "timestamp" copied
        // from apiContent is in seconds.
        formBuilder.add("timestamps", validTs);
        formBuilder.add("sign", sign);
        // Every apiContent field is also added as its own string form entry, so "token" and the
        // merged adInfo keys appear next to the signed fields.
        Iterator<String> contentIt = apiContent.keys();
        while (contentIt.hasNext()) {
            String key = contentIt.next();
            formBuilder.add(key, "" + apiContent.opt(key));
        }
        AdUtils.makeToast(formBuilder.toString());

        // Without a callback, the unsigned JSON is queued and the built form is dropped.
        if (callback == null) {
            try {
                pendingReports.put(apiContent);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Reasserts the current token, which overrides any "token" that came in through
                // adInfo.
                apiContent.put("token", NativeAdManager.uniqueAdId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdUtils.makeToast("AdRevenue Report Content: " + apiContent.toString());

            // 调用对本体接口, 上报视频播放情况
            String url = AppConfig.apiBaseUrl + "/api/people_dfw/video";
            AdUtils.makeToast("AdRevenue Report API URL: " + url);
            // A new client is built for each call. enqueue returns at once, and the response or
            // failure goes to the caller's Callback.
            OkHttpClient client = new OkHttpClient.Builder().build();
            Request request = new Request.Builder().url(url).post(formBuilder.build()).build();
            client.newCall(request).enqueue(callback);
        }
    }

    /**
     * Skipped entirely when runMode is 1. Unlike reportVideoRevenue, this builds a per-call
     * nonce and posts JSON rather than a signed form.
     */
    public static void reportUserVideoLog(JSONObject adInfo, Callback callback) {
        // A runMode of 1 returns before anything is built, so the caller's callback is never
        // invoked.
        if (AppConfig.runMode == 1) {
            AdUtils.makeToast("模式1，跳过上报广告回报");
            return;
        }

        // 类似于MD5的随机哈希码 16 位字符串
        String nonce;
        try {
            // The nonce is the first 16 hex characters of the MD5 of the millisecond time. The
            // fixed string is used only when MD5 is unavailable.
            String timeHash = DevUtils.md5Hex("" + System.currentTimeMillis());
            nonce = timeHash.substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // 如果生成失败，采用固定值代替
            nonce = "aaaabbbbccccdddd";
        }

        // 广告额外相关信息, 来自于广告回调
        JSONObject apiContent = new JSONObject();
        try {
            apiContent.put("token", NativeAdManager.uniqueAdId);
            apiContent.put("callback_type", "userVideoLog");
            if (AppConfig.debugEnabled) {
                apiContent.put("is_test", 1);
            }
            apiContent.put("nonce", nonce);
            apiContent.put("pkgname", AppConfig.packageName);
            apiContent.put("openId", NativeAdManager.openId);
            apiContent.put("uin", DevUtils.getDevId());
            apiContent.put("timestamp", System.currentTimeMillis() / 1000);
            apiContent.put("idfa", "");
            apiContent.put("imei", DevUtils.getIMEI());
            apiContent.put("oaid", DevUtils.getOaid());
            apiContent.put("tf_channel", AppConfig.tfChannel);
            apiContent.put("version", DevUtils.getVersionName());

            // Merged exactly as in reportVideoRevenue: adInfo keys win over the defaults, and
            // adInfo must not be null.
            Iterator<String> adInfoIt = adInfo.keys();
            while (adInfoIt.hasNext()) {
                String key = adInfoIt.next();
                apiContent.put(key, adInfo.opt(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 没有回调时先存入队列, 之后再上报
        if (callback == null) {
            try {
                pendingReports.put(apiContent);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Reasserts the current token over any token taken from adInfo, as in
                // reportVideoRevenue.
                apiContent.put("token", NativeAdManager.uniqueAdId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdUtils.makeToast("AdRevenue Report Content: " + apiContent.toString());

            // 调用对本体接口, 上报视频播放情况
            String url = AppConfig.apiBaseUrl + "/api/people_dfw/mj_callback";
            AdUtils.makeToast("AdRevenue Report API URL: " + url);
            // Unlike reportVideoRevenue, the whole apiContent is posted as the JSON body, with no
            // sign field.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, apiContent.toString());
            OkHttpClient client = new OkHttpClient.Builder().build();
            Request request = new Request.Builder().url(url).post(body).build();
            client.newCall(request).enqueue(callback);
        }
    }

    @Keep
    public static String getTfChannel() {
        return AppConfig.tfChannel;
    }

    public static void reportVideoWatch(String position, String channel) {
        // Defaults to 5 for the count passed to the three-argument form.
        reportVideoWatch(position, channel, 5);
    }

    public static void reportVideoWatch(String position, String channel, int times) {
        // A count of zero or less sends nothing. Otherwise the count goes unchanged to
        // VideoWatchCallback along with position and channel.
        if (times <= 0) {
            return;
        }

        String url = AppConfig.apiBaseUrl + "/api/people_dfw/video";
        AdUtils.makeToast("REPORT VIDEO WATCH API URL: " + url);

        // 广告额外相关信息, 来自于广告回调
        JSONObject dataJsonObj = new JSONObject();
        try {
            dataJsonObj.put("position", position);
            dataJsonObj.put("channel", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdUtils.makeToast("REPORT VIDEO WATCH API Content: " + dataJsonObj.toString());

        OkHttpClient client = new OkHttpClient.Builder().build();
        final String data = dataJsonObj.toString();
        String validTs = "" + System.currentTimeMillis();
        // The same signing scheme as reportVideoRevenue, but here the signed data holds both
        // position and channel.
        String signContent = data + "j" + validTs;
        String token = NativeAdManager.uniqueAdId;
        String sign = SignUtils.sign(signContent);
        // form data http request
        RequestBody formBody = new FormBody.Builder()
                .add("token", token)
                .add("data", data)
                .add("timestamps", validTs)
                .add("sign", sign)
                .build();
        Request request = new Request.Builder().url(url).post(formBody).build();
        client.newCall(request).enqueue(new VideoWatchCallback(position, channel, times));
    }

    @Keep
    public static boolean isTestEnv() {
        return AppConfig.debugEnabled;
    }

    public static void reportUserVideoLog(JSONObject adInfo) {
        // Always passes a null callback, so reportSource 0 queues a form-style body and
        // reportSource 1 queues a JSON body, unless runMode is 1. Other sources do nothing.
        ZJSDK.reportVideoByMode(adInfo, null);
    }

    @Keep
    public static void reportJuliangRegister(String callbackParam) {
        // Does nothing when reportSource is 0. callbackParam goes only to ClickLogCallback, not into
        // the URL.
        AdUtils.makeToast("Register AdConstants.REPORT_SOURCE == %d", AppConfig.reportSource);
        if (AppConfig.reportSource == 0) {
            return;
        }

        // The test or live click-log address is picked by debugEnabled, and gameCode fills the %s
        // path segment. The __NAME__ parts are sent as literal text.
        String juliangApi = AppConfig.debugEnabled ?
                "https://ch-test.adtrack.example/ad/oe/log/click/%s?AID=__AID__&AID_NAME=__AID_NAME__&ADVERTISER_ID=__ADVERTISER_ID__&CID=__CID__&CID_NAME=__CID_NAME__&CAMPAIGN_ID=__CAMPAIGN_ID__&CAMPAIGN_NAME=__CAMPAIGN_NAME__&CTYPE=__CTYPE__&CSITE=__CSITE__&CONVERT_ID=__CONVERT_ID__&REQUEST_ID=__REQUEST_ID__&SL=__SL__&IMEI=__IMEI__&IDFA=__IDFA__&ANDROIDID=__ANDROIDID__&OAID=__OAID__&OAID_MD5=__OAID_MD5__&OS=__OS__&IP=__IP__&UA=__UA__&GEO=__GEO__&TS=__TS__&MODEL=__MODEL__&CALLBACK_PARAM=__CALLBACK_PARAM__&CALLBACK_URL=__CALLBACK_URL__&UNION_SITE=__UNION_SITE__" :
                "https://ch.adtrack.example/ad/oe/log/click/%s?AID=__AID__&AID_NAME=__AID_NAME__&ADVERTISER_ID=__ADVERTISER_ID__&CID=__CID__&CID_NAME=__CID_NAME__&CAMPAIGN_ID=__CAMPAIGN_ID__&CAMPAIGN_NAME=__CAMPAIGN_NAME__&CTYPE=__CTYPE__&CSITE=__CSITE__&CONVERT_ID=__CONVERT_ID__&REQUEST_ID=__REQUEST_ID__&SL=__SL__&IMEI=__IMEI__&IDFA=__IDFA__&ANDROIDID=__ANDROIDID__&OAID=__OAID__&OAID_MD5=__OAID_MD5__&OS=__OS__&IP=__IP__&UA=__UA__&GEO=__GEO__&TS=__TS__&MODEL=__MODEL__&CALLBACK_PARAM=__CALLBACK_PARAM__&CALLBACK_URL=__CALLBACK_URL__&UNION_SITE=__UNION_SITE__";
        // String.format fills only the %s segment; a null gameCode would put the text "null" into
        // the path.
        String url = String.format(juliangApi, AppConfig.gameCode);

        AdUtils.makeToast("Nebula API URL: " + url);

        OkHttpClient client = new OkHttpClient.Builder().build();
        // A bodyless GET; its result goes to ClickLogCallback, which carries callbackParam.
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new ClickLogCallback(callbackParam));
    }

    @Keep
    public static void reportJuliangRegister(int flag) {
        // The int is sent on as its decimal text, for example 1 becomes "1".
        ZJSDK.reportJuliangRegister("" + flag);
    }


    @Keep
    public static void reportJuliangActivate(String event_type) {
        AdUtils.makeToast("Activate AdConstants.REPORT_SOURCE == %d", AppConfig.reportSource);
        if (AppConfig.reportSource == 0) {
            return;
        }

        // Reads the DevUtils.oaid field directly rather than getOaid(). While it is null, the
        // report is rescheduled on the main thread 5000 ms later through ActivateRetryTask, and
        // nothing is sent now.
        if (DevUtils.oaid == null) {
            AdUtils.runOnMainDelayed(new ActivateRetryTask(event_type), 5 * 1000);
            return;
        }

        String url = AppConfig.apiBaseUrl + "/api/people_dfw/mj_callback";
        AdUtils.makeToast("REPORT ACTIVATE API URL: " + url);

        // 类似于MD5的随机哈希码 16 位字符串
        String nonce;
        try {
            String timeHash = DevUtils.md5Hex("" + System.currentTimeMillis());
            nonce = timeHash.substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // 如果生成失败，采用固定值代替
            nonce = "aaaabbbbccccdddd";
        }

        JSONObject apiContent = new JSONObject();
        try {
            apiContent.put("token", NativeAdManager.uniqueAdId);
            apiContent.put("callback_type", "activate");
            if (AppConfig.debugEnabled) {
                apiContent.put("is_test", 1);
            }
            apiContent.put("nonce", nonce);
            apiContent.put("timestamp", System.currentTimeMillis() / 1000);

            // Unlike the video reports, this carries game_code, android_id, mac, os and
            // event_type, and has no pkgname, openId or version.
            apiContent.put("game_code", AppConfig.gameCode);
            apiContent.put("uin", DevUtils.getDevId());
            apiContent.put("tf_channel", AppConfig.tfChannel);
            apiContent.put("imei", DevUtils.getIMEI());
            apiContent.put("android_id", DevUtils.getAndroidId());
            apiContent.put("oaid", DevUtils.getOaid());
            apiContent.put("idfa", "");
            apiContent.put("mac", DevUtils.getMAC());
            apiContent.put("os", 0); // 固定安卓的os值
            apiContent.put("event_type", event_type);
            apiContent.put("source", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdUtils.makeToast("Nebula API Content: " + apiContent.toString());

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, apiContent.toString());
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new ActivateCallback(event_type));
    }

    /**
     * Called from every onActivityPause. It sends only when reportSource is not 0, a token exists
     * and runMode is exactly 0.
     */
    public static void reportUserActivate() {
        AdUtils.makeToast("Activate AdConstants.REPORT_SOURCE == %d", AppConfig.reportSource);
        if (AppConfig.reportSource == 0) {
            return;
        }

        if (TextUtils.isEmpty(NativeAdManager.uniqueAdId)) {
            AdUtils.makeToast("token为空，跳过上报用户activate");
            return;
        }

        if (AppConfig.runMode != 0) {
            AdUtils.makeToast("RUNMODE!=0，跳过上报用户activate");
            return;
        }

        String url = AppConfig.apiBaseUrl + "/api/people_dfw/mj_callback";
        AdUtils.makeToast("REPORT USER ACTIVATE API URL: " + url);

        // 类似于MD5的随机哈希码 16 位字符串
        String nonce;
        try {
            String timeHash = DevUtils.md5Hex("" + System.currentTimeMillis());
            nonce = timeHash.substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // 如果生成失败，采用固定值代替
            nonce = "aaaabbbbccccdddd";
        }

        // The duration truncates to whole seconds. For example, a pause 65,400 ms after resume
        // gives a sessionDuration of 65, and a pause before any resume gives 0.
        long duration_ms = 0;
        if (sessionStartTime > 0) {
            duration_ms = System.currentTimeMillis() - sessionStartTime;
        }

        AdUtils.makeToast("currentSessionStartTime: " + sessionStartTime + "  duration: " + duration_ms);

        long duration = duration_ms / 1000;
        JSONObject apiContent = new JSONObject();
        try {
            apiContent.put("token", NativeAdManager.uniqueAdId);
            apiContent.put("callback_type", "userActivateLog");
            if (AppConfig.debugEnabled) {
                apiContent.put("is_test", 1);
            }
            apiContent.put("nonce", nonce);
            apiContent.put("openId", NativeAdManager.openId);
            apiContent.put("uin", DevUtils.getDevId());
            apiContent.put("sessionDuration", duration);
            apiContent.put("timestamp", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdUtils.makeToast("reportUserActivateLog API Content: " + apiContent.toString());

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, apiContent.toString());
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new UserActivateCallback());
    }

    public static void initSdk(Application application) {
        // NativeUtils is set up first. The controller is registered with NativeAdManager before
        // initApplication runs, so the application setup can already reach it.
        NativeUtils.initSdk(application);

        adController = new MeizuAdController();
        NativeAdManager.setAdController(adController); // 设置用于广告回调处理逻辑的对象
        NativeAdManager.initApplication(application);
        AdUtils.makeToast("初始化友盟统计组件， " + AppConfig.umengAppKey + "    " + AppConfig.channelName);

        // init runs even when umengAppKey is empty, though the event methods skip sending in that
        // case. The log flag is read right after, so setUmengLogEnabled must come earlier.
        UMConfigure.init(application, AppConfig.umengAppKey, AppConfig.channelName, UMConfigure.DEVICE_TYPE_PHONE, AppConfig.umengPushSecret);
        UMConfigure.setLogEnabled(ToastFlags.umengLogEnabled);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);

        // The OAID is requested asynchronously; OaidCallback receives it later, and
        // reportJuliangActivate keeps retrying until DevUtils.oaid is set.
        UMConfigure.getOaid(application, new OaidCallback());
    }

    public static void enableImmersiveMode(Activity activity) {
        // On API 28 and later, content may extend into the display cutout on the short edges.
        Window window = activity.getWindow();

        //这部分代码用于 Android P 以上的版本支持刘海屏
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }

        if (android.os.Build.VERSION.SDK_INT >= 27) {
            // requestFeature must run before the activity's content view is set, or the platform
            // throws. So on API 27 and later, this method has to be called early in the activity's
            // setup.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Installs the fullscreen flags together with a FullscreenUiListener, which the next
            // block does not remove.
            applyFullscreenFlags(window, true);
        }

        if (android.os.Build.VERSION.SDK_INT >= 16) {
            // setSystemUiVisibility replaces rather than adds flags. This call therefore decides
            // the final state, and it adds LAYOUT_STABLE on top of what applyFullscreenFlags set.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // hide nav bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // sticky: bars shown by a user swipe hide again after a few seconds
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // hide status bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public static void applyFullscreenFlags(Window window, boolean listen) {
        // Below API 16 this stays 0, which clears every system UI flag on the decor view.
        int visibility = 0;
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;

            if (android.os.Build.VERSION.SDK_INT >= 19) {
                // Sticky immersive mode is added only from API 19, so API 16 to 18 hide the bars
                // without it.
                visibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
        }
        window.getDecorView().setSystemUiVisibility(visibility);

        if (listen) {
            // The decor view keeps only one visibility listener, so this replaces any listener set
            // before.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenUiListener(window));
        }
    }
}
