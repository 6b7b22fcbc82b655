/*
 * Drives the collage screens from the launcher intent through the text editor and sticker picker.
 * The tests check that what those screens return lands on the right collage and that
 * Helper.Acivity tracks the screen in front. Screens starts each activity from the intent the
 * previous one really fired, so these checks also cover the manifest and the button wiring.
 */
package com.prinovik.treephotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CollageTest {

    private static LinearLayout collage(Activity activity) {
        return activity.findViewById(R.id.collage);
    }

    @Test
    public void launcherOpensGrid4AndGrid5IsReachable() {
        // Launching resumes the 4-grid screen, which sets Acivity to 4 and loads the font;
        // starting the 5-grid screen then overwrites Acivity with 5.
        ThreeDTreePhotoCollage_4Grid grid4 = Screens.launch().get();
        assertEquals(4, Helper.Acivity);
        assertTrue(Helper.txtface != null);
        Screens.tap(grid4, R.id.btnGrid5, ThreeDTreePhotoCollage_5Grid.class);
        assertEquals(5, Helper.Acivity);
    }

    @Test
    public void doneHandsTheTextToTheCollageThatOpenedTheEditor() {
        ActivityController<ThreeDTreePhotoCollage_4Grid> grid4 = Screens.launch();
        ActivityController<ThreeDTreePhotoCollage_5Grid> grid5 =
                Screens.tap(grid4.get(), R.id.btnGrid5, ThreeDTreePhotoCollage_5Grid.class);
        TextActivity editor = Screens.tap(grid5.get(), R.id.btnText, TextActivity.class).get();
        ((EditText) editor.findViewById(R.id.txtContent)).setText("Tree");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.Done));
        assertTrue(editor.isFinishing());
        // Pausing and then resuming runs onResume again, which is the point where the bitmap left
        // by Done gets added.
        grid5.pause().resume();
        assertEquals(1, collage(grid5.get()).getChildCount());
        ImageView shown = (ImageView) collage(grid5.get()).getChildAt(0);
        // Only width is compared, not pixels, which ties the shown bitmap to the size of the
        // editor's preview.
        assertEquals(editor.findViewById(R.id.txtPreview).getWidth(),
                ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        // The 5-grid screen already consumed the bitmap, so resuming the 4-grid screen adds
        // nothing.
        grid4.pause().resume();
        assertEquals(0, collage(grid4.get()).getChildCount());

        // Blank text: the editor closes and the collage gets nothing.
        editor = Screens.tap(grid4.get(), R.id.btnText, TextActivity.class).get();
        ((EditText) editor.findViewById(R.id.txtContent)).setText("   ");
        // Text of only spaces counts as blank: the editor still finishes, but nothing reaches the
        // collage.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.Done));
        assertTrue(editor.isFinishing());
        grid4.pause().resume();
        assertEquals(0, collage(grid4.get()).getChildCount());
    }

    @Test
    public void backAndUpReturnToTheCollageThatHelperNames() {
        // Back starts the screen Helper.Acivity names, with FLAG_ACTIVITY_CLEAR_TOP as its only
        // flag so that activities above that screen are cleared, and the editor finishes.
        TextActivity editor = Screens.openEditor();
        editor.onBackPressed();
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(ThreeDTreePhotoCollage_4Grid.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertTrue(editor.isFinishing());

        editor = Screens.openEditor();
        // This is set after openEditor because launching the 4-grid screen writes 4 in its
        // onResume.
        Helper.Acivity = 5;
        // The toolbar's Up item follows the same rule as Back.
        editor.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(ThreeDTreePhotoCollage_5Grid.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        editor = Screens.openEditor();
        // With 0, which names no collage, Back starts nothing and the editor stays open.
        Helper.Acivity = 0;
        editor.onBackPressed();
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aPickedStickerShowsOnTheCollage() {
        ThreeDTreePhotoCollage_4Grid grid4 = Screens.launch().get();
        grid4.findViewById(R.id.btnSticker).performClick();
        // The picker is built from the very intent sent for a result, and its result is later fed
        // back by hand through receiveResult.
        Intent forResult = shadowOf(grid4).getNextStartedActivityForResult().intent;
        StickerListActivity picker = Robolectric.buildActivity(StickerListActivity.class, forResult).setup().get();
        GridView gv = picker.findViewById(R.id.gv);
        // Position 2 of the picker's opening tab is the third candy sticker, candy_03.
        gv.performItemClick(null, 2, 2);
        shadowOf(grid4).receiveResult(forResult, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ImageView shown = (ImageView) collage(grid4).getChildAt(0);
        assertEquals(R.drawable.candy_03, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }
}
