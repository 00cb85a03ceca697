/*
 * Maps CategoryEntity objects to rows of the CAT_DB table for greenDAO. The static methods create
 * and drop the table, the two bindValues methods write an entity's id, name and sortOrder into
 * statement slots 1 to 3, and the readEntity methods read them back from cursor columns starting
 * at an offset. The entity's name goes to the TITLE column and its sortOrder goes to ACTIVE.
 * Column order in Properties, createTable, the bind indexes and the cursor offsets must stay in
 * step. Entities attached through this DAO receive the session.
 */
package alvolia.rainsounds.sleepsounds.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.CategoryEntity;
import app.db.DaoSession;

public class CatDbDao extends AbstractDao<CategoryEntity, Long> {

    public static final String TABLENAME = "CAT_DB";

    public static class Properties {
        /**
         * The arguments are the ordinal, the Java type, the property name, the primary-key flag
         * and the column name, and each ordinal matches its cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Active = new Property(2, int.class, "active", false, "ACTIVE");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then hands null to entities.
     */
    public DaoSession daoSession;


    public CatDbDao(DaoConfig config) {
        super(config);
    }
    
    public CatDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement becomes CREATE TABLE IF NOT EXISTS "CAT_DB",
        // so running it on an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ACTIVE\" INTEGER NOT NULL );"); // 2: active
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAT_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CategoryEntity entity) {
        // The statement is reused, so old bindings are cleared first; a null id or name leaves its
        // slot unbound, which SQLite stores as NULL, and a NULL INTEGER PRIMARY KEY receives a new
        // rowid.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.name;
        if (title != null) {
            stmt.bindString(2, title);
        }
        // Always bound because ACTIVE is declared NOT NULL.
        stmt.bindLong(3, entity.sortOrder);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, CategoryEntity entity) {
        // Same binding as the overload above, written for the platform statement type.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.name;
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.sortOrder);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the row start part-way through a wider cursor; with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CategoryEntity readEntity(Cursor cursor, int offset) {
        // ACTIVE is read without a null check because the table declares it NOT NULL.
        CategoryEntity entity = new CategoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2) // active
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategoryEntity entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.sortOrder = cursor.getInt(offset + 2);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(CategoryEntity entity, long rowId) {
        // Copies the rowid from the insert into the entity, so its key matches the stored row.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CategoryEntity entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CategoryEntity entity) {
        // Unlike getKey, this does not check for a null entity.
        return entity.id != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void attachEntity(CategoryEntity entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, then gives it the session.
        entity.__daoSession = daoSession;
    }
 }
