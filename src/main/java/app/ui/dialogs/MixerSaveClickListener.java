/*
 * Save-button handler for MixerEditDialog that reads the typed title when clicked, passes it with
 * the editor's mixerId to editor.listener and dismisses the dialog.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.view.View;

public class MixerSaveClickListener implements View.OnClickListener {

	public final MixerEditDialog editor;
	public final Dialog dialog;

	public MixerSaveClickListener(MixerEditDialog editor, Dialog dialog){
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String title = this.editor.titleEdit.getText().toString();
		this.editor.listener.onSave(this.editor.mixerId, title);
		this.dialog.dismiss();
	}
}
