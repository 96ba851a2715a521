/*
 * Runs the start screen of an image search, where a floating button expands into camera and
 * gallery buttons. Picking one checks runtime permissions on Android 6.0 and later, may show a
 * loaded AdMob interstitial first, and then opens the camera or the image picker. The returned
 * picture is put in the static selectedBitmap and NEEV_SEARCHBYIMAGE_CropActivity is started.
 * AppState.pendingAction carries the chosen action across the ad, so onAdClosed can open the right
 * screen. On each resume a Facebook interstitial is loaded, and a Handler shows it after three
 * seconds unless its listener has cleared shouldShowAd first.
 */
package evdalix.searchbyimage.searchimage;

import android.Manifest;
import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import evdalix.searchbyimage.R;

import java.io.IOException;

import unnamed.AdMobListener;
import unnamed.AdMobRequest;
import unnamed.AdMobInterstitial;
import unnamed.AppState;

public class NEEV_SEARCHBYIMAGE_StartActivity extends AppCompatActivity {
    /**
     * Created once in onCreate. Every later isLoaded, show and reload goes through this one
     * instance, so it must exist before any click listener can run.
     */
    private AdMobInterstitial adMobInterstitialAd;
    private InterstitialAd facebookInterstitialAd;
    /**
     * Chooses the branch the expand button takes: true means the next tap collapses the menu,
     * false means it expands it.
     */
    private boolean isMenuExpanded = false;
    /**
     * Static, so it outlives this activity instance. onActivityResult writes it just before
     * starting the crop screen, and it keeps the last picture until the next one replaces it.
     */
    public  static  Bitmap  selectedBitmap=null;
    private ImageView cameraButton;
    private ImageView galleryButton;
    private ImageView expandButton;
    /**
     * Each of the two hide handlers is posted a runnable by collapseMenu. The runnable fires once
     * the slide-back animation has had animationDuration milliseconds to finish.
     */
    Handler cameraHideHandler = new Handler();
    /**
     * In milliseconds. The same value sets both the slide animations and the delay before the
     * buttons are hidden, so changing it keeps the two in step.
     */
    int animationDuration = 500;
    Runnable hideCameraRunnable = new Runnable() {
        @Override
        public void run() {
            cameraButton.setVisibility(View.GONE);
        }
    };

    Handler galleryHideHandler = new Handler();

    Runnable hideGalleryRunnable = new Runnable() {
        @Override
        public void run() {
            galleryButton.setVisibility(View.GONE);
        }
    };

