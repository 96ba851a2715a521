package evdalix.searchbyimage.searchimage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import evdalix.searchbyimage.R;

/**
 * Crop screen: shows the picture that the start screen left in its static selectedBitmap, which
 * may be null.
 */
public class NEEV_SEARCHBYIMAGE_CropActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neev__searchbyimage__crop);
        ImageView cropImage = findViewById(R.id.img_crop);
        // A null selectedBitmap still gives the view a BitmapDrawable whose bitmap is null. The
        // picture comes from the static field, not from the intent.
        cropImage.setImageBitmap(NEEV_SEARCHBYIMAGE_StartActivity.selectedBitmap);
    }
}
