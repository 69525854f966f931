package com.syvolin.remotecontrol.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton around the BindBean DAO. MyApp runs initDbHelp in onCreate; before that
 * only searchByID is safe (it returns null).
 */
public class BindBeanSqlUtil {
    private BindBeanDao mBindBeanDao;
    /**
     * Created eagerly when the class loads; the DAO stays null until initDbHelp.
     */
    private static final BindBeanSqlUtil ourInstance = new BindBeanSqlUtil();

    public static BindBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private BindBeanSqlUtil() {

    }

    public void initDbHelp(Context context) {
        // DevOpenHelper drops every table on a schema upgrade, so raising SCHEMA_VERSION deletes
        // all saved bindings.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "remotecontrol-db", null);
        // Opens the database on the calling thread; a first run also creates the table here.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        DaoSession mDaoSession = mDaoMaster.newSession();
        mBindBeanDao = mDaoSession.getBindBeanDao();
    }

    public void add(BindBean item) {
        // insertOrReplace: a bean that carries its row id (or an existing BIND_ID) replaces that
        // row, so a rename or replaced action is saved over the same binding.
        mBindBeanDao.insertOrReplace(item);
    }

    public void delByID(String bindID) {
        if (bindID == null) {
            bindID = "";
        }
        List<BindBean> list = mBindBeanDao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(bindID)).list();
        // BIND_ID is unique, so the first match is the only one.
        if (list.size() > 0) {
            mBindBeanDao.delete(list.get(0));
        }
    }

    public BindBean searchByID(String bindID) {
        if (bindID == null) {
            return null;
        }
        // Before initDbHelp there is no DAO; the lookup reports no binding instead of failing.
        if (mBindBeanDao == null) {
            return null;
        }
        List<BindBean> list = mBindBeanDao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(bindID)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public List<BindBean> searchList() {
        // Insertion order, ascending _id.
        List<BindBean> list = mBindBeanDao.queryBuilder().orderAsc(BindBeanDao.Properties.Id).build().list();
        // The result is never null for callers; an empty table gives an empty list.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
