/*
 * Adds nothing to ColorAdpater, so texture cells are the same 48 dp center-cropped squares, and
 * getItem returns their resource ids.
 */
package com.prinovik.treephotocollage;

import android.content.Context;

/**
 * Grid adapter over one set of text textures.
 */
public class ShaderGridAdapter extends ColorAdpater {

    public ShaderGridAdapter(Context context, int[] shaders) {
        super(context, shaders);
    }
}
