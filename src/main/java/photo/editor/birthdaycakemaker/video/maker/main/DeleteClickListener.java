/*
 * Asks the user to confirm deleting the creation at a given position. YES is wired to
 * ConfirmDeleteListener and NO to CancelDeleteListener.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    private final int position;
    final MyCreationAdapter adapter;

    DeleteClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this.adapter.context);
        alertDialogBuilder.setMessage("Are you sure you want delete this?");
        // The position is passed on, so the confirmed delete removes the same entry whose button
        // was pressed.
        alertDialogBuilder.setPositiveButton("YES", new ConfirmDeleteListener(this, position));
        alertDialogBuilder.setNegativeButton("NO", new CancelDeleteListener(this));
        alertDialogBuilder.show();
    }
}
