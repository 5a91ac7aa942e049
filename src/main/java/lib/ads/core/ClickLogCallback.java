/*
 * Reports the outcome of the click-log registration through AdUtils.makeToast, tagged with the
 * callback parameter: the IOException on failure, or the HTTP status otherwise. Every status
 * counts as answered and nothing is retried. The response is closed to free its connection.
 */
package lib.ads.core;

import fun.brariza.sdk.ad.AdUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Logs the outcome of the register click-log request.
 */
public class ClickLogCallback implements Callback {

    public final String callbackParam;

    public ClickLogCallback(String callbackParam) {
        this.callbackParam = callbackParam;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AdUtils.makeToast("Register click log failed (" + callbackParam + "): " + e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        AdUtils.makeToast("Register click log (" + callbackParam + ") answered " + response.code());
        response.close();
    }
}
