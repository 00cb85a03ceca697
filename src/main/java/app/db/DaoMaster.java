/*
 * Wires the greenDAO schema for two tables. The open helper creates the CatDbDao and SoundDbDao
 * tables when a database is first created at schema version 1. The master registers one DaoConfig
 * for each of the two DAO classes. Sessions built by newSession share those configs, and the
 * no-argument form uses a session-scoped identity scope.
 */
package app.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import alvolia.rainsounds.sleepsounds.entities.CatDbDao;
import alvolia.rainsounds.sleepsounds.entities.SoundDbDao;

public class DaoMaster extends AbstractDaoMaster {

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false creates each table without an IF NOT EXISTS guard, which works because
            // onCreate runs only on a fresh database.
            CatDbDao.createTable(db, false);
            SoundDbDao.createTable(db, false);
        }
    }

    /**
     * OpenHelper is abstract, so this subclass is the form that can be instantiated; it adds
     * nothing of its own.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
    }

    public DaoMaster(Database db) {
        // This schema version must match the 1 that OpenHelper passes to the database helper.
        super(db, 1);
        daoConfigMap.put(CatDbDao.class, new DaoConfig(db, CatDbDao.class));
        daoConfigMap.put(SoundDbDao.class, new DaoConfig(db, SoundDbDao.class));
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
