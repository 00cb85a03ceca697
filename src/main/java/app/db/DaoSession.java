/*
 * Builds one session's DAOs from the master's shared configs. Each DaoConfig is copied before
 * initIdentityScope so that the identity cache belongs to this session alone. The two DAOs are
 * then created and registered against their entity classes.
 */
package app.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import alvolia.rainsounds.sleepsounds.entities.CatDbDao;
import alvolia.rainsounds.sleepsounds.entities.SoundDbDao;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig catDbDaoConfig;
    public final DaoConfig soundDbDaoConfig;

    public final CatDbDao catDbDao;
    public final SoundDbDao soundDbDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        catDbDaoConfig = new DaoConfig(daoConfigMap.get(CatDbDao.class));
        catDbDaoConfig.initIdentityScope(type);

        soundDbDaoConfig = new DaoConfig(daoConfigMap.get(SoundDbDao.class));
        soundDbDaoConfig.initIdentityScope(type);

        catDbDao = new CatDbDao(catDbDaoConfig, this);
        soundDbDao = new SoundDbDao(soundDbDaoConfig, this);

        // Registration maps each entity class to its DAO, so the session's generic entity methods
        // find the right DAO for CategoryEntity and MixSound.
        registerDao(CategoryEntity.class, catDbDao);
        registerDao(MixSound.class, soundDbDao);
    }

}
