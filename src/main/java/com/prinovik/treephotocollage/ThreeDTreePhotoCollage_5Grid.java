/*
 * Is the 4-grid screen with grid() returning 5, which hides the 5-grid button and puts 5 in
 * Helper.Acivity.
 */
package com.prinovik.treephotocollage;

/**
 * The 5-grid collage screen, opened from the 4-grid one.
 */
public class ThreeDTreePhotoCollage_5Grid extends ThreeDTreePhotoCollage_4Grid {

    @Override
    int grid() {
        return 5;
    }
}
