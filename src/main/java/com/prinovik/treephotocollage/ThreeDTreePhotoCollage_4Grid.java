/*
 * Runs the collage screen, which the 5-grid screen reuses whole while overriding only grid().
 * onResume records grid() in Helper.Acivity so the text editor knows which screen to return to,
 * then shows any bitmap the editor left through Bit(). Stickers come back instead as an activity
 * result carrying a drawable id. Each text or sticker is appended to the collage as a new
 * ImageView.
 */
package com.prinovik.treephotocollage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The 4-grid collage screen, where the app starts. It opens the text editor and the sticker
 * picker and shows on its collage what they hand back.
 */
public class ThreeDTreePhotoCollage_4Grid extends AppCompatActivity {

    /**
     * This is the request code for the sticker picker, matched in onActivityResult.
     */
    static final int PICK_STICKER = 1;

    /** The text's bitmap from TextActivity's Done, shown once this screen is back in front. */
    private static Bitmap textBitmap;

    LinearLayout collage;

    /**
     * The field is static and shared by this class and its 5-grid subclass, so whichever collage
     * screen resumes next shows the bitmap.
     */
    public static void Bit(Bitmap bitmap) {
        textBitmap = bitmap;
    }

    /**
     * Returns 4 here and 5 in the subclass; the value drives the 5-grid button's visibility and
     * what goes into Helper.Acivity.
     */
    int grid() {
        return 4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage);
        // The typeface is set on every create, so it is ready before the text editor or sticker
        // picker reads it.
        Helper.txtface = Typeface.createFromAsset(getAssets(), Helper.FontStyle);
        collage = findViewById(R.id.collage);

        findViewById(R.id.btnText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ThreeDTreePhotoCollage_4Grid.this, TextActivity.class));
            }
        });
        findViewById(R.id.btnSticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ThreeDTreePhotoCollage_4Grid.this, StickerListActivity.class), PICK_STICKER);
            }
        });
        View grid5 = findViewById(R.id.btnGrid5);
        // Only the 4-grid screen offers the jump to the 5-grid one; the subclass hides the button.
        grid5.setVisibility(grid() == 4 ? View.VISIBLE : View.GONE);
        grid5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ThreeDTreePhotoCollage_4Grid.this, ThreeDTreePhotoCollage_5Grid.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The value is written on every resume, so after Back from the 5-grid screen the 4-grid
        // one claims Helper.Acivity again.
        Helper.Acivity = grid();
        if (textBitmap != null) {
            addToCollage().setImageBitmap(textBitmap);
            // The bitmap is cleared once shown, so a later resume, or the other collage screen,
            // never adds the same text twice.
            textBitmap = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the collage as it is.
        if (requestCode == PICK_STICKER && resultCode == RESULT_OK) {
            // The key "res" must match the one the picker puts, and a missing extra yields id 0.
            addToCollage().setImageResource(data.getIntExtra("res", 0));
        }
    }

    /**
     * The new view is added with the layout's default parameters and no image; callers set the
     * image on the view this returns.
     */
    private ImageView addToCollage() {
        ImageView item = new ImageView(this);
        collage.addView(item);
        return item;
    }
}
