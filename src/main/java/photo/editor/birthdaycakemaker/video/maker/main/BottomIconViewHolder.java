/*
 * Caches the icon, name and card views of one bottom-list row so reused rows skip lookups.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

class BottomIconViewHolder {
    ImageView iconView;
    TextView nameText;
    CardView cardView;
    BottomIconViewHolder() {}
}
