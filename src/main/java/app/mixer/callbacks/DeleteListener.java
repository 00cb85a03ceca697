/*
 * No-argument callback that MixerItemView and SoundListItemView fire when their delete icon is
 * tapped.
 */
package app.mixer.callbacks;

public interface DeleteListener {
  public void onDelete();
}
