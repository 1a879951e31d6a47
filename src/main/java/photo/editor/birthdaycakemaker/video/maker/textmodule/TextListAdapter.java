package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import photo.editor.birthdaycakemaker.video.maker.R;

/**
 * The font list: each row shows a sample word in one font, loaded by its file name from assets.
 */
public class TextListAdapter extends BaseAdapter {
    /**
     * Must be able to give a LayoutInflater and the assets.
     */
    private Context context;
    private final String[] fontNames;

    public TextListAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount() {
        return this.fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the font's file name.
        return this.fontNames[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        // Rows are inflated once and reused through the holder stored in the view tag.
        if (convertView == null) {
            // Inflated against the parent for its layout params but not attached; the list adds
            // the row itself.
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.libtext_font_lst_item, parent, false);
            holder = new TextViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.font_txt);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }
        // The font is set on every bind, since a reused row still shows its old font.
        holder.textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fontNames[position]));
        return convertView;
    }
}