    Handler adHandler = new Handler();
    /**
     * Only the Facebook listener's e callback sets this to false, and nothing here sets it back.
     * After that callback, the delayed show does nothing for the rest of this activity's life.
     */
    boolean shouldShowAd = true;

    Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            if (shouldShowAd)
                showFacebookInterstitialAd();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neev__searchbyimage__start);
        // This activity will run full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The AdMob ad is built and its first load starts here, before any click listener exists,
        // so the clicks can query isLoaded on a non-null object.
        adMobInterstitialAd = createAdMobInterstitialAd();
        loadAdMobAd();
        // init the UI
        setupClickListeners();
    }


    /**
     * Looks up the three buttons and installs their listeners. Only this method assigns the button
     * fields, and collapseMenu and the hide runnables use them afterwards.
     */
    private void setupClickListeners() {
        expandButton = findViewById(R.id.img_expand);
        cameraButton = findViewById(R.id.img_camera);
        galleryButton = findViewById(R.id.img_gallery);
        cameraButton.setClickable(true);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 = camera, 2 = gallery, 3 = back; read when the AdMob ad is closed
                AppState.pendingAction = 1;
                // Below API 23, permissions are granted at install, so no runtime check is made. A
                // loaded ad is shown first, and its close callback then opens the camera.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (adMobInterstitialAd.isLoaded()) {
                        showAdMobInterstitialAd();
                    } else {
                        openCamera();
                    }
                } else {
                    // The camera path needs five permissions and the gallery path four. If any one
                    // is missing, the whole set is requested again rather than only the missing
                    // one.
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                        if (adMobInterstitialAd.isLoaded()) {
                            showAdMobInterstitialAd();
                        } else {
                            openCamera();
                        }
                    } else {
                        // Permission request code 100 means camera here and 101 means gallery. For
                        // startActivityForResult the codes are swapped, 100 for the picker and 101
                        // for the camera, but the two callbacks are separate.
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE}, 100);
                    }
                }

            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                AppState.pendingAction = 2;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (adMobInterstitialAd.isLoaded()) {
                        showAdMobInterstitialAd();
                    } else {
                        openGallery();
                    }
                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                        if (adMobInterstitialAd.isLoaded()) {
                            showAdMobInterstitialAd();
                        } else {
                            openGallery();
                        }
                    } else {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE}, 101);
                    }
                }

            }
        });

        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button toggles the menu: a second tap while expanded runs collapseMenu
                // instead.
                if (isMenuExpanded) {
                    collapseMenu();
                } else {
                    // stop any running animations on the buttons
                    cameraButton.clearAnimation();
                    galleryButton.clearAnimation();

                    // Any exception thrown while clearing the handlers is only printed, so the
                    // expansion below still runs.
                    try {
                        cameraHideHandler.removeMessages(0);
                        galleryHideHandler.removeMessages(0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                    isMenuExpanded = true;
                    expandButton.setImageResource(R.drawable.plus_hower);
                    cameraButton.setVisibility(View.VISIBLE);
                    // slide the buttons out, scaled to the screen size
                    cameraButton.animate().translationX(-150 * displayMetrics.widthPixels / 720).translationY(-125 * displayMetrics.heightPixels / 1184).setDuration(animationDuration);

                    galleryButton.setVisibility(View.VISIBLE);
                    // The offsets scale a 720 by 1184 layout to the real screen with integer
                    // arithmetic. On 1080 by 1920, x is 150*1080/720 = 225 and y is -125*1920/1184
                    // = -202 after truncation, so the camera goes up-left and the gallery up-right
                    // by the same amounts.
                    galleryButton.animate().translationX(150 * displayMetrics.widthPixels / 720).translationY(-125 * displayMetrics.heightPixels / 1184).setDuration(animationDuration);
                }
            }
        });
    }


    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, 100);
    }

    /**
     * No output Uri is given, so the camera app returns its picture inside the result intent's
     * extras under "data", which onActivityResult reads for request code 101.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 101);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The crop screen opens only when a picture came back.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            Intent intent = new Intent(this, NEEV_SEARCHBYIMAGE_CropActivity.class);
            Bitmap bitmap = null;
            // If decoding the Uri throws, bitmap stays null, so the crop screen is not started.
            // selectedBitmap then keeps its earlier value.
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                selectedBitmap = bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) startActivity(intent);
            // The menu collapses after any successful gallery result, whether or not the crop
            // screen was started.
            collapseMenu();
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Some camera apps return no intent or no extras; then the crop screen does not open.
            if (data != null && data.getExtras() != null) {
                // The value under "data" is cast directly to Bitmap and stored even if it is null.
                // The crop screen then starts with that value.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                NEEV_SEARCHBYIMAGE_StartActivity.selectedBitmap =  photo;
                Intent intent = new Intent(this, NEEV_SEARCHBYIMAGE_CropActivity.class);
                startActivity(intent);
            }
            collapseMenu();
        }
    }

    /**
     * Reverses the expansion: the buttons slide back to their original position over
     * animationDuration and are set GONE once that delay has passed. It also restores the plain
     * plus icon and clears isMenuExpanded.
     */
    private void collapseMenu() {
        isMenuExpanded = false;
        cameraHideHandler.postDelayed(hideCameraRunnable, animationDuration);
        // Setting a listener with empty callbacks replaces any listener this animator had, so
        // nothing runs when the slide ends. Hiding the button is left to the delayed runnable.
        cameraButton.animate().translationX(0).translationY(0).setDuration(animationDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


        galleryHideHandler.postDelayed(hideGalleryRunnable, animationDuration);
        galleryButton.animate().translationX(0).translationY(0).setDuration(animationDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


        expandButton.setImageResource(R.drawable.plus);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A single denial ends the activity. An empty result array (an interrupted request) grants
        // nothing, so nothing opens.
        if (requestCode == 100 && grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(getApplicationContext(), "You need to allow all permission to use this app", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            // Once every requested permission is granted, the camera flow resumes exactly as from
            // a click. pendingAction is set again so a shown ad still opens the camera when it
            // closes.
            AppState.pendingAction = 1;
            if (adMobInterstitialAd.isLoaded()) {
                showAdMobInterstitialAd();
            } else {
                openCamera();
            }
        }
        // Here request code 101 is the gallery's permission request, unlike in onActivityResult
        // where 101 is the camera result.
        if (requestCode == 101 && grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(getApplicationContext(), "You need to allow all permission to use this app", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            AppState.pendingAction = 2;
            if (adMobInterstitialAd.isLoaded()) {
                showAdMobInterstitialAd();
            } else {
                openGallery();
            }
        }

    }


    /**
     * Any previous ad object is destroyed before the field is replaced, so only one Facebook
     * interstitial is held at a time.
     */
    private void loadFacebookInterstitialAd() {
        if (facebookInterstitialAd != null) facebookInterstitialAd.destroy();
        facebookInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void a(com.facebook.ads.Ad ad) {
            }

            @Override
            public void e(com.facebook.ads.Ad ad) {
                // Clearing the flag and removing the pending runnable both stop the three-second
                // show. The flag also covers a runnable that is already running.
                shouldShowAd = false;
                facebookInterstitialAd.a(); // preload ad
                adHandler.removeCallbacks(showAdRunnable);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
            }

            @Override
            public void b(com.facebook.ads.Ad ad) {
            }

            @Override
            public void c(com.facebook.ads.Ad ad) {
            }

            @Override
            public void d(com.facebook.ads.Ad ad) {
            }
        });

        facebookInterstitialAd.a();
    }

    /**
     * Does nothing when no ad object exists yet or when the check on the ad object fails, so an
     * early or failed load does not throw.
     */
    private void showFacebookInterstitialAd() {
        if (facebookInterstitialAd != null && facebookInterstitialAd.b()) {
            facebookInterstitialAd.c();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new Facebook ad object is created on every resume and replaces the previous one,
        // which is destroyed.
        loadFacebookInterstitialAd(); // preload ad
        // The show is delayed by 3000 ms after each resume. If the activity pauses first, onPause
        // cancels it.
        adHandler.postDelayed(showAdRunnable, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume posts it again.
        adHandler.removeCallbacks(showAdRunnable);
    }

    /**
     * Builds the AdMob interstitial with its unit id from resources. The listener only reacts to
     * closing; loading and opening are ignored.
     */
    private AdMobInterstitial createAdMobInterstitialAd() {
        AdMobInterstitial ad = new AdMobInterstitial(this);
        ad.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        ad.setAdListener(new AdMobListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // A new ad is requested as soon as one closes, so the next camera or gallery click
                // can show one again.
                loadAdMobAd();
                // A pendingAction of 3, set by the back button, matches neither branch, so closing
                // the ad then opens nothing.
                if (AppState.pendingAction == 2) {
                    openGallery();
                } else if (AppState.pendingAction == 1) {
                    openCamera();
                }
            }
        });

        return ad;
    }

    /**
     * Sends a plain request with no extra targeting. The result is checked later only through
     * isLoaded.
     */
    private void loadAdMobAd() {
        AdMobRequest adRequest = new AdMobRequest.Builder()
                .build();
        adMobInterstitialAd.loadAd(adRequest);
    }

    /**
     * When no ad is loaded, this does nothing, and onAdClosed will not fire. That is why the click
     * paths open the camera or gallery themselves in that case.
     */
    private void showAdMobInterstitialAd() {
        if (adMobInterstitialAd != null && adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, and only afterwards is the action set to 3 and a
        // loaded ad shown.
        AppState.pendingAction = 3;
        showAdMobInterstitialAd();

    }

}
