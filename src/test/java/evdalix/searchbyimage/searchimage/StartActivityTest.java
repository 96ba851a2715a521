/*
 * Tests on the start screen's launch state and its expand button. The launcher must open this
 * activity full screen with only the expand button showing. The button must slide the camera and
 * gallery buttons out and back over about 500 ms. Expanding again during a collapse must leave
 * both buttons visible.
 */
package evdalix.searchbyimage.searchimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import evdalix.searchbyimage.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherOpensStartScreenFullScreenWithMenuCollapsed() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so this checks the manifest as well
        // as the activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(NEEV_SEARCHBYIMAGE_StartActivity.class.getName(), launch.getComponent().getClassName());

        NEEV_SEARCHBYIMAGE_StartActivity activity =
                Robolectric.buildActivity(NEEV_SEARCHBYIMAGE_StartActivity.class, launch).setup().get();

        // The window flags are a bit set; any nonzero AND means FLAG_FULLSCREEN is set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_expand).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_camera).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_gallery).getVisibility());
    }

    @Test
    public void expandButtonSlidesMenuOutAndBack() {
        NEEV_SEARCHBYIMAGE_StartActivity activity =
                Robolectric.buildActivity(NEEV_SEARCHBYIMAGE_StartActivity.class).setup().get();
        ImageView expand = activity.findViewById(R.id.img_expand);
        View camera = activity.findViewById(R.id.img_camera);
        View gallery = activity.findViewById(R.id.img_gallery);

        expand.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(R.drawable.plus_hower, shadowOf(expand.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, camera.getVisibility());
        assertEquals(View.VISIBLE, gallery.getVisibility());
        // Once expanded, the camera button sits up and to the left (both translations negative)
        // and the gallery button up and to the right.
        assertTrue(camera.getTranslationX() < 0 && camera.getTranslationY() < 0);
        assertTrue(gallery.getTranslationX() > 0 && gallery.getTranslationY() < 0);

        // The collapse is expected to end 500 ms after the click; the loop below stops before that
        // point to check the buttons mid-animation.
        long hideTime = SystemClock.uptimeMillis() + 500;
        expand.performClick();
        assertEquals(R.drawable.plus, shadowOf(expand.getDrawable()).getCreatedFromResId());
        // Steps task by task: the looper's idleFor runs a view animation to its end at once.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (looper.getNextScheduledTaskTime().toMillis() < hideTime) {
            looper.runOneTask();
        }
        assertEquals(View.VISIBLE, camera.getVisibility());
        assertEquals(View.VISIBLE, gallery.getVisibility());
        looper.idleFor(Duration.ofMillis(500));
        // After the remaining time both buttons are hidden and their translations reset to zero,
        // ready for the next expand.
        assertEquals(View.GONE, camera.getVisibility());
        assertEquals(View.GONE, gallery.getVisibility());
        assertEquals(0f, camera.getTranslationX(), 0f);
        assertEquals(0f, gallery.getTranslationY(), 0f);
    }

    @Test
    public void expandingRightAfterCollapseKeepsButtonsVisible() {
        NEEV_SEARCHBYIMAGE_StartActivity activity =
                Robolectric.buildActivity(NEEV_SEARCHBYIMAGE_StartActivity.class).setup().get();
        View expand = activity.findViewById(R.id.img_expand);

        // Expand, collapse, then expand again before the collapse ends. The hide at the end of
        // that collapse must not apply over the new expand.
        expand.performClick();
        expand.performClick();
        expand.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_camera).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_gallery).getVisibility());
    }
}
