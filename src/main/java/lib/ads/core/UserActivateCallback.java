/*
 * Reports the outcome of the user activate request through AdUtils.makeToast: the IOException on
 * failure, or the HTTP status on any response, which is closed once read.
 */
package lib.ads.core;

import fun.brariza.sdk.ad.AdUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Logs the outcome of the stay report.
 */
public class UserActivateCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        AdUtils.makeToast("User activate report failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        AdUtils.makeToast("User activate report answered " + response.code());
        response.close();
    }
}
