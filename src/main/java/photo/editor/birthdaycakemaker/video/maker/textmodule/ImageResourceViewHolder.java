/*
 * Caches the ImageView of one ImageResourceAdapter cell so that recycled views skip the
 * findViewById lookup.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.widget.ImageView;

public class ImageResourceViewHolder {
    final ImageResourceAdapter adapter;
    ImageView imageView;

    public ImageResourceViewHolder(ImageResourceAdapter imageResourceAdapter) {
        this.adapter = imageResourceAdapter;
    }
}
