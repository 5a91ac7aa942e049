package lib.ads.core;

import fun.brariza.sdk.ZJSDK;

/**
 * Tries the activate report again, once the OAID may be known.
 */
public class ActivateRetryTask implements Runnable {

    public final String eventType;

    public ActivateRetryTask(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public void run() {
        // Runs the whole activate report again for the same event type.
        ZJSDK.reportJuliangActivate(eventType);
    }
}
