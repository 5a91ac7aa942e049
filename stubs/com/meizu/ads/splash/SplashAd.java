/*
 * Stand-in for the Meizu ad SDK's splash ad: it loads as it is made; a non-empty splash id fills
 * the container with a plain view, ticks down three seconds through onTick and then closes, or
 * closes at once when the given skip view is clicked; an empty one reports an error. Answers come
 * on the main looper.
 */
package com.meizu.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    public static final int CLOSE_TYPE_COUNTDOWN_END = 0;
    public static final int CLOSE_TYPE_SKIP = 1;
    public static final long SHOW_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAd(final Activity activity, final ViewGroup container, final View skipView, final String splashId,
                    final SplashAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(splashId)) {
                    listener.onAdError(-1, "empty splash id");
                    return;
                }
                View adView = new View(activity);
                adView.setContentDescription("splash " + splashId);
                container.addView(adView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdLoaded();
                listener.onAdShow();
                if (skipView != null) {
                    skipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handler.removeCallbacksAndMessages(null);
                            listener.onAdClosed(CLOSE_TYPE_SKIP);
                        }
                    });
                }
                tick(listener, SHOW_MILLIS);
            }
        });
    }

    private void tick(final SplashAdListener listener, final long left) {
        if (left <= 0) {
            listener.onAdClosed(CLOSE_TYPE_COUNTDOWN_END);
            return;
        }
        listener.onTick(left);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(listener, left - 1000);
            }
        }, 1000);
    }
}
