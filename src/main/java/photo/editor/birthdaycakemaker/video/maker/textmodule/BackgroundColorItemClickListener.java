/*
 * Applies a tapped palette swatch as the background. It resets bgDrawable to "0", takes the boxed
 * color from the adapter and shows the preview filled with that color.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

class BackgroundColorItemClickListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;
    private final ListAdapter adapter;

    BackgroundColorItemClickListener(TextActivity textActivity, ListAdapter listAdapter) {
        this.activity = textActivity;
        this.adapter = listAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.bgDrawable = "0";
        // The cast needs an adapter whose getItem returns an Integer, as ColorListAdapter does.
        this.activity.bgColor = (Integer) this.adapter.getItem(position);
        // Clearing the bitmap first stops an earlier preview image from covering the new
        // background color.
        this.activity.bgPreview.setImageBitmap(null);
        this.activity.bgPreview.setBackgroundColor(this.activity.bgColor);
        this.activity.bgPreview.setVisibility(View.VISIBLE);
    }
}
