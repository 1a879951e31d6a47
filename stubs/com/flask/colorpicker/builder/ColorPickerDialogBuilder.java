package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Stand-in for the QuadFlask colour picker dialog builder (the library is not served here). The
 * dialog shows a grid of colour cells: one column per hue (density of them) and rows of shades from
 * light to dark, then a row of greys. Touching a cell picks its colour and tells the
 * OnColorSelectedListener; the positive button hands the picked colour to its listener.
 */
public class ColorPickerDialogBuilder {
    /** Saturation and value of each row of hues: pastel, full, then darker. */
    private static final float[][] SHADES = {{0.4f, 1f}, {1f, 1f}, {1f, 0.7f}, {1f, 0.4f}};

    private final AlertDialog.Builder builder;
    private final LinearLayout grid;
    private int selectedColor = Color.WHITE;
    private int density = 10;
    private OnColorSelectedListener colorSelectedListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        builder.setView(grid);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        selectedColor = initialColor;
        return this;
    }

    /**
     * The wheel type is ignored in this stub, unlike the library, which picks its wheel renderer
     * from it.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        Context context = grid.getContext();
        for (float[] shade : SHADES) {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < density; i++) {
                addCell(row, Color.HSVToColor(new float[]{360f * i / density, shade[0], shade[1]}));
            }
            grid.addView(row);
        }
        LinearLayout greys = new LinearLayout(context);
        for (int i = 0; i < density; i++) {
            int value = 255 * i / Math.max(1, density - 1);
            addCell(greys, Color.rgb(value, value, value));
        }
        grid.addView(greys);
        return builder.create();
    }

    private void addCell(LinearLayout row, final int color) {
        View cell = new View(row.getContext());
        cell.setBackgroundColor(color);
        cell.setMinimumHeight(60);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedColor = color;
                if (colorSelectedListener != null) {
                    colorSelectedListener.onColorSelected(color);
                }
            }
        });
        row.addView(cell, new LinearLayout.LayoutParams(0, 60, 1f));
    }
}
