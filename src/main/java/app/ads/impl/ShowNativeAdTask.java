/*
 * Runnable that shows the first stored native ad in the controller's ad container. It reads the
 * list saved by NativeAdLoadCallback, clears old native views and attaches a
 * NativeAdInteractionCallback, so a close or a render failure leads to a reload. It then adds the
 * ad's media view, centered, and asks the ad to render. With a null or empty list it only shows
 * the count toast.
 */
package app.ads.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meizu.ads.nativead2.ExpressNativeAd;

import fun.brariza.sdk.ad.AdUtils;

import java.util.List;

public class ShowNativeAdTask implements Runnable {
    public final MeizuAdController manager;

    public ShowNativeAdTask(MeizuAdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        List<ExpressNativeAd> ads = MeizuAdController.getNativeAds(manager);
        // -1 marks a null list so the toast tells it apart from an empty one; both fail the size >
        // 0 test.
        int size = ads != null ? ads.size(): -1;
        AdUtils.makeToast("Express Native Ads load success. %d", size);
        if (size > 0) {
            // Only the first ad is used; any others in the list are ignored.
            ExpressNativeAd ad = MeizuAdController.getNativeAds(manager).get(0);

            MeizuAdController.removeNativeViews(manager);
            // The callback receives this task so it can reach the controller later through
            // owner.manager.
            ad.setInteractionListener(new NativeAdInteractionCallback(this));

            if (MeizuAdController.getAdContainer(manager).getChildCount() > 0) {
                MeizuAdController.removeNativeViews(manager);
            }
            View view = ad.getMediaView();
            // An Android view can have only one parent, and addView throws if the child is still
            // attached, so the media view is first detached from any earlier container.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            // WRAP_CONTENT with CENTER_IN_PARENT sizes the ad to its content and centers it in the
            // container.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            MeizuAdController.getAdContainer(manager).setVisibility(View.VISIBLE);
            MeizuAdController.getAdContainer(manager).addView(view, params);

            // Render is requested last, after the listener is set, so onRenderSuccess or
            // onRenderFail reaches the callback.
            ad.render();
        }

    }
}
