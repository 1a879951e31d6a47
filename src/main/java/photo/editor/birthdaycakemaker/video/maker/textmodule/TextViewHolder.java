/*
 * Holds a TextView together with its TextListAdapter, the same view-holder shape the other
 * adapters here use to avoid repeated findViewById calls.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.widget.TextView;

public class TextViewHolder {
    final TextListAdapter adapter;
    TextView textView;

    public TextViewHolder(TextListAdapter textListAdapter) {
        this.adapter = textListAdapter;
    }
}
