/*
 * One-method callback that passes a chosen timer duration, as an int, to its listener.
 */
package app.mixer.callbacks;

/**
 * Receives the duration picked in CustomTimerDialog, in milliseconds as SleepTimer counts them.
 */
public interface ActionListener {
	public void onMinutesSelected(int minutes);
}
