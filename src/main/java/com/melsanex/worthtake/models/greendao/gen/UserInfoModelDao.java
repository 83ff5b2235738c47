/*
 * Lets greenDAO store and load UserInfoModel rows. DaoMaster creates and drops the table through
 * the static methods, the two bindValues forms write an entity's five fields into a statement, and
 * readEntity rebuilds an entity from a cursor row that starts at a given offset. The four text
 * columns may hold NULL, while USER_ID and REQUEST_TIME are NOT NULL, and the column order must
 * match in the table, the binds and the reads.
 */
package com.melsanex.worthtake.models.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melsanex.worthtake.models.bean.UserInfoModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

    /**
     * Maps UserInfoModel to USER_INFO_MODEL, keyed by the string userId.
     */
    public class UserInfoModelDao extends AbstractDao<UserInfoModel, String> {

        public static final String TABLENAME = "USER_INFO_MODEL";

        public static class Properties{
            /**
             * The ordinals 0 to 4 are the column offsets read by readKey and readEntity. Bind
             * indexes are these ordinals plus one.
             */
            public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
            public final static Property Name = new Property(1, String.class, "name", false, "NAME");
            public final static Property PassWord = new Property(2, String.class, "passWord", false, "PASS_WORD");
            public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
            public final static Property RequestTime = new Property(4, long.class, "requestTime", false,
                    "REQUEST_TIME");
        };


        public UserInfoModelDao(DaoConfig config) {
            super(config);
        }

        public UserInfoModelDao(DaoConfig config, DaoSession daoSession) {
            super(config, daoSession);
        }

        /** Creates the underlying database table. */
        public static void createTable(Database db, boolean ifNotExists) {
            // IF NOT EXISTS lets a repeated call pass when the table is already there; without it
            // a second create fails.
            String constraint = ifNotExists? "IF NOT EXISTS ": "";
            db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_MODEL\" (" + //
                    "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                    "\"NAME\" TEXT," + // 1: name
                    "\"PASS_WORD\" TEXT," + // 2: passWord
                    "\"USERNAME\" TEXT," + // 3: username
                    "\"REQUEST_TIME\" INTEGER NOT NULL );"); // 4: requestTime
        }

        /** Drops the underlying database table. */
        public static void dropTable(Database db, boolean ifExists) {
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_MODEL\"";
            db.execSQL(sql);
        }

        @Override
        protected final void bindValues(DatabaseStatement stmt, UserInfoModel entity) {
            // Clearing first matters because the helper skips null values: a skipped index stays
            // NULL instead of keeping the previous entity's value.
            stmt.clearBindings();
            // Each bind index is the column ordinal plus one, e.g. name at ordinal 1 binds to
            // index 2.
            bindString(stmt, 1, entity.getUserId());
            bindString(stmt, 2, entity.getName());
            bindString(stmt, 3, entity.getPassWord());
            bindString(stmt, 4, entity.getUsername());
            stmt.bindLong(5, entity.getRequestTime());
        }

        /**
         * Same binding as the DatabaseStatement version. Any column change must be made in both.
         */
        @Override
        protected final void bindValues(SQLiteStatement stmt, UserInfoModel entity) {
            stmt.clearBindings();
            // Same order as the other form, so texts[i] binds to i + 1: userId 1, name 2, passWord
            // 3, username 4, and requestTime then takes 5.
            String[] texts = {entity.getUserId(), entity.getName(), entity.getPassWord(), entity.getUsername()};
            for (int i = 0; i < texts.length; i++) {
                if (texts[i] != null) {
                    stmt.bindString(i + 1, texts[i]);
                }
            }
            // requestTime is a primitive, so it is always bound and always meets REQUEST_TIME's
            // NOT NULL.
            stmt.bindLong(5, entity.getRequestTime());
        }

        /**
         * Null values are left unbound and so stay NULL after clearBindings; a null userId then
         * fails the NOT NULL primary key on insert.
         */
        private static void bindString(DatabaseStatement stmt, int index, String value) {
            if (value != null) {
                stmt.bindString(index, value);
            }
        }

        @Override
        public String readKey(Cursor cursor, int offset) {
            return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        }

        /** @inheritdoc */
        @Override
        public UserInfoModel readEntity(Cursor cursor, int offset) {
            UserInfoModel entity = new UserInfoModel();
            readEntity(cursor, entity, offset);
            return entity;
        }

        /** @inheritdoc */
        @Override
        public void readEntity(Cursor cursor, UserInfoModel entity, int offset) {
            // Each text column is checked with isNull, so a NULL comes back as a Java null.
            entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
            entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setPassWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
            // REQUEST_TIME is NOT NULL, so getLong reads it without a null check.
            entity.setRequestTime(cursor.getLong(offset + 4));
        }

        @Override
        protected final String updateKeyAfterInsert(UserInfoModel entity, long rowId) {
            // The key is the server's user id, so the SQLite rowId is ignored.
            return entity.getUserId();
        }

        @Override
        public String getKey(UserInfoModel entity) {
            // A null entity gives a null key instead of an exception.
            return entity != null ? entity.getUserId() : null;
        }

        @Override
        public boolean hasKey(UserInfoModel entity) {
            // A null userId means the entity has no key.
            return entity.getUserId() != null;
        }

        @Override
        protected final boolean isEntityUpdateable() {
            return true;
        }

    }
