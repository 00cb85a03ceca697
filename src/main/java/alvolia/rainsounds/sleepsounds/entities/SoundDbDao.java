/*
 * Maps MixSound objects to rows of SOUND_DB for greenDAO, with the same bind, read and key hooks
 * as the category DAO, plus a lookup of every sound whose CAT_ID equals a given category id. Each
 * row stores catId in CAT_ID and volume in VOLUMN, both required, and sound as optional text. The
 * lookup builds one parameterised query lazily under the DAO's lock, then gives each calling
 * thread its own instance, so callers on different threads do not share parameter state.
 */
package alvolia.rainsounds.sleepsounds.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.db.DaoSession;
import app.db.MixSound;

import java.util.List;

public class SoundDbDao extends AbstractDao<MixSound, Long> {

    public static final String TABLENAME = "SOUND_DB";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as Long, but the column is NOT NULL and is always bound and read as a plain
         * long.
         */
        public final static Property Cat_id = new Property(1, Long.class, "cat_id", false, "CAT_ID");
        public final static Property Sound = new Property(2, String.class, "sound", false, "SOUND");
        public final static Property Volumn = new Property(3, int.class, "volumn", false, "VOLUMN");
    }

    /**
     * Null until the first call to _queryCatDb_Sounds; after that it is built once and reused.
     */
    public Query<MixSound> catDb_SoundsQuery;

    public SoundDbDao(DaoConfig config) {
        super(config);
    }
    
    public SoundDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CAT_ID has no foreign-key constraint, so the link to a category exists only through the
        // lookup query.
        db.execSQL("CREATE TABLE " + constraint + "\"SOUND_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CAT_ID\" INTEGER NOT NULL ," + // 1: cat_id
                "\"SOUND\" TEXT," + // 2: sound
                "\"VOLUMN\" INTEGER NOT NULL );"); // 3: volumn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOUND_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MixSound entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // catId is always bound because CAT_ID is NOT NULL; volume is always bound below for the
        // same reason.
        stmt.bindLong(2, entity.catId);
 
        String sound = entity.sound;
        if (sound != null) {
            stmt.bindString(3, sound);
        }
        stmt.bindLong(4, entity.volume);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MixSound entity) {
        // Same binding as the overload above, written for the platform statement type.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.catId);
 
        String sound = entity.sound;
        if (sound != null) {
            stmt.bindString(3, sound);
        }
        stmt.bindLong(4, entity.volume);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MixSound readEntity(Cursor cursor, int offset) {
        // cat_id and volumn are read without null checks because both columns are NOT NULL.
        MixSound entity = new MixSound( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cat_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sound
            cursor.getInt(offset + 3) // volumn
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MixSound entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.catId = cursor.getLong(offset + 1);
        // sound is assigned through its setter, while the other fields are written directly.
        entity.setSound(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.volume = cursor.getInt(offset + 3);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MixSound entity, long rowId) {
        // The rowid that SQLite assigns becomes the entity's id, so later updates target that row.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MixSound entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MixSound entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.id != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "sounds" to-many relationship of CategoryEntity. */
    public List<MixSound> _queryCatDb_Sounds(Long cat_id) {
        // The lock keeps two threads from both building the query on the first call.
        synchronized (this) {
            if (catDb_SoundsQuery == null) {
                QueryBuilder<MixSound> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, and the real category id is set on each
                // call.
                queryBuilder.where(Properties.Cat_id.eq(null));
                catDb_SoundsQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the shared query; the id replaces its parameter.
        Query<MixSound> query = catDb_SoundsQuery.forCurrentThread();
        // For example, passing 5 runs the query with CAT_ID equal to 5 on this thread's copy,
        // leaving other threads' copies untouched.
        query.setParameter(0, cat_id);
        // Runs the query and turns each row into a MixSound through readEntity.
        return query.list();
    }

}
