/*
 * Plain row holder with public, mutable fields. The id is a nullable Long, so a new row can be
 * built with null, as the tests insert it.
 */
package app.db;

/**
 * One sound of a stored mix: a SOUND_DB row, whose catId is the _id of the owning CAT_DB row.
 */
public class MixSound {

    public Long id;
    public long catId;
    public String sound;
    public int volume;

    public MixSound() {
    }

    public MixSound(Long id, long catId, String sound, int volume) {
        this.id = id;
        this.catId = catId;
        this.sound = sound;
        this.volume = volume;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
