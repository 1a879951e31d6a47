/*
 * Binds each path string in the shared list to one inflated row, reading the size and name from
 * the file on disk and wiring per-row listeners that receive this adapter and the row's position.
 * The list is held by reference, so callers that change it must notify the adapter.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;

import photo.editor.birthdaycakemaker.video.maker.R;

/**
 * Shows one saved creation per row: the image, its size and name, and its share and delete
 * buttons.
 */
public class MyCreationAdapter extends RecyclerView.Adapter<CreationViewHolder> {
    final Video_PhotoMaker_Activity activity;
    final Context context;
    /**
     * Raw list whose elements must be String file paths; the bind step casts each one, so any
     * other element type fails when its row is bound.
     */
    ArrayList paths;

    public MyCreationAdapter(Video_PhotoMaker_Activity activity, Context context, ArrayList paths) {
        this.activity = activity;
        this.context = context;
        this.paths = paths;
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(this.context).inflate(R.layout.mycreation_item, parent, false);
        return new CreationViewHolder(this, row);
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, int position) {
        File file = new File((String) this.paths.get(position));
        holder.creationImage.setImageURI(Uri.parse(file.getPath()));
        // Size is whole kilobytes rounded down: 1536 bytes shows 1 KB, anything under 1024 bytes
        // shows 0 KB, and a missing file also shows 0 KB.
        holder.sizeText.setText((file.length() / 1024) + " KB");
        holder.titleText.setText(file.getName());
        // A new listener is set on every bind so a recycled row acts on the current position.
        holder.creationImage.setOnClickListener(new CreationZoomClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareImageClickListener(this, position));
        holder.whatsappButton.setOnClickListener(new WhatsappShareListener(this, position));
        holder.instagramButton.setOnClickListener(new InstagramShareListener(this, position));
        holder.facebookButton.setOnClickListener(new FacebookShareListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }
}
