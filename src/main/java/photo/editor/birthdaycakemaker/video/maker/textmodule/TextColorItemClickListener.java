/*
 * Applies a tapped palette swatch as the text color. It reads the boxed color from the adapter and
 * passes it to the activity's applyColor with 2.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

class TextColorItemClickListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;
    private final ListAdapter adapter;

    TextColorItemClickListener(TextActivity textActivity, ListAdapter listAdapter) {
        this.activity = textActivity;
        this.adapter = listAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's getItem must return an Integer, as ColorListAdapter does, for the cast and
        // unboxing to work.
        this.activity.applyColor(((Integer) this.adapter.getItem(position)).intValue(), 2);
    }
}
