package uz.shift.colorpicker;

/**
 * Stand-in for the Shift line colour picker's listener (the library is not served here): told of
 * the colour the user touches.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
