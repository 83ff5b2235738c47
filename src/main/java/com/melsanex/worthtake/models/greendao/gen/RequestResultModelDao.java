/*
 * Maps RequestResultModel objects to rows of the REQUEST_RESULT_MODEL table, keyed by the
 * requestId string. createTable and dropTable manage the table. bindValues writes an entity's
 * three fields into slots 1 to 3 of a statement, and readKey and the readEntity pair turn cursor
 * columns back into a key or an entity starting at offset. Column order must match across the
 * Properties ordinals, the CREATE TABLE statement, the bind indexes and the cursor offsets.
 */
package com.melsanex.worthtake.models.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melsanex.worthtake.models.bean.RequestResultModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

    public class RequestResultModelDao extends AbstractDao<RequestResultModel, String> {

        public static final String TABLENAME = "REQUEST_RESULT_MODEL";

        public static class Properties{
            /**
             * Ordinal 0 with the primary-key flag marks requestId as the key column; requestTime
             * is a primitive long, hence NOT NULL in the table.
             */
            public final static Property RequestId = new Property(0, String.class, "requestId", true, "REQUEST_ID");
            public final static Property RequestResult = new Property(1, String.class, "requestResult", false,
                    "REQUEST_RESULT");
            public final static Property RequestTime = new Property(2, long.class, "requestTime", false,
                    "REQUEST_TIME");
        };


        public RequestResultModelDao(DaoConfig config) {
            super(config);
        }
        
        public RequestResultModelDao(DaoConfig config, DaoSession daoSession) {
            super(config, daoSession);
        }

        /** Creates the underlying database table. */
        public static void createTable(Database db, boolean ifNotExists) {
            // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running
            // it on an existing table does nothing instead of failing.
            String constraint = ifNotExists? "IF NOT EXISTS ": "";
            db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_RESULT_MODEL\" (" + //
                    "\"REQUEST_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: requestId
                    "\"REQUEST_RESULT\" TEXT," + // 1: requestResult
                    "\"REQUEST_TIME\" INTEGER NOT NULL );"); // 2: requestTime
        }

        /** Drops the underlying database table. */
        public static void dropTable(Database db, boolean ifExists) {
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_RESULT_MODEL\"";
            db.execSQL(sql);
        }

        @Override
        protected final void bindValues(DatabaseStatement stmt, RequestResultModel entity) {
            // Clearing first matters because null strings are skipped rather than bound: a reused
            // statement would otherwise keep the previous entity's value in that slot, whereas a
            // cleared slot is written as SQL NULL.
            stmt.clearBindings();
     
            String requestId = entity.getRequestId();
            if (requestId != null) {
                stmt.bindString(1, requestId);
            }
     
            String requestResult = entity.getRequestResult();
            if (requestResult != null) {
                stmt.bindString(2, requestResult);
            }
            // requestTime is always bound, so a time never set is stored as 0.
            stmt.bindLong(3, entity.getRequestTime());
        }

        @Override
        protected final void bindValues(SQLiteStatement stmt, RequestResultModel entity) {
            stmt.clearBindings();
     
            String requestId = entity.getRequestId();
            if (requestId != null) {
                stmt.bindString(1, requestId);
            }
     
            String requestResult = entity.getRequestResult();
            if (requestResult != null) {
                stmt.bindString(2, requestResult);
            }
            stmt.bindLong(3, entity.getRequestTime());
        }

        @Override
        public String readKey(Cursor cursor, int offset) {
            // Returns null when the key column is NULL; offset lets the entity's columns start
            // partway through a wider cursor.
            return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        }    

        /** @inheritdoc */
        @Override
        public RequestResultModel readEntity(Cursor cursor, int offset) {
            // Only the two string columns are checked for NULL; requestTime is read directly
            // because the table declares it NOT NULL.
            RequestResultModel entity = new RequestResultModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // requestId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // requestResult
                cursor.getLong(offset + 2) // requestTime
            );
            return entity;
        }
         
        /** @inheritdoc */
        @Override
        public void readEntity(Cursor cursor, RequestResultModel entity, int offset) {
            // Refills an existing instance in place instead of allocating a new one.
            entity.setRequestId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
            entity.setRequestResult(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setRequestTime(cursor.getLong(offset + 2));
        }
        
        /**
         * The key is the caller-set requestId, not the SQLite row id, so an entity must carry its
         * id before insert.
         */
        @Override
        protected final String updateKeyAfterInsert(RequestResultModel entity, long rowId) {
            return entity.getRequestId();
        }
        
        @Override
        public String getKey(RequestResultModel entity) {
            if(entity != null) {
                return entity.getRequestId();
            } else {
                return null;
            }
        }

        /**
         * An entity whose requestId is null counts as having no key.
         */
        @Override
        public boolean hasKey(RequestResultModel entity) {
            return entity.getRequestId() != null;
        }

        /**
         * Returning true lets update calls write changes back to existing rows.
         */
        @Override
        protected final boolean isEntityUpdateable() {
            return true;
        }
        
    }
