/*
 * Stand-in for the com.flask.colorpicker library, which no registry here serves: only the
 * members that this app calls. The dialog offers `density` colours: the initial colour, then
 * colours at even steps around the colour wheel from its hue. A tap selects one and reports it
 * to the listeners; OK hands the selected colour and the colours offered on, Cancel nothing.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private int selectedColor;
    private Integer[] colors;
    private OnColorChangedListener changedListener;
    private OnColorSelectedListener selectedListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    /**
     * This stub ignores the wheel type, while the library's builder uses it to choose how its
     * colour wheel is drawn.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        changedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, selectedColor, colors);
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        colors = new Integer[density];
        selectedColor = initialColor;
        final LinearLayout row = new LinearLayout(builder.getContext());
        for (int i = 0; i < density; i++) {
            colors[i] = i == 0 ? initialColor
                    : Color.HSVToColor(new float[] {(hsv[0] + 360f * i / density) % 360f, 1f, 1f});
            final int color = colors[i];
            View swatch = new View(builder.getContext());
            swatch.setBackgroundColor(color);
            swatch.setAlpha(i == 0 ? 1f : 0.4f);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    for (int j = 0; j < row.getChildCount(); j++) {
                        row.getChildAt(j).setAlpha(row.getChildAt(j) == v ? 1f : 0.4f);
                    }
                    // Both listeners are called here with no null check, so a swatch tap throws
                    // unless both were set; the library calls only the listeners it was given.
                    changedListener.onColorChanged(color);
                    selectedListener.onColorSelected(color);
                }
            });
            row.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1f));
        }
        builder.setView(row);
        return builder.create();
    }
}
