/*
 * Holds the single BindBeanDao for one session. It clones the master's config so that this session
 * keeps its own identity scope of loaded beans, and it registers the DAO under BindBean.class for
 * the session's generic entity calls.
 */
package com.syvolin.remotecontrol.Bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bindBeanDaoConfig;

    private final BindBeanDao bindBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A clone, so sessions from the same DaoMaster do not share one identity scope.
        bindBeanDaoConfig = daoConfigMap.get(BindBeanDao.class).clone();
        bindBeanDaoConfig.initIdentityScope(type);

        bindBeanDao = new BindBeanDao(bindBeanDaoConfig, this);

        registerDao(BindBean.class, bindBeanDao);
    }
    
    public void clear() {
        // Empties the cache of loaded beans; later loads read fresh rows from the database.
        bindBeanDaoConfig.clearIdentityScope();
    }

    public BindBeanDao getBindBeanDao() {
        return bindBeanDao;
    }

}
