/*
 * Checks how ZJSDK builds and sends its reports to the backend, which AppTest points at a
 * MockWebServer. It covers form posts signed with an MD5 of the data, the letter j and the
 * timestamp, JSON posts to the callback path, retries, the click-log address, the activate
 * report's wait for an OAID, and the stay report on pause. Each test sets AppConfig flags such as
 * runMode, reportSource, debugEnabled and gameCode before calling ZJSDK. It then takes requests
 * off the server in arrival order and decodes them with form or json. The set-up launches the
 * activity with permissions and sets the unique ad id to token-1, the token the reports are
 * expected to carry unless a test replaces it.
 */
package fun.brariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ads.AppConfig;
import lib.ads.core.OaidCallback;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.cocos2dx.javascript.AppTest;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class ReportsTest extends AppTest {

    /**
     * Used for reports whose answers the tests don't inspect; closing the response releases its
     * connection, and failures are dropped.
     */
    static final Callback IGNORED = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            response.close();
        }
    };

    @Before
    public void start() {
        // runMode 0 and token-1 are the starting values; tests that need others set them after
        // this.
        launch(PERMISSIONS);
        AppConfig.runMode = 0;
        NativeAdManager.setUniqueAdId("token-1");
    }

    /** The form fields of a request; the first of a repeated name wins. */
    static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            // A limit of 2 splits only at the first =, so any later = stays in the value.
            String[] kv = pair.split("=", 2);
            fields.putIfAbsent(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return fields;
    }

    static JSONObject json(RecordedRequest request) throws Exception {
        // Reading drains the recorded body buffer, so each request can be decoded only once.
        return new JSONObject(request.getBody().readUtf8());
    }

    @Test
    public void eventsReachUmengOnlyWithAnAppKey() {
        ZJSDK.onEvent("level_up");
        // With no analytics app key set, the event is expected not to appear in the MobclickAgent
        // log.
        assertFalse(logged("MobclickAgent", "level_up"));

        AppConfig.umengAppKey = "umeng-key";
        ZJSDK.onEvent("level_up");
        ZJSDK.onEvent("shop", "open");
        ZJSDK.onEvent("buy", Collections.singletonMap("item", "sword"));
        // The one-argument form is logged with ZJ before the name, while the two-argument and map
        // forms keep their own id and value.
        assertTrue(logged("MobclickAgent", "onEvent " + activity + " ZJ level_up"));
        assertTrue(logged("MobclickAgent", "onEvent " + activity + " shop open"));
        assertTrue(logged("MobclickAgent", "onEvent " + activity + " buy {item=sword}"));
    }

    @Test
    public void videoWatchIsSignedAndSentAtMostFiveTimes() throws Exception {
        for (int i = 0; i < 5; i++) {
            // Five failing answers: the test expects exactly five attempts and no sixth within 500
            // ms after them.
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        ZJSDK.reportVideoWatch("revive", "gdt");

        RecordedRequest first = request();
        assertEquals("POST", first.getMethod());
        assertEquals("/api/people_dfw/video", first.getPath());
        Map<String, String> fields = form(first);
        assertEquals("token-1", fields.get("token"));
        assertEquals("{\"position\":\"revive\",\"channel\":\"gdt\"}", fields.get("data"));
        // The signature is recomputed from the received fields: MD5 hex of data, the letter j and
        // the timestamps value.
        assertEquals(DevUtils.md5Hex(fields.get("data") + "j" + fields.get("timestamps")), fields.get("sign"));
        for (int i = 0; i < 4; i++) {
            assertEquals("/api/people_dfw/video", request().getPath());
        }
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void videoLogModeZeroPostsTheSignedFormWithMergedFields() throws Exception {
        // reportSource 0 selects the form post to the video path; the base set-up leaves it at 1.
        AppConfig.reportSource = 0;
        JSONObject adInfo = new JSONObject().put("position", "p1").put("token", "ad-token").put("ecpm", 95);
        ZJSDK.reportVideoByMode(adInfo, IGNORED);

        RecordedRequest sent = request();
        assertEquals("/api/people_dfw/video", sent.getPath());
        Map<String, String> fields = form(sent);
        assertEquals("token-1", fields.get("token"));
        // Only position goes into data; ecpm becomes its own form field, and the first token field
        // is token-1, not the ad's token.
        assertEquals("{\"position\":\"p1\"}", fields.get("data"));
        assertEquals(DevUtils.md5Hex(fields.get("data") + "j" + fields.get("timestamps")), fields.get("sign"));
        assertEquals("95", fields.get("ecpm"));
        assertEquals("userVideoLog", fields.get("callback_type"));
        // uin is expected to be the device id from DevUtils.
        assertEquals(DevUtils.getDevId(), fields.get("uin"));
    }

    @Test
    public void videoLogModeOnePostsJsonUnlessRunModeIsOne() throws Exception {
        // The first two calls, with runMode 1 and then reportSource 2, are expected to send
        // nothing, since the first request taken is the third call's.
        AppConfig.runMode = 1;
        ZJSDK.reportVideoByMode(new JSONObject().put("ecpm", 1), IGNORED);
        AppConfig.reportSource = 2;
        ZJSDK.reportVideoByMode(new JSONObject().put("ecpm", 2), IGNORED);
        AppConfig.reportSource = 1;
        AppConfig.runMode = 0;
        ZJSDK.reportVideoByMode(new JSONObject().put("ecpm", 3).put("token", "ad-token"), IGNORED);

        RecordedRequest sent = request();
        assertEquals("/api/people_dfw/mj_callback", sent.getPath());
        JSONObject body = json(sent);
        assertEquals(3, body.getInt("ecpm"));
        assertEquals("token-1", body.getString("token"));
        assertEquals("userVideoLog", body.getString("callback_type"));
        assertEquals(16, body.getString("nonce").length());
    }

    @Test
    public void queuedVideoLogGoesOutWithTheCurrentToken() throws Exception {
        // The stale token in the queued entry is expected to be replaced with the current one when
        // sent, leaving the queue empty.
        ZJSDK.reportUserVideoLog(new JSONObject().put("token", "stale").put("ecpm", 7));

        JSONObject body = json(request());
        assertEquals(7, body.getInt("ecpm"));
        assertEquals("token-1", body.getString("token"));
        assertEquals(0, ZJSDK.getReportQueue().size());
    }

    @Test
    public void clickLogGetsTheLiveOrTestAddressWithTheGameCode() throws Exception {
        AppConfig.gameCode = "game7";
        AppConfig.reportSource = 0;
        // The int and String overloads both log the address: reportSource 0 gives the live host
        // and 1 the test host, each ending with the game code.
        ZJSDK.reportJuliangRegister(1);
        AppConfig.reportSource = 1;
        ZJSDK.reportJuliangRegister(2);
        AppConfig.debugEnabled = true;
        ZJSDK.reportJuliangRegister("3");

        assertTrue(logged("ZJSDK", "Nebula API URL: https://ch.adtrack.example/ad/oe/log/click/game7?"));
        assertTrue(logged("ZJSDK", "Nebula API URL: https://ch-test.adtrack.example/ad/oe/log/click/game7?"));
        // The test expects failure lines for the second and third calls and none for the first.
        await(() -> logged("ZJSDK", "Register click log failed (2)") && logged("ZJSDK", "Register click log failed (3)"));
        assertTrue(logged("ZJSDK", "Register click log failed (3)"));
        assertFalse(logged("ZJSDK", "click log failed (1)"));
    }

    @Test
    public void activateWaitsForTheOaid() throws Exception {
        AppConfig.gameCode = "game7";
        ZJSDK.reportJuliangActivate("register");
        // While no OAID is known, five simulated seconds pass with no request, so the activate
        // report is held.
        idleFor(5000);
        assertEquals(0, server.getRequestCount());

        // Delivering the OAID releases the held report, which goes out as JSON with the OAID,
        // Android id, MAC and os 0.
        new OaidCallback().onGetOaid("oaid-1");
        idleFor(5000);
        RecordedRequest sent = request();
        assertEquals("/api/people_dfw/mj_callback", sent.getPath());
        JSONObject body = json(sent);
        assertEquals("activate", body.getString("callback_type"));
        assertEquals("register", body.getString("event_type"));
        assertEquals("game7", body.getString("game_code"));
        assertEquals("oaid-1", body.getString("oaid"));
        assertEquals(DevUtils.getAndroidId(), body.getString("android_id"));
        assertEquals(DevUtils.getMAC(), body.getString("mac"));
        assertEquals(0, body.getInt("os"));
    }

    @Test
    public void stayReportOnPauseCarriesTheSessionSeconds() throws Exception {
        NativeAdManager.setOpenId("open-1");
        // The report is expected to carry open-1, so setting an empty open id afterwards does not
        // replace it.
        NativeAdManager.setOpenId("");
        NativeAdManager.uniqueAdId = "";
        // Pauses with an empty token, with runMode 1 and with reportSource 0 are expected to send
        // nothing; the first request taken is the last pause's.
        app.pause();
        NativeAdManager.setUniqueAdId("token-2");
        AppConfig.debugEnabled = true;
        // The session started 12.5 s earlier; the duration goes out in whole seconds, truncated to
        // 12.
        ZJSDK.sessionStartTime = System.currentTimeMillis() - 12500;
        AppConfig.runMode = 1;
        ZJSDK.onActivityPause(activity);
        AppConfig.reportSource = 0;
        ZJSDK.onActivityPause(activity);
        AppConfig.reportSource = 1;
        AppConfig.runMode = 0;
        // Resuming first makes the next pause a legal lifecycle step after the earlier one.
        app.resume();
        ZJSDK.sessionStartTime = System.currentTimeMillis() - 12500;
        app.pause();

        JSONObject body = json(request());
        assertEquals("userActivateLog", body.getString("callback_type"));
        assertEquals("token-2", body.getString("token"));
        assertEquals("open-1", body.getString("openId"));
        assertEquals(12, body.getLong("sessionDuration"));
        // debugEnabled, set above, is expected to mark the report as a test one and make isTestEnv
        // true.
        assertEquals(1, body.getInt("is_test"));
        assertTrue(ZJSDK.isTestEnv());

        // A start time of -1 is expected to give a duration of 0.
        ZJSDK.sessionStartTime = -1;
        ZJSDK.onActivityPause(activity);
        assertEquals(0, json(request()).getLong("sessionDuration"));
    }

    @Test
    public void tfChannelIsTheConfiguredOne() {
        AppConfig.tfChannel = "tf-9";
        assertEquals("tf-9", ZJSDK.getTfChannel());
    }
}
