/*
 * Checks the sticker picker opened from the collage: each category tab's sticker count and last
 * drawable, that a pick returns its drawable id, and the intents behind the menu's share,
 * more-apps and rate items.
 */
package com.prinovik.treephotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerListActivityTest {

    private StickerListActivity picker;
    private GridView gv;

    @Before
    public void openFromTheCollage() {
        picker = Screens.tap(Screens.launch().get(), R.id.btnSticker, StickerListActivity.class).get();
        gv = picker.findViewById(R.id.gv);
    }

    @Test
    public void eachTabShowsItsStickersAndATapReturnsTheChosenOne() {
        // The picker opens on the candy set before any tab is tapped.
        assertEquals(R.drawable.candy_01, gv.getAdapter().getItem(0));
        // These are three parallel arrays: tab t must show counts[t] stickers, the last of which
        // is lasts[t], so reordering one array alone breaks the check.
        int[] tabs = {R.id.Comic, R.id.Emotion, R.id.LoveBird, R.id.Love, R.id.Monster, R.id.Birthday, R.id.Candy};
        int[] counts = {20, 20, 9, 20, 36, 16, 20};
        int[] lasts = {R.drawable.comic_20, R.drawable.emotion_20, R.drawable.love_bird_09, R.drawable.love_s20,
                R.drawable.monster_36, R.drawable.birthday16, R.drawable.candy_20};
        for (int t = 0; t < tabs.length; t++) {
            picker.findViewById(tabs[t]).performClick();
            assertEquals(counts[t], gv.getCount());
            assertEquals(lasts[t], gv.getAdapter().getItem(counts[t] - 1));
        }

        // Back is handled so that the picker stays open rather than finishing.
        picker.onBackPressed();
        assertFalse(picker.isFinishing());

        picker.findViewById(R.id.Monster).performClick();
        // Position 35 is the last of the 36 monster stickers, so the result must be monster_36.
        gv.performItemClick(null, 35, 35);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(R.drawable.monster_36, shadowOf(picker).getResultIntent().getIntExtra("res", 0));
        // The picker finishes itself right after setting RESULT_OK with the id under "res".
        assertTrue(picker.isFinishing());
    }

    @Test
    public void menuSharesTheAppAndOpensTheStoreOrSaysThereIsNone() {
        shadowOf(picker).clickMenuItem(R.id.shareapp);
        Intent share = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is share_string followed by the app's store link.
        assertEquals(Helper.share_string + Helper.package_name, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(picker).clickMenuItem(R.id.moreapp);
        Intent more = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse(Helper.account_string), more.getData());
        shadowOf(picker).clickMenuItem(R.id.rateus);
        // Rate us opens the app's own store page, package_name, while more apps opens the
        // publisher search.
        assertEquals(Uri.parse(Helper.package_name), shadowOf(picker).getNextStartedActivity().getData());

        // From here on, a startActivity that no installed activity can handle throws, as on a
        // device without a store app, and the picker must catch that and show a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.rateus));
        // The expected text begins with a space and must match exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }
}
