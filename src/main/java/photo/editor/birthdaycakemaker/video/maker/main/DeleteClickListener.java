package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Asks for confirmation before deleting the creation at the given position.
 */
class DeleteClickListener implements View.OnClickListener {
    private final int position;
    final MyCreationAdapter adapter;

    DeleteClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        android.support.v7.app.ah alertDialogBuilder = new android.support.v7.app.ah(this.adapter.context);
        alertDialogBuilder.b("Are you sure you want delete this?");
        // The position is handed on so the confirm step deletes the same entry.
        alertDialogBuilder.a("YES", new ConfirmDeleteListener(this, position));
        alertDialogBuilder.b("NO", new CancelDeleteListener(this));
        alertDialogBuilder.c();
    }
}
