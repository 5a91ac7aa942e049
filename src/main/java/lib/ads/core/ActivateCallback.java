/*
 * Reports the outcome of the activate request through AdUtils.makeToast, naming the event type:
 * the IOException on failure, or the HTTP status on any response, which is then closed.
 */
package lib.ads.core;

import fun.brariza.sdk.ad.AdUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Logs the outcome of the activate report.
 */
public class ActivateCallback implements Callback {

    public final String eventType;

    public ActivateCallback(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AdUtils.makeToast("Activate " + eventType + " failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        AdUtils.makeToast("Activate " + eventType + " answered " + response.code());
        response.close();
    }
}
