/*
 * Drives the text editor opened from the collage, checking that each control changes the preview
 * TextView. It covers typed text, the letter spacing, size and shadow bars, the shadow colour
 * dialog, fonts, colour swatches, a custom colour, textures, tab panels and the online check
 * shared with the picker. Native graphics mode makes drawing produce real pixels, which the
 * texture check reads back.
 */
package com.prinovik.treephotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {

    private TextActivity editor;
    private TextView preview;

    @Before
    public void openFromTheCollage() {
        editor = Screens.openEditor();
        preview = editor.findViewById(R.id.txtPreview);
    }

    /**
     * GridView creates child views only during layout, so this measures and lays out the grid at
     * 320 by 2000 px; without that, getChildAt returns null and tapped cells have no view.
     */
    private GridView grid(int id) {
        GridView grid = editor.findViewById(id);
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
        return grid;
    }

    /**
     * The position doubles as the id, matching ColorAdpater.getItemId.
     */
    private static void tapCell(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /**
     * This is the top-left pixel of the decoded texture, which the texture check compares with the
     * drawn text.
     */
    private int mipmapColour(int id) {
        return BitmapFactory.decodeResource(editor.getResources(), id).getPixel(0, 0);
    }

    @Test
    public void typedTextShowsInThePreviewAndClearingEmptiesIt() {
        EditText content = editor.findViewById(R.id.txtContent);
        content.setText("Tree");
        assertEquals("Tree", preview.getText().toString());
        content.setText("");
        assertEquals("", preview.getText().toString());
    }

    @Test
    public void formatBarsAndShadowColourDialogChangeThePreview() {
        ((SeekBar) editor.findViewById(R.id.seekbar1)).setProgress(50);
        // Progress 50 reaches the preview as 0.5 em through LetterSpacingTextView.
        assertEquals(0.5f, preview.getLetterSpacing(), 0.001f);
        ((SeekBar) editor.findViewById(R.id.sb_size)).setProgress(5);
        // Progress 5 must give a text size of 15 sp, converted to pixels with the scaled density.
        assertEquals(15 * editor.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01f);
        ((SeekBar) editor.findViewById(R.id.shadowblur)).setProgress(6);
        assertEquals(6f, preview.getShadowRadius(), 0f);
        ((SeekBar) editor.findViewById(R.id.shadowx)).setProgress(3);
        ((SeekBar) editor.findViewById(R.id.shadowy)).setProgress(4);
        assertEquals(3f, preview.getShadowDx(), 0f);
        assertEquals(4f, preview.getShadowDy(), 0f);

        // The shadow colour dialog offers 12 swatches. By the builder's rule, swatch 4 lies 360 ×
        // 4 / 12 = 120 degrees past the initial colour's hue, so the expected hue of 120 holds
        // when that initial hue is 0.
        editor.findViewById(R.id.shadowcolor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ViewGroup swatches = (ViewGroup) shadowOf(dialog).getView();
        assertEquals(12, swatches.getChildCount());
        swatches.getChildAt(4).performClick();
        int chosen = Color.HSVToColor(new float[] {120f, 1f, 1f});
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // This runs work posted to the main looper so the colour confirmed with OK reaches the
        // preview before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(chosen, preview.getShadowColor());
        // A new shadow colour keeps the blur radius and offsets already set.
        assertEquals(6f, preview.getShadowRadius(), 0f);
        assertEquals(3f, preview.getShadowDx(), 0f);

        ((SeekBar) editor.findViewById(R.id.shadowblur)).setProgress(8);
        // Likewise, changing the blur keeps both offsets.
        assertEquals(3f, preview.getShadowDx(), 0f);
        assertEquals(4f, preview.getShadowDy(), 0f);
    }

    @Test
    public void eachFontCellSetsItsFont() {
        // Each of the 14 cells shows the word Text and, when tapped, must set the font from the
        // asset at the same index in names, so that array follows the adapter's order.
        GridView fonts = grid(R.id.lstFonts1);
        assertEquals(14, fonts.getCount());
        String[] names = {"a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF", "g.TTF", "h.TTF", "i.TTF", "j.TTF",
                "k.TTF", "l.TTF", "m.TTF", "n.OTF", "o.TTF"};
        for (int i = 0; i < 14; i++) {
            assertEquals("Text", ((TextView) fonts.getChildAt(i)).getText().toString());
            tapCell(fonts, i);
            assertSame(names[i], Typeface.createFromAsset(editor.getAssets(), names[i]), preview.getTypeface());
        }
    }

    @Test
    public void swatchesSetTheColourAndTheLastCellRemembersAPickedOne() {
        GridView colours = grid(R.id.gridview_color);
        assertEquals(9, colours.getCount());
        // A texture is applied first so that the null-shader check shows a swatch tap removes it.
        tapCell(grid(R.id.gridview_shader), 0);
        // Cells 0 to 7 give these fixed colours, while cell 8 opens a colour picker instead.
        int[] codes = {0xFF0084FF, 0xFF20CEF5, 0xFFFFC300, 0xFFFA3C4C, 0xFF019587, 0xFF13CF13, 0xFFFF7E29, 0xFFE68585};
        for (int i = 0; i < 8; i++) {
            tapCell(colours, i);
            assertEquals(codes[i], preview.getCurrentTextColor());
            assertNull(preview.getPaint().getShader());
        }

        tapCell(grid(R.id.gridview_shader), 0);
        tapCell(colours, 8);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        View hue = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        long now = SystemClock.uptimeMillis();
        // A touch halfway down the picker's hue strip changes the hue before OK is pressed.
        hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, hue.getHeight() / 2f, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        int picked = preview.getCurrentTextColor();
        assertNotEquals(Color.RED, picked);
        // The picked colour must be both shown and kept in the editor's textColor field.
        assertEquals(picked, editor.textColor);
        assertNull(preview.getPaint().getShader());
    }

    @Test
    public void textureButtonsSwitchTheGridAndATapPaintsTheText() {
        ((EditText) editor.findViewById(R.id.txtContent)).setText("Tree");
        // Each button must switch the texture grid to its 12-item set, and tapping the last cell
        // must paint the text with that texture.
        int[][] sets = {TextActivity.metalShaders, TextActivity.textShaders, TextActivity.candyShaders};
        int[] buttons = {R.id.metal, R.id.text, R.id.candy};
        for (int s = 0; s < sets.length; s++) {
            editor.findViewById(buttons[s]).performClick();
            GridView shaders = grid(R.id.gridview_shader);
            assertEquals(12, shaders.getCount());
            tapCell(shaders, 11);
            // The first opaque drawn pixel is expected to equal the texture's top-left pixel.
            assertEquals(mipmapColour(sets[s][11]), solidTextPixel());
        }
    }

    /** The colour of the first fully opaque pixel of the drawn preview. */
    private int solidTextPixel() {
        // Draws the preview at its laid-out size, then scans rows top to bottom and each row left
        // to right; it returns 0 if no pixel has full alpha.
        Bitmap drawn = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(drawn));
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (Color.alpha(drawn.getPixel(x, y)) == 255) {
                    return drawn.getPixel(x, y);
                }
            }
        }
        return 0;
    }

    @Test
    public void eachTabShowsExactlyItsPanel() {
        // These are parallel arrays: tab t must show panels[t] and leave the other three not
        // visible.
        int[] tabs = {R.id.btnFonts, R.id.btnShader, R.id.btnColor, R.id.btnFormat};
        int[] panels = {R.id.lstFonts1, R.id.shader_layout, R.id.gridview_color, R.id.FontFormate};
        for (int t = 0; t < tabs.length; t++) {
            editor.findViewById(tabs[t]).performClick();
            for (int p = 0; p < panels.length; p++) {
                assertEquals(p == t, editor.findViewById(panels[p]).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        StickerListActivity picker = Robolectric.setupActivity(StickerListActivity.class);
        // A network that is still connecting already counts as online for both screens, and having
        // no active network counts as offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(editor.isOnline());
        assertTrue(picker.isOnline());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(editor.isOnline());
        assertFalse(picker.isOnline());
    }
}
