/*
 * Converts GeTuiTouChuanMessageModel objects to and from table rows for greenDAO. DaoMaster's
 * createAllTables and dropAllTables call createTable and dropTable. bindValues fills insert and
 * update statements from an entity, and readEntity and readKey read a row back from a cursor at a
 * given column offset. The CREATE TABLE column order, the Properties ordinals, the bind indexes
 * and the cursor offsets all describe the same five columns and must change together.
 */
package com.melsanex.worthtake.models.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

    /**
     * Maps GeTuiTouChuanMessageModel to GE_TUI_TOU_CHUAN_MESSAGE_MODEL, keyed by the string
     * messageId. USER_ID is an INTEGER column, so a query may compare it with a number or with
     * its text.
     */
    public class GeTuiTouChuanMessageModelDao extends AbstractDao<GeTuiTouChuanMessageModel, String> {

        public static final String TABLENAME = "GE_TUI_TOU_CHUAN_MESSAGE_MODEL";

        public static class Properties{
            /** The ordinals 0 to 4 are the column offsets; bind indexes are these plus one. */
            public final static Property MessageId = new Property(0, String.class, "messageId", true, "MESSAGE_ID");
            public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
            public final static Property Time = new Property(2, long.class, "time", false, "TIME");
            public final static Property IsRead = new Property(3, boolean.class, "isRead", false, "IS_READ");
            public final static Property Data = new Property(4, String.class, "data", false, "DATA");
        };


        public GeTuiTouChuanMessageModelDao(DaoConfig config) {
            super(config);
        }

        public GeTuiTouChuanMessageModelDao(DaoConfig config, DaoSession daoSession) {
            super(config, daoSession);
        }

        /** Creates the underlying database table. */
        public static void createTable(Database db, boolean ifNotExists) {
            // With ifNotExists true, an existing table is left as it is instead of making the
            // statement fail; DaoMaster's onCreate passes false.
            String constraint = ifNotExists? "IF NOT EXISTS ": "";
            db.execSQL("CREATE TABLE " + constraint + "\"GE_TUI_TOU_CHUAN_MESSAGE_MODEL\" (" + //
                    "\"MESSAGE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: messageId
                    "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                    "\"TIME\" INTEGER NOT NULL ," + // 2: time
                    "\"IS_READ\" INTEGER NOT NULL ," + // 3: isRead
                    "\"DATA\" TEXT);"); // 4: data
        }

        /** Drops the underlying database table. */
        public static void dropTable(Database db, boolean ifExists) {
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GE_TUI_TOU_CHUAN_MESSAGE_MODEL\"";
            db.execSQL(sql);
        }

        @Override
        protected final void bindValues(DatabaseStatement stmt, GeTuiTouChuanMessageModel entity) {
            // After clearBindings every parameter is NULL, so a null messageId or data is stored
            // as NULL; a null messageId then fails the NOT NULL primary key on insert.
            stmt.clearBindings();
            if (entity.getMessageId() != null) {
                stmt.bindString(1, entity.getMessageId());
            }
            stmt.bindLong(2, entity.getUserId());
            stmt.bindLong(3, entity.getTime());
            // The boolean is stored as 1 or 0, and readEntity turns it back with != 0.
            stmt.bindLong(4, entity.getIsRead() ? 1L : 0L);
            if (entity.getData() != null) {
                stmt.bindString(5, entity.getData());
            }
        }

        /**
         * Same binding as the DatabaseStatement version. Any column change must be made in both.
         */
        @Override
        protected final void bindValues(SQLiteStatement stmt, GeTuiTouChuanMessageModel entity) {
            stmt.clearBindings();
            if (entity.getMessageId() != null) {
                stmt.bindString(1, entity.getMessageId());
            }
            stmt.bindLong(2, entity.getUserId());
            stmt.bindLong(3, entity.getTime());
            stmt.bindLong(4, entity.getIsRead() ? 1L : 0L);
            if (entity.getData() != null) {
                stmt.bindString(5, entity.getData());
            }
        }

        @Override
        public String readKey(Cursor cursor, int offset) {
            // The key sits at offset + 0, the same position readEntity reads messageId from.
            return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        }

        /** @inheritdoc */
        @Override
        public GeTuiTouChuanMessageModel readEntity(Cursor cursor, int offset) {
            GeTuiTouChuanMessageModel entity = new GeTuiTouChuanMessageModel();
            // Fills a fresh entity through the three-argument form, so both reads share one column
            // mapping.
            readEntity(cursor, entity, offset);
            return entity;
        }

        /** @inheritdoc */
        @Override
        public void readEntity(Cursor cursor, GeTuiTouChuanMessageModel entity, int offset) {
            entity.setMessageId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
            // USER_ID, TIME and IS_READ are NOT NULL columns, so they are read without an isNull
            // check, while the text columns are checked.
            entity.setUserId(cursor.getLong(offset + 1));
            entity.setTime(cursor.getLong(offset + 2));
            entity.setIsRead(cursor.getShort(offset + 3) != 0);
            entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        }

        @Override
        protected final String updateKeyAfterInsert(GeTuiTouChuanMessageModel entity, long rowId) {
            // The primary key is the text messageId, so the SQLite rowId is not used as the key.
            return entity.getMessageId();
        }

        @Override
        public String getKey(GeTuiTouChuanMessageModel entity) {
            return entity != null ? entity.getMessageId() : null;
        }

        @Override
        public boolean hasKey(GeTuiTouChuanMessageModel entity) {
            // A null messageId means the entity has no key.
            return entity.getMessageId() != null;
        }

        @Override
        protected final boolean isEntityUpdateable() {
            return true;
        }

    }
