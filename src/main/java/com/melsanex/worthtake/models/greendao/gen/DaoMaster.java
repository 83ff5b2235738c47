package com.melsanex.worthtake.models.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

    /**
     * Owns the schema of the three tables and registers their DAO classes, so that every
     * DaoSession it opens finds a config for each of them.
     */
    public class DaoMaster extends AbstractDaoMaster {
        public static final int SCHEMA_VERSION = 1;

        /** Creates the tables of all three DAOs. */
        public static void createAllTables(Database db, boolean ifNotExists) {
            GeTuiTouChuanMessageModelDao.createTable(db, ifNotExists);
            RequestResultModelDao.createTable(db, ifNotExists);
            UserInfoModelDao.createTable(db, ifNotExists);
        }

        /** Drops the tables of all three DAOs. */
        public static void dropAllTables(Database db, boolean ifExists) {
            GeTuiTouChuanMessageModelDao.dropTable(db, ifExists);
            RequestResultModelDao.dropTable(db, ifExists);
            UserInfoModelDao.dropTable(db, ifExists);
        }

        public DaoMaster(SQLiteDatabase db) {
            this(new StandardDatabase(db));
        }

        public DaoMaster(Database db) {
            super(db, SCHEMA_VERSION);
            registerDaoClass(GeTuiTouChuanMessageModelDao.class);
            registerDaoClass(RequestResultModelDao.class);
            registerDaoClass(UserInfoModelDao.class);
        }

        public DaoSession newSession() {
            return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        }

        public DaoSession newSession(IdentityScopeType type) {
            return new DaoSession(db, type, daoConfigMap);
        }

        /** Creates the schema when the database is first made. */
        public static abstract class OpenHelper extends DatabaseOpenHelper {
            public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
                super(context, name, factory, SCHEMA_VERSION);
            }

            @Override
            public void onCreate(Database db) {
                createAllTables(db, false);
            }
        }

        /** For development: an upgrade drops every table and creates them anew. */
        public static class DevOpenHelper extends OpenHelper {
            public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
                super(context, name, factory);
            }

            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
                dropAllTables(db, true);
                onCreate(db);
            }
        }
    }
