/*
 * Holds one category row (id, name, sort order) and lazily loads the MixSound rows that belong to
 * it through the attached DaoSession's soundDbDao. The list is cached after the first load and
 * stays cached until resetSounds clears it.
 */
package app.db;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class CategoryEntity {

    public Long id;
    public String name;
    public int sortOrder = 0;

    public CategoryEntity() {
    }

    public CategoryEntity(Long id, String name, int sortOrder) {
        this.id = id;
        this.name = name;
        this.sortOrder = sortOrder;
    }

    /** Used to resolve relations */
    public transient DaoSession __daoSession;

    public List<MixSound> getSounds() {
        if (loadedSounds == null) {
            // When __daoSession is null the entity cannot query, so this call throws instead of
            // returning null.
            if (__daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock. If two threads race, the first one to enter the
            // synchronized block keeps its list and the other thread's result is dropped.
            List<MixSound> loadedSoundsNew = __daoSession.soundDbDao._queryCatDb_Sounds(id);
            synchronized (this) {
                if(loadedSounds == null) {
                    loadedSounds = loadedSoundsNew;
                }
            }
        }
        return loadedSounds;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSounds() {
        loadedSounds = null;
    }

    public List<MixSound> loadedSounds;

}
