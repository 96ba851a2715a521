/*
 * Tests on how a picture reaches the crop screen. A camera photo or a gallery pick is stored in
 * the start screen's static selectedBitmap, and the crop screen is started to show it. Cancelled
 * or empty results start nothing. Missing permissions are requested and the chosen action opens
 * once they are granted. One denied permission ends the start screen. Tests that check "nothing
 * started" first drain the queue of started intents, so only what the result itself starts is
 * seen.
 */
package evdalix.searchbyimage.searchimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import evdalix.searchbyimage.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureFlowTest {
    /**
     * The order matters because assertArrayEquals compares the requested permissions in order.
     */
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE};
    /**
     * The same list without CAMERA.
     */
    private static final String[] GALLERY_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE};

    /**
     * selectedBitmap is static and can outlive a test. Clearing it first stops a picture left by
     * an earlier test from satisfying later checks.
     */
    @Before
    public void noPictureYet() {
        NEEV_SEARCHBYIMAGE_StartActivity.selectedBitmap = null;
    }

    /**
     * The camera list includes every gallery permission, so granted=true covers both buttons. With
     * false, nothing is granted, so each click leads to a permission request.
     */
    private static NEEV_SEARCHBYIMAGE_StartActivity startScreen(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA_PERMISSIONS);
        }
        return Robolectric.buildActivity(NEEV_SEARCHBYIMAGE_StartActivity.class).setup().get();
    }

    /** Starts the crop screen that the start screen asked for and returns its image view. */
    private static ImageView cropImage(ShadowActivity start) {
        // This takes the next started intent off the queue and fails unless it names the crop
        // activity. Building the crop screen with that intent shows whatever selectedBitmap holds
        // at that moment.
        Intent crop = start.getNextStartedActivity();
        assertEquals(NEEV_SEARCHBYIMAGE_CropActivity.class.getName(), crop.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(NEEV_SEARCHBYIMAGE_CropActivity.class, crop).setup().get();
        return activity.findViewById(R.id.img_crop);
    }

    @Test
    public void cameraPhotoGoesToCropScreenAndMenuCollapses() {
        NEEV_SEARCHBYIMAGE_StartActivity activity = startScreen(true);
        ShadowActivity shadow = shadowOf(activity);
        ImageView expand = activity.findViewById(R.id.img_expand);
        expand.performClick();
        activity.findViewById(R.id.img_camera).performClick();

        IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Results use 101 for the camera and 100 for the gallery, the reverse of the permission
        // request codes checked further down.
        assertEquals(101, camera.requestCode);

        // The size is arbitrary; assertSame below checks that the very object from the "data"
        // extra is stored and shown.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, NEEV_SEARCHBYIMAGE_StartActivity.selectedBitmap);
        assertSame(photo, ((BitmapDrawable) cropImage(shadow).getDrawable()).getBitmap());

        // Choosing the camera puts the expand icon back to plus, and the buttons are gone once the
        // 500 ms collapse has run.
        assertEquals(R.drawable.plus, shadowOf(expand.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, activity.findViewById(R.id.img_camera).getVisibility());
    }

    @Test
    public void cameraResultWithoutExtrasOpensNoCropScreen() {
        Bitmap previous = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        NEEV_SEARCHBYIMAGE_StartActivity.selectedBitmap = previous;
        NEEV_SEARCHBYIMAGE_StartActivity activity = startScreen(true);
        activity.findViewById(R.id.img_camera).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        shadow.clearNextStartedActivities();

        // A RESULT_OK with no "data" extra must leave the earlier picture in place and start no
        // crop screen.
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent());

        assertSame(previous, NEEV_SEARCHBYIMAGE_StartActivity.selectedBitmap);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void galleryPickIsDecodedForCropScreen() {
        NEEV_SEARCHBYIMAGE_StartActivity activity = startScreen(true);
        activity.findViewById(R.id.img_gallery).performClick();
        ShadowActivity shadow = shadowOf(activity);

        IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        assertEquals(100, gallery.requestCode);

        // The URI has no image behind it. The expected width of 100 is the size Robolectric gives
        // such a decoded image, which shows the pick was decoded rather than left null.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Bitmap decoded = NEEV_SEARCHBYIMAGE_StartActivity.selectedBitmap;
        assertEquals(100, decoded.getWidth());
        assertSame(decoded, ((BitmapDrawable) cropImage(shadow).getDrawable()).getBitmap());
    }

    @Test
    public void cancelledPickOpensNothing() {
        NEEV_SEARCHBYIMAGE_StartActivity activity = startScreen(true);
        activity.findViewById(R.id.img_gallery).performClick();
        ShadowActivity shadow = shadowOf(activity);

        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        shadow.clearNextStartedActivities();

        // A cancelled pick with null data starts nothing and stores no picture.
        shadow.receiveResult(gallery, Activity.RESULT_CANCELED, null);

        assertNull(shadow.getNextStartedActivity());
        assertNull(NEEV_SEARCHBYIMAGE_StartActivity.selectedBitmap);
    }

    @Test
    public void missingPermissionsAreRequestedThenTheChosenActionOpens() {
        NEEV_SEARCHBYIMAGE_StartActivity activity = startScreen(false);
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.img_camera).performClick();
        // The camera asks with code 100 and five permissions; the gallery asks with 101 and four.
        assertEquals(100, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(CAMERA_PERMISSIONS, shadow.getLastRequestedPermission().requestedPermissions);
        activity.findViewById(R.id.img_gallery).performClick();
        assertEquals(101, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(GALLERY_PERMISSIONS, shadow.getLastRequestedPermission().requestedPermissions);
        shadow.clearNextStartedActivities();

        // granted(n) gives n zeros, which is PERMISSION_GRANTED, so each request is fully granted
        // and its action opens.
        activity.onRequestPermissionsResult(100, CAMERA_PERMISSIONS, granted(5));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadow.getNextStartedActivityForResult().intent.getAction());
        activity.onRequestPermissionsResult(101, GALLERY_PERMISSIONS, granted(4));
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void interruptedPermissionRequestOpensNothing() {
        NEEV_SEARCHBYIMAGE_StartActivity activity = startScreen(false);
        activity.findViewById(R.id.img_camera).performClick();
        ShadowActivity shadow = shadowOf(activity);
        shadow.clearNextStartedActivities();

        // Empty arrays, as when a permission request is interrupted, must neither open an action
        // nor finish the screen.
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        activity.onRequestPermissionsResult(101, new String[0], new int[0]);

        assertNull(shadow.getNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void oneDeniedPermissionEndsTheStartScreen() {
        NEEV_SEARCHBYIMAGE_StartActivity activity = startScreen(false);
        activity.findViewById(R.id.img_gallery).performClick();
        shadowOf(activity).clearNextStartedActivities();
        int[] results = granted(4);
        // Index 2 of the gallery list is ACCESS_NETWORK_STATE; denying that one alone must show
        // the toast and finish.
        results[2] = PackageManager.PERMISSION_DENIED;

        activity.onRequestPermissionsResult(101, GALLERY_PERMISSIONS, results);

        assertEquals("You need to allow all permission to use this app", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void cropScreenWithoutPictureShowsEmptyImage() {
        // Built with no intent while selectedBitmap is null. The test expects a BitmapDrawable
        // that wraps a null bitmap.
        Activity crop = Robolectric.buildActivity(NEEV_SEARCHBYIMAGE_CropActivity.class).setup().get();

        ImageView image = crop.findViewById(R.id.img_crop);
        assertNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    /**
     * new int[] is zero-filled, and PackageManager.PERMISSION_GRANTED is 0.
     */
    private static int[] granted(int count) {
        return new int[count];
    }
}
