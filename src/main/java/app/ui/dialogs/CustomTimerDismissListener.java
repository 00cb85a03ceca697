/*
 * Dismiss handler for the custom timer dialog; it keeps no reference to the holder and does
 * nothing on dismiss.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public class CustomTimerDismissListener implements DialogInterface.OnDismissListener {
	public CustomTimerDismissListener(CustomTimerDialog dialogHolder){
	}

	public void onDismiss(DialogInterface dialog) {
	}
}
