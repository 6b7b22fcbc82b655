/*
 * Builds each screen from the intent the previous one really sent, so a wrong manifest entry or
 * button target fails an assertion instead of being bypassed.
 */
package com.prinovik.treephotocollage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the screens as the app joins them: the launcher (its MAIN/LAUNCHER intent), then taps. */
class Screens {

    static ActivityController<ThreeDTreePhotoCollage_4Grid> launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent through the package manager checks that the manifest makes
        // the 4-grid screen the launcher.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(ThreeDTreePhotoCollage_4Grid.class.getName(), launcher.activityInfo.name);
        return Robolectric.buildActivity(ThreeDTreePhotoCollage_4Grid.class, main).setup();
    }

    /** Taps the button and starts the activity that the tap asked for. */
    static <T extends Activity> ActivityController<T> tap(Activity from, int button, Class<T> expected) {
        from.findViewById(button).performClick();
        // This takes the oldest started intent not yet read, so each tap's intent must be read
        // once and in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume, so onResume side effects such as writing
        // Helper.Acivity have already happened on return.
        return Robolectric.buildActivity(expected, next).setup();
    }

    static TextActivity openEditor() {
        return tap(launch().get(), R.id.btnText, TextActivity.class).get();
    }
}
