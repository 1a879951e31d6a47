/*
 * Turns an array of color strings into swatch cells. getView inflates or reuses a cell, caches its
 * ImageView in a ColorViewHolder stored as the view's tag, and paints it with the parsed color.
 * getItem parses the same string into a boxed int, which the item-click listeners cast back to a
 * color.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import photo.editor.birthdaycakemaker.video.maker.R;

public class ColorListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each entry must be a string Color.parseColor accepts, such as "#FF0000". A bad entry throws
     * IllegalArgumentException in both getItem and getView.
     */
    private final String[] colors;

    public ColorListAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return this.colors.length;
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(Color.parseColor(this.colors[position]));
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell swatches apart and callers go by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorViewHolder holder;
        // Only a fresh view is inflated and tagged. A recycled one already carries its holder, so
        // findViewById runs once per cell.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.libtext_btxt_lst_item, parent, false);
            holder = new ColorViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.grid_image);
            convertView.setTag(holder);
        } else {
            holder = (ColorViewHolder) convertView.getTag();
        }
        holder.imageView.setBackgroundColor(Color.parseColor(this.colors[position]));
        return convertView;
    }
}
