package com.flask.colorpicker;

/**
 * Stand-in for the QuadFlask colour picker's listener (the library is not served here): told of
 * each colour the user touches in the picker.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
