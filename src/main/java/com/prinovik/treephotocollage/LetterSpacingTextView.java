/*
 * Scales a seek bar's progress down to ems before TextView sees it, so progress 50 gives 0.5 em
 * and progress 0 gives none.
 */
package com.prinovik.treephotocollage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose letter spacing is given as a seek bar's progress, in hundredths of an em.
 */
public class LetterSpacingTextView extends TextView {

    /**
     * Only the constructor used by layout inflation exists, so the view cannot be built in code
     * from a context alone.
     */
    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLetterSpacing(float progress) {
        super.setLetterSpacing(progress / 100f);
    }
}
