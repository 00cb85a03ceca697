/*
 * Dismiss handler for TimersDialog; it keeps no reference to the dialog and does nothing on
 * dismiss.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public class TimersDismissListener implements DialogInterface.OnDismissListener {
	public TimersDismissListener(TimersDialog timersDialog) {
	}

	public void onDismiss(DialogInterface dialog) {
	}
}
