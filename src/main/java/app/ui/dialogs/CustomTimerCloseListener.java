/*
 * Click handler for the custom timer dialog's close button; it dismisses the Dialog held by the
 * given CustomTimerDialog.
 */
package app.ui.dialogs;

import android.view.View;

public class CustomTimerCloseListener implements View.OnClickListener {
	public CustomTimerCloseListener(CustomTimerDialog dialogHolder){
		this.dialogHolder = dialogHolder;
	}
	public final CustomTimerDialog dialogHolder;

	public void onClick(View v) {
		this.dialogHolder.dialog.dismiss();
	}
}
