/*
 * Stand-in for the Meizu ad SDK's express native ad: its media view is a plain view; render
 * reports success and the show, and a click on the view closes the ad.
 */
package com.meizu.ads.nativead2;

import android.content.Context;
import android.view.View;

import com.meizu.ads.AdSDK;

import java.util.List;

/**
 * In this stub, render never reports onRenderFail; it always reports success and then the show.
 * The media view is an empty plain view, and a click on it reports the click and then the close.
 */
public class ExpressNativeAd {

    public interface NativeAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onRenderFail(int code, String message);

        void onRenderSuccess();
    }

    public interface NativeAdLoadListener {
        void onAdError(int code, String message);

        void onAdLoaded(List<ExpressNativeAd> ads);
    }

    private final View mediaView;
    private NativeAdInteractionListener listener;

    ExpressNativeAd(Context context, String blockId) {
        mediaView = new View(context);
        mediaView.setContentDescription("native " + blockId);
        mediaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAdClick();
                    listener.onAdClosed();
                }
            }
        });
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getMediaView() {
        return mediaView;
    }

    public void render() {
        AdSDK.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess();
                    listener.onAdShow();
                }
            }
        });
    }
}
