/*
 * Delete-button handler for MixerEditDialog; it passes the editor's mixerId, read at click time,
 * to editor.listener and dismisses the given dialog.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.view.View;

public class MixerDeleteClickListener implements View.OnClickListener {
	public final MixerEditDialog editor;
	public final Dialog dialog;

	public MixerDeleteClickListener(MixerEditDialog editor, Dialog dialog){
		this.editor = editor;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		this.editor.listener.onDelete(this.editor.mixerId);
		this.dialog.dismiss();
	}
}
