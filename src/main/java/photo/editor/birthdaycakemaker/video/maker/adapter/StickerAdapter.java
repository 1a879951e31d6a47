/*
 * Gives each sticker drawable id one thumb_item row, in array order. RecyclerView inflates rows
 * through onCreateViewHolder and fills them in onBindViewHolder. The listener is read only at tap
 * time, so setOnItemClickListener may be called after the list is shown.
 */
package photo.editor.birthdaycakemaker.video.maker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import photo.editor.birthdaycakemaker.video.maker.R;

/**
 * Shows the stickers in a horizontal list; a tap hands the position and the sticker's drawable id
 * to the listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    Context context;
    /**
     * Sticker drawable ids; the array order is the list order and its length is the item count.
     */
    int[] drawables;
    StickerSelectListener listener;

    public StickerAdapter(Context context, int[] drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setOnItemClickListener(StickerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.thumb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // For example, drawables {a, b, c} at position 2 shows c.
        holder.thumbImage.setImageResource(this.drawables[position]);
        // Rows are recycled, so each bind sets a new click handler that captures the position it
        // was bound for.
        holder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Hands over the position and the id read from the array at tap time.
                    listener.onStickerSelected(position, drawables[position]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.drawables.length;
    }

    /**
     * Holds the thumbnail of one sticker.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbImage;

        ViewHolder(View itemView) {
            super(itemView);
            // The thumb_item layout must contain a thumb_image view, or the cast and later calls
            // fail.
            this.thumbImage = (ImageView) itemView.findViewById(R.id.thumb_image);
        }
    }
}
