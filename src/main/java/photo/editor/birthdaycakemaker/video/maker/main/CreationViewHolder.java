/*
 * Holds the views of one saved-creation row: the preview image, a general share button, three
 * app-specific share buttons, a delete button, and size and title texts. Every lookup happens
 * once, in the constructor, against the row passed in. The owning adapter is kept alongside the
 * holder.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import photo.editor.birthdaycakemaker.video.maker.R;

public class CreationViewHolder extends RecyclerView.ViewHolder {
    final MyCreationAdapter adapter;
    ImageView creationImage;
    ImageView shareButton;
    ImageView whatsappButton;
    ImageView instagramButton;
    ImageView facebookButton;
    ImageView deleteButton;
    TextView sizeText;
    TextView titleText;

    public CreationViewHolder(MyCreationAdapter adapter, View row) {
        super(row);
        this.adapter = adapter;
        this.creationImage = (ImageView) row.findViewById(R.id.iv_creationimage);
        this.shareButton = (ImageView) row.findViewById(R.id.imgShare);
        this.whatsappButton = (ImageView) row.findViewById(R.id.imgWhats);
        this.instagramButton = (ImageView) row.findViewById(R.id.imgInsta);
        this.facebookButton = (ImageView) row.findViewById(R.id.imgFb);
        this.deleteButton = (ImageView) row.findViewById(R.id.imgDelete);
        this.sizeText = (TextView) row.findViewById(R.id.img_size);
        this.titleText = (TextView) row.findViewById(R.id.txtTitle);
    }
}
