/*
 * Close-button handler for TimersDialog; it dismisses the Dialog held by the given TimersDialog.
 */
package app.ui.dialogs;

import android.view.View;

public class TimersCloseListener implements View.OnClickListener {
	public final TimersDialog dialogHolder;

	public TimersCloseListener(TimersDialog dialogHolder){
		this.dialogHolder = dialogHolder;
	}

	public void onClick(View v) {
		this.dialogHolder.dialog.dismiss();
	}
}
