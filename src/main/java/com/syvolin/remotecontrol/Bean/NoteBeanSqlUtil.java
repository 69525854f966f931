/*
 * Single shared entry point for storing and finding NoteBean rows. initDbHelp must be called
 * first: it opens the writable database and keeps the NoteBeanDao that every other method uses.
 * Until then only searchByID checks for the missing DAO, and it returns null. Lookups and deletes
 * by note id use the NOTE_ID column and take the first match.
 */
package com.syvolin.remotecontrol.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class NoteBeanSqlUtil {
    private NoteBeanDao mNoteBeanDao;
    /**
     * Created eagerly when the class loads; the DAO is set later by initDbHelp.
     */
    private static final NoteBeanSqlUtil ourInstance = new NoteBeanSqlUtil();

    public static NoteBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private NoteBeanSqlUtil() {

    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "DNvoice_app-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        DaoSession mDaoSession = mDaoMaster.newSession();
        mNoteBeanDao = mDaoSession.getNoteBeanDao();
    }

    public void add(NoteBean item) {
        // Inserts the note, or replaces a row that already has the same _id or NOTE_ID.
        mNoteBeanDao.insertOrReplace(item);
    }

    public void addList(List<NoteBean> item) {
        // Writes the whole list in one transaction.
        mNoteBeanDao.insertOrReplaceInTx(item);
    }

    public void update(NoteBean item) {
        // Matches the row by id, so the note must already carry one.
        mNoteBeanDao.update(item);
    }

    /**
     * Same operation as addList, except that exceptions are printed and reported as a false
     * result; true means the notes were saved.
     */
    public boolean updateAll(List<NoteBean> item) {
        try {
            mNoteBeanDao.insertOrReplaceInTx(item);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void delByID(String hwID) {
        // Null becomes an empty string so the equality query gets a non-null argument. Because
        // NOTE_ID is unique, at most one row matches.
        if (hwID == null) {
            hwID = "";
        }
        List<NoteBean> list = mNoteBeanDao.queryBuilder().where(NoteBeanDao.Properties.NoteID.eq(hwID)).list();
        if (list.size() > 0) {
            mNoteBeanDao.delete(list.get(0));
        }
    }

    public void delAll() {
        try {
            // Loads every row, then deletes them all in one transaction; errors are printed and
            // otherwise ignored.
            Query<NoteBean> query = mNoteBeanDao.queryBuilder().build();
            List<NoteBean> list = query.list();
            mNoteBeanDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NoteBean searchByID(String hwID) {
        if (hwID == null) {
            return null;
        }
        if (mNoteBeanDao == null) {
            return null;
        }
        List<NoteBean> list = mNoteBeanDao.queryBuilder().where(NoteBeanDao.Properties.NoteID.eq(hwID)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public List<NoteBean> searchAll() {
        // Rows are ordered by ascending _id; an empty table gives an empty list.
        List<NoteBean> list = mNoteBeanDao.queryBuilder().orderAsc(NoteBeanDao.Properties.Id).build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
