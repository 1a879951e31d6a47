package com.flask.colorpicker;

/**
 * Stand-in for the QuadFlask colour picker's view class (the library is not served here); only its
 * wheel types are used, and the stand-in dialog draws every type as the same grid.
 */
public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
