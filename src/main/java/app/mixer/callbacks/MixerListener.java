/*
 * Callback that MixerEditDialog's buttons call: onDelete gets the edited mixer's id, and onSave
 * gets that id plus the typed title.
 */
package app.mixer.callbacks;

public interface MixerListener {
	public void onDelete(Long mixerId);

	public void onSave(Long mixerId, String title);
}
