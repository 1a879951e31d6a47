/*
 * Caches the swatch ImageView of one ColorListAdapter cell so that recycled views skip the
 * findViewById lookup.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.widget.ImageView;

public class ColorViewHolder {
    final ColorListAdapter adapter;
    ImageView imageView;

    public ColorViewHolder(ColorListAdapter colorListAdapter) {
        this.adapter = colorListAdapter;
    }
}
