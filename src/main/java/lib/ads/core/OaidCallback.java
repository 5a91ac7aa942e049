package lib.ads.core;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import fun.brariza.sdk.DevUtils;

/**
 * Stores the OAID that the Umeng SDK answers, which activation waits for.
 */
public class OaidCallback implements OnGetOaidListener {

    @Override
    public void onGetOaid(String oaid) {
        // Overwrites any earlier value; a null answer is stored as it is.
        DevUtils.oaid = oaid;
    }
}
