/*
 * Shows an array of drawable resource ids as image cells. It inflates the same cell layout as
 * ColorListAdapter and caches each cell's ImageView in an ImageResourceViewHolder set as the
 * view's tag.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import photo.editor.birthdaycakemaker.video.maker.R;

public class ImageResourceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each entry goes to setImageResource, so it must be a drawable resource id.
     */
    private final int[] imageIds;

    public ImageResourceAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return this.imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always 0. A click listener gets nothing from
        // them and has to use the position to index imageIds.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageResourceViewHolder holder;
        // A recycled convertView keeps its holder, so only new cells are inflated and looked up.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.libtext_btxt_lst_item, parent, false);
            holder = new ImageResourceViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.grid_image);
            convertView.setTag(holder);
        } else {
            holder = (ImageResourceViewHolder) convertView.getTag();
        }
        holder.imageView.setImageResource(this.imageIds[position]);
        return convertView;
    }
}
