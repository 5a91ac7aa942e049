/*
 * Holds process-wide settings as public static fields that other classes read and write directly,
 * with no accessors, locking or validation. Each field starts from a literal default, mostly an
 * empty string, so a value must be assigned before the code that reads it runs. Among the ad
 * classes, the banner, native-load and reward callbacks read bannerAdId to label their toasts, and
 * RewardVideoInitCallback reads rewardAdUnitId when it builds the reward video ad. Most fields are
 * not read by those ad classes at all.
 */
package app.ads;

/**
 * 广告参数配置
 */
public class AppConfig {

    /**
     * Counted in seconds, unlike timeoutMillis and adRetryDelayMillis, which are milliseconds.
     */
    public static int refreshIntervalSeconds = 15;
    public static int rewardMultiplier = 3;
    public static String channelName = "channel";
    public static String adAppId = "";
    /**
     * Passed to the reward video constructor as it stands once SDK init succeeds, so it must be
     * set before then; the empty default is not checked.
     */
    public static String rewardAdUnitId = "";
    public static String interstitialAdId = "";
    public static String apiBaseUrl = "https://razzil.cn";
    public static String channelCode = "";
    public static String splashAdId = "";
    /**
     * Used as the label in toast messages, including those from the native and reward callbacks.
     */
    public static String bannerAdId = "";
    public static String userId = "";
    public static String deviceId = "";
    public static String appKey = "";
    public static String appSecret = "";
    public static String sessionToken = "";
    public static String versionName = "";
    public static String resourceUrl = "";
    public static String currencyName = "金币";
    public static String rewardPlacementId = "";
    public static String gameName = "";
    public static String logTag = "";
    public static String packageName = "";
    public static String appChannelTag = "";
    public static String channelExtra = "";
    public static String userAgent = "";
    public static String channelAlias = "channel";

    public static String appVersionCode = "";
    public static String deviceModelTag = "";
    public static String authToken = "";
    public static String platformTag = "";
    public static String gameId = "";
    public static String serviceName = "";
    public static String appName = "";
    public static String imei = "";
    public static String regionName = "";
    public static String gameCategory = "娱乐休闲首选游戏";
    public static float volumeScale = 0.8f;
    public static String sceneName = "";
    public static String umengAppKey = "";
    public static String osName = "";
    public static String osVersion = "";
    public static String brandName = "";
    public static String modelName = "";
    public static String countryCode = "";
    public static String networkType = "";
    public static String carrierName = "";
    public static String rewardUnitName = "金币";
    public static String reportUrl = "";
    /**
     * Also counted in seconds; default 3.
     */
    public static int bannerRefreshSeconds = 3;
    public static String tfChannel = "";
    public static String pageUrl = "";
    public static String appChannelTag1 = "";
    public static String gameCode = "";
    public static boolean autoLoadEnabled = true;
    public static boolean testMode = false;
    public static String cpuAbi = "";
    public static String tagList = "";
    public static String extraInfo = "";
    public static String extraParams = "";
    public static String sdkBuildTag = "";
    public static String errorTag = "";
    public static String adLabel = "";
    public static String os = "";
    public static String uuid = "";

    public static String screenSize = "";
    public static String osLocale = "";
    public static String advertiserId = "";
    public static String cacheKey = "";
    public static String signKey = "";
    public static String appVersion = "";
    public static boolean debugEnabled = false;
    public static int runMode = 0;
    /**
     * 0 sends the video report as a signed form and skips the click-log, activate and stay
     * reports; 1 sends the video report as JSON. timeoutMillis is milliseconds.
     */
    public static int reportSource = 1;
    public static int timeoutMillis = 5000;
    /**
     * Milliseconds after the last pause before a resume retries a pending ad; 0 or less retries
     * at once.
     */
    public static int adRetryDelayMillis = -1;
    /**
     * Defaults to null rather than an empty string, unlike the other string fields, so anything
     * reading it must check for null.
     */
    public static String umengPushSecret = null;
}
