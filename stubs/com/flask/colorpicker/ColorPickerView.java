/*
 * Stand-in for the com.flask.colorpicker library, which no registry here serves: only the
 * members that this app calls. The wheel type is accepted; the dialog shows a row of swatches.
 */
package com.flask.colorpicker;

public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
