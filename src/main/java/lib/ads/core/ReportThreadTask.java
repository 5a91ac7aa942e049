package lib.ads.core;

import fun.brariza.sdk.ZJSDK;
import fun.brariza.sdk.ad.AdUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The report thread: takes each queued video report and sends it through
 * ZJSDK.reportVideoByMode, so it goes out with the token that is current then.
 */
public class ReportThreadTask implements Runnable, Callback {

    @Override
    public void run() {
        while (true) {
            try {
                // Blocks until a report is queued. The cast assumes the queue holds only
                // JSONObjects.
                JSONObject report = (JSONObject) ZJSDK.getReportQueue().take();
                ZJSDK.reportVideoByMode(report, this);
            } catch (InterruptedException e) {
                // Interrupting the thread is the only way this loop ends.
                return;
            } catch (RuntimeException e) {
                AdUtils.makeToast("Queued report failed: " + e);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AdUtils.makeToast("Queued report failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        AdUtils.makeToast("Queued report sent: " + response.code());
        response.close();
    }
}
