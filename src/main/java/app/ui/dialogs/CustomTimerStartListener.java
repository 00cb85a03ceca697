/*
 * Start-button handler that saves the picked hours and minutes, turns them into milliseconds,
 * hands them to the holder's timerCallback and closes the dialog.
 */
package app.ui.dialogs;

import android.util.Log;
import android.view.View;

import app.mixer.callbacks.ActionListener;
import alvolia.rainsounds.sleepsounds.MyApp;

public class CustomTimerStartListener implements View.OnClickListener {
	public CustomTimerStartListener(CustomTimerDialog dialogHolder){
		this.dialogHolder = dialogHolder;
	}

	public final CustomTimerDialog dialogHolder;

	/**
	 * timerCallback, set by MainActivity.setTimer, starts the timer with the total.
	 */
	public void onClick(View v) {
		int hours = this.dialogHolder.hoursPicker.getValue();
		int minutes = this.dialogHolder.minutesPicker.getValue();
		// Uses the same keys the CustomTimerDialog constructor reads back, so the next dialog
		// opens with these values.
		this.dialogHolder.prefsHelper.savePreference("custom_timer_minutes", minutes);
		this.dialogHolder.prefsHelper.savePreference("custom_timer_hours", hours);
		String str = MyApp.databaseName;
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append("time hour: ");
		localStringBuilder.append(hours);
		localStringBuilder.append(" minutes: ");
		localStringBuilder.append(minutes);
		// minutes is reused as the total: 1 hour and 30 minutes gives 90 here and 5,400,000
		// milliseconds at the callback.
		minutes = hours * 60 + minutes;
		localStringBuilder.append(" total:");
		localStringBuilder.append(minutes);
		Log.v(str, localStringBuilder.toString());
		ActionListener callback = this.dialogHolder.timerCallback;
		int totalMillis = minutes * 60 * 1000;
		callback.onMinutesSelected(totalMillis);
		this.dialogHolder.dialog.dismiss();
	}
}
