/*
 * Tests on the start screen's interstitial ads. The AdMob ad must run before the camera or gallery
 * opens and on back. The other ad must show once, three seconds after resume. pendingAction is
 * static and is not reset here, so each test performs the action that sets it before checking it.
 */
package evdalix.searchbyimage.searchimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import evdalix.searchbyimage.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppState;

/** The ad stand-ins log each ad that they show; these tests count those lines. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * ShadowLog is cleared between tests, so counts start at zero in each test. AdMobInterstitial
     * logs under its own tag, and InterstitialAd under "InterstitialAd".
     */
    private static int shown(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void adMobAdRunsBeforeCameraAndGalleryAndIsLoadedAgain() {
        // With every permission granted, a click goes straight to its action instead of to a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        NEEV_SEARCHBYIMAGE_StartActivity activity =
                Robolectric.buildActivity(NEEV_SEARCHBYIMAGE_StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.img_camera).performClick();
        assertEquals(1, shown("AdMobInterstitial"));
        assertEquals(1, AppState.pendingAction);
        // The capture intent is already started when the click returns, because show() calls
        // onAdClosed before returning.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadow.getNextStartedActivityForResult().intent.getAction());

        activity.findViewById(R.id.img_gallery).performClick();
        // A second showing proves the ad was loaded again, since show() does nothing while nothing
        // is loaded.
        assertEquals(2, shown("AdMobInterstitial"));
        assertEquals(2, AppState.pendingAction);
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void backFinishesAndShowsAdThatOpensNothing() {
        NEEV_SEARCHBYIMAGE_StartActivity activity =
                Robolectric.buildActivity(NEEV_SEARCHBYIMAGE_StartActivity.class).setup().get();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(1, shown("AdMobInterstitial"));
        assertEquals(3, AppState.pendingAction);
        // Back shows the ad with action 3, which starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void facebookAdShowsThreeSecondsAfterResumeOnlyOnce() {
        ActivityController<NEEV_SEARCHBYIMAGE_StartActivity> controller =
                Robolectric.buildActivity(NEEV_SEARCHBYIMAGE_StartActivity.class).setup();

        // At 2900 ms the ad is still pending; at 3000 ms it has shown once and shouldShowAd is
        // cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, shown("InterstitialAd"));
        assertTrue(controller.get().shouldShowAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, shown("InterstitialAd"));
        assertFalse(controller.get().shouldShowAd);

        // With the flag cleared, a later resume shows no second ad even after four seconds.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, shown("InterstitialAd"));
    }
}
