/*
 * Handles the answer to a video watch report. When the call fails or the status is not 2xx, it
 * sends the report again through ZJSDK.reportVideoWatch with times reduced by one. A successful
 * answer ends the chain.
 */
package lib.ads.core;

import fun.brariza.sdk.ZJSDK;
import fun.brariza.sdk.ad.AdUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Sends the video watch report again, with one attempt less, when it fails or is refused.
 */
public class VideoWatchCallback implements Callback {

    public final String position;
    public final String channel;
    public final int times;

    public VideoWatchCallback(String position, String channel, int times) {
        this.position = position;
        this.channel = channel;
        this.times = times;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AdUtils.makeToast("REPORT VIDEO WATCH failed: " + e);
        ZJSDK.reportVideoWatch(position, channel, times - 1);
    }

    @Override
    public void onResponse(Call call, Response response) {
        AdUtils.makeToast("REPORT VIDEO WATCH response: " + response.code());
        boolean successful = response.isSuccessful();
        response.close();
        // For example, times 3 failing resends with 2, then 1; this callback sets no floor itself,
        // so reportVideoWatch decides when the count stops.
        if (!successful) {
            ZJSDK.reportVideoWatch(position, channel, times - 1);
        }
    }
}
