/*
 * Checks that a normal launch creates AppApplication and AppActivity, places the ad controller's
 * containers into the activity's content view, and starts the splash activity next.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import app.ads.impl.MeizuAdController;
import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ad.impl.CSJSplashActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherStartsTheGameWithItsAdsAndTheSplash() {
        launch(PERMISSIONS);

        assertTrue(activity.getApplication() instanceof AppApplication);
        assertSame(activity, AppActivity.that);
        MeizuAdController controller = (MeizuAdController) NativeAdManager.adController;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ad container sits directly in the content view and holds the banner container.
        assertSame(content, controller.adContainer.getParent());
        assertSame(controller.adContainer, controller.bannerContainer.getParent());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CSJSplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
