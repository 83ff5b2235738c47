/*
 * Checks the greenDAO schema, opened through DevOpenHelper, against the lookups the screens make.
 * Each test opens a writable database and a fresh session, then writes rows through a DAO. It
 * clears the session's identity cache so that later reads come from the stored rows. Then it
 * asserts what the queries return.
 */
package com.melsanex.worthtake.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.melsanex.worthtake.models.bean.GeTuiTouChuanMessageModel;
import com.melsanex.worthtake.models.bean.UserInfoModel;
import com.melsanex.worthtake.models.greendao.gen.DaoMaster;
import com.melsanex.worthtake.models.greendao.gen.DaoSession;
import com.melsanex.worthtake.models.greendao.gen.GeTuiTouChuanMessageModelDao;
import com.melsanex.worthtake.models.greendao.gen.UserInfoModelDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local schema as MyApplication opens it, and the queries the screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class DaoSchemaTest {
    /**
     * Session over the database opened before each test; it is cleared mid-test to force reads
     * from the tables.
     */
    private DaoSession session;

    @Before
    public void open() {
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "atmandb", null)
                .getWritableDatabase();
        session = new DaoMaster(db).newSession();
    }

    @Test
    public void loggedInUserIsFoundByUserIdAndReplacedOnNextLogin() {
        UserInfoModelDao dao = session.getUserInfoModelDao();
        // Two writes under userId 7: the assertions below need the second write (md5b, time 2) to
        // replace the first rather than add a row.
        dao.insertOrReplace(new UserInfoModel("7", "13800000000", "md5a", "13800000000", 1L));
        dao.insertOrReplace(new UserInfoModel("7", "13800000000", "md5b", "13800000000", 2L));
        dao.insertOrReplace(new UserInfoModel("8", "13900000000", "md5c", "13900000000", 3L));
        // Drops cached entities so the query reads stored rows, not the objects just inserted.
        session.clear();

        UserInfoModel row = dao.queryBuilder().where(UserInfoModelDao.Properties.UserId.eq("7")).build().unique();
        assertEquals("md5b", row.getPassWord());
        assertEquals(2L, row.getRequestTime());
        // An unknown userId gives null from unique() rather than an error.
        assertNull(dao.queryBuilder().where(UserInfoModelDao.Properties.UserId.eq("9")).build().unique());
        dao.deleteAll();
        assertEquals(0, dao.count());
    }

    @Test
    public void unreadMessagesAreCountedPerUserWhetherTheIdIsANumberOrText() {
        GeTuiTouChuanMessageModelDao dao = session.getGeTuiTouChuanMessageModelDao();
        // Three messages: user 7 has one unread (time 100) and one read (time 200); user 8 has one
        // unread (time 300).
        dao.insert(new GeTuiTouChuanMessageModel("m1", 7L, 100L, false, "{\"type\":1}"));
        dao.insert(new GeTuiTouChuanMessageModel("m2", 7L, 200L, true, "{\"type\":2}"));
        dao.insert(new GeTuiTouChuanMessageModel("m3", 8L, 300L, false, "{\"type\":1}"));

        // MainActivity: unread of the user, with a long id
        assertEquals(1, dao.queryBuilder().where(GeTuiTouChuanMessageModelDao.Properties.UserId.eq(7L),
                GeTuiTouChuanMessageModelDao.Properties.IsRead.eq(false)).build().list().size());
        // MessageFragment: the same user's messages, newest first, with a String id
        assertEquals("m2", dao.queryBuilder().where(GeTuiTouChuanMessageModelDao.Properties.UserId.eq("7"))
                .orderDesc(GeTuiTouChuanMessageModelDao.Properties.Time).build().list().get(0).getMessageId());

        GeTuiTouChuanMessageModel read = dao.queryBuilder()
                .where(GeTuiTouChuanMessageModelDao.Properties.MessageId.eq("m1")).build().unique();
        // Marking m1 read and writing it back leaves user 7 with no unread messages, counted again
        // after the cache is cleared.
        read.setIsRead(true);
        dao.update(read);
        session.clear();
        assertEquals(0, dao.queryBuilder().where(GeTuiTouChuanMessageModelDao.Properties.UserId.eq(7L),
                GeTuiTouChuanMessageModelDao.Properties.IsRead.eq(false)).build().list().size());
    }
}
