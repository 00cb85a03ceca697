/*
 * Sets up one greenDAO session for the whole process when the application starts. A dev open
 * helper opens the SQLite file, its writable handle is wrapped for greenDAO, and a master builds a
 * session that is kept on the instance. Other code reaches the session through the static instance
 * field, which is set only once onCreate has run.
 */
package alvolia.rainsounds.sleepsounds;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import app.sounds.SoundChannel;
import app.db.DaoMaster;
import app.db.DaoSession;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    public static MyApp instance;

    public static List<SoundChannel> daos = new ArrayList<SoundChannel>();
    public DaoSession daoSession;
    public static String databaseName = "SleepSoundsAkn1";
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "SleepSoundsAkn1.db");
        // Opens the file and creates it on first run; this runs on the main thread during startup,
        // before any activity is shown.
        SQLiteDatabase db = helper.getWritableDatabase();
        StandardDatabase database = new StandardDatabase(db);
        DaoMaster daoMaster = new DaoMaster(database);
        // Session with a session-wide identity scope over the master's database and DAO configs
        daoSession = daoMaster.newSession(IdentityScopeType.Session);

    }
}
