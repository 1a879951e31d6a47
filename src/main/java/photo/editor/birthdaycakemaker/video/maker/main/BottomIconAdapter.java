/*
 * Fills each row of a list with an app's icon and name from AppInfo entries, and makes the row's
 * card open a Play Store prompt for that entry. Rows are recycled. A new row is inflated and its
 * views are cached in a BottomIconViewHolder set as the row tag, while a reused row gives back its
 * cached holder. The holder lives in the host activity's exitHolder field, so each getView call
 * overwrites that shared field.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.utility.AppInfo;

class BottomIconAdapter extends ArrayAdapter {
    Context context;
    final Activity_Exit host;
    ArrayList items = new ArrayList();
    int layoutResId;

    public BottomIconAdapter(Activity_Exit host, Context context, int layoutResourceId,
            ArrayList data) {
        super(context, layoutResourceId, data);
        this.host = host;
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // The context must be an Activity for this cast. Passing parent with false takes the
            // parent's layout params without attaching the row, since the list adds it itself.
            row = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
            this.host.exitHolder = new BottomIconViewHolder();
            this.host.exitHolder.iconView = (ImageView) row.findViewById(R.id.bottom_icon);
            this.host.exitHolder.nameText = (TextView) row.findViewById(R.id.bottom_name);
            this.host.exitHolder.cardView = (CardView) row.findViewById(R.id.card_view);
            row.setTag(this.host.exitHolder);
        } else {
            this.host.exitHolder = (BottomIconViewHolder) row.getTag();
        }
        AppInfo appInfo = (AppInfo) this.items.get(position);
        com.bumptech.glide.Glide.with(this.host).load(appInfo.getIconUrl()).centerCrop().placeholder(R.drawable.icon128).crossFade().into(this.host.exitHolder.iconView);
        this.host.exitHolder.nameText.setText(appInfo.getAppName());
        this.host.exitHolder.nameText.setSelected(true);
        // A new listener is set on every bind, so a recycled card opens the entry at its current
        // position rather than the one it first showed.
        this.host.exitHolder.cardView.setOnClickListener(new PlayStoreDialogClickListener(this, position));
        return row;
    }
}
