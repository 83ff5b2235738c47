/*
 * Holds one DAO for each of three entity types on a single database and ties each DAO to its
 * entity class. The constructor clones each DAO's config from the supplied map and gives the clone
 * an identity scope of the requested type. It then builds the DAO on that config and registers it,
 * so lookups by entity class reach the right DAO. clear empties the three identity scopes,
 * dropping cached entity objects without touching stored rows.
 */
package com.melsanex.worthtake.models.greendao.gen;

import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.bean.RequestResultModel;
import com.melsanex.worthtake.models.bean.UserInfoModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

    public class DaoSession extends AbstractDaoSession {

        private final DaoConfig geTuiTouChuanMessageModelDaoConfig;
        private final DaoConfig requestResultModelDaoConfig;
        private final DaoConfig userInfoModelDaoConfig;

        private final GeTuiTouChuanMessageModelDao geTuiTouChuanMessageModelDao;
        private final RequestResultModelDao requestResultModelDao;
        private final UserInfoModelDao userInfoModelDao;

        public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                daoConfigMap) {
            super(db);

            // Cloning gives this session its own config and identity scope, so sessions built from
            // one map do not share cached entities; the map must hold all three DAO classes, or
            // get returns null and clone throws.
            geTuiTouChuanMessageModelDaoConfig = daoConfigMap.get(GeTuiTouChuanMessageModelDao.class).clone();
            geTuiTouChuanMessageModelDaoConfig.initIdentityScope(type);

            requestResultModelDaoConfig = daoConfigMap.get(RequestResultModelDao.class).clone();
            requestResultModelDaoConfig.initIdentityScope(type);

            userInfoModelDaoConfig = daoConfigMap.get(UserInfoModelDao.class).clone();
            userInfoModelDaoConfig.initIdentityScope(type);

            geTuiTouChuanMessageModelDao = new GeTuiTouChuanMessageModelDao(geTuiTouChuanMessageModelDaoConfig, this);
            requestResultModelDao = new RequestResultModelDao(requestResultModelDaoConfig, this);
            userInfoModelDao = new UserInfoModelDao(userInfoModelDaoConfig, this);

            // Registration maps each entity class to its DAO, which AbstractDaoSession's generic
            // insert, load and delete methods use to find it.
            registerDao(GeTuiTouChuanMessageModel.class, geTuiTouChuanMessageModelDao);
            registerDao(RequestResultModel.class, requestResultModelDao);
            registerDao(UserInfoModel.class, userInfoModelDao);
        }
        
        /**
         * Only forgets cached entity objects; later loads build them again from the database.
         */
        public void clear() {
            geTuiTouChuanMessageModelDaoConfig.clearIdentityScope();
            requestResultModelDaoConfig.clearIdentityScope();
            userInfoModelDaoConfig.clearIdentityScope();
        }

        public GeTuiTouChuanMessageModelDao getGeTuiTouChuanMessageModelDao() {
            return geTuiTouChuanMessageModelDao;
        }

        public RequestResultModelDao getRequestResultModelDao() {
            return requestResultModelDao;
        }

        public UserInfoModelDao getUserInfoModelDao() {
            return userInfoModelDao;
        }

    }
