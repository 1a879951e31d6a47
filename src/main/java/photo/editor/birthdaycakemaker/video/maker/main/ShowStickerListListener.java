/*
 * Click handler that makes Birthday_Creation_Activity's stickerRecycler visible; it only shows the
 * list and never hides it.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

class ShowStickerListListener implements View.OnClickListener {
    final Birthday_Creation_Activity activity;

    ShowStickerListListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.stickerRecycler.setVisibility(View.VISIBLE);
    }
}
