/*
 * Maps BindBean objects to rows of the BIND_BEAN SQLite table for greenDAO, which calls these
 * methods on its own while inserting, updating and loading. Column positions are shared by the
 * Properties ordinals, the CREATE TABLE order, the 1-based statement parameters (ordinal plus one)
 * and the cursor reads (offset plus ordinal). All four must change together when a column is added
 * or moved. The _id key starts as null on a new bean, is assigned by SQLite on insert and is
 * copied back into the bean, and from then on it marks the bean as stored.
 */
package com.syvolin.remotecontrol.Bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BIND_BEAN".
*/
public class BindBeanDao extends AbstractDao<BindBean, Long> {

    public static final String TABLENAME = "BIND_BEAN";

    /**
     * Properties of entity BindBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * Ordinals match the column order in createTable, the bind indices minus one and readEntity.
*/
    public static class Properties {
        /**
         * Primary key, stored in the "_id" column; it is null on a bean that has not been inserted
         * yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * BIND_ID is declared UNIQUE in createTable, so an insertOrReplace with an existing bindID
         * overwrites that row instead of adding a second one.
         */
        public final static Property BindID = new Property(1, String.class, "bindID", false, "BIND_ID");
        public final static Property BindName = new Property(2, String.class, "bindName", false, "BIND_NAME");
        public final static Property BindActionType = new Property(3, String.class, "bindActionType", false, "BIND_ACTION_TYPE");
        public final static Property BindActionName = new Property(4, String.class, "bindActionName", false, "BIND_ACTION_NAME");
        public final static Property BindRemark = new Property(5, String.class, "bindRemark", false, "BIND_REMARK");
        public final static Property DetailJson = new Property(6, String.class, "detailJson", false, "DETAIL_JSON");
        /**
         * Primitive int that is always bound; its column is NOT NULL, so a stored row always holds
         * a number.
         */
        public final static Property SortNum = new Property(7, int.class, "sortNum", false, "SORT_NUM");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
    }


    public BindBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession uses, which ties the DAO to its session.
     */
    public BindBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this against an existing table fails, so that case suits
        // only a first create.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out keys above any it has handed out before, so
        // insertion order matches ascending _id.
        db.execSQL("CREATE TABLE " + constraint + "\"BIND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BIND_ID\" TEXT UNIQUE ," + // 1: bindID
                "\"BIND_NAME\" TEXT," + // 2: bindName
                "\"BIND_ACTION_TYPE\" TEXT," + // 3: bindActionType
                "\"BIND_ACTION_NAME\" TEXT," + // 4: bindActionName
                "\"BIND_REMARK\" TEXT," + // 5: bindRemark
                "\"DETAIL_JSON\" TEXT," + // 6: detailJson
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 7: sortNum
                "\"CREATE_TIME\" TEXT);"); // 8: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BindBean entity) {
        // Resets every parameter to NULL. A field that is skipped below because it is null is then
        // written as NULL, not as the value left by the previous entity on the same compiled
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, and SQLite then picks the next key; a set id
            // writes to or replaces that row.
            stmt.bindLong(1, id);
        }
 
        String bindID = entity.getBindID();
        if (bindID != null) {
            stmt.bindString(2, bindID);
        }
 
        String bindName = entity.getBindName();
        if (bindName != null) {
            stmt.bindString(3, bindName);
        }
 
        String bindActionType = entity.getBindActionType();
        if (bindActionType != null) {
            stmt.bindString(4, bindActionType);
        }
 
        String bindActionName = entity.getBindActionName();
        if (bindActionName != null) {
            stmt.bindString(5, bindActionName);
        }
 
        String bindRemark = entity.getBindRemark();
        if (bindRemark != null) {
            stmt.bindString(6, bindRemark);
        }
 
        String detailJson = entity.getDetailJson();
        if (detailJson != null) {
            stmt.bindString(7, detailJson);
        }
        // Bound without a null check because sortNum is an int and cannot be null.
        stmt.bindLong(8, entity.getSortNum());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
    }

    /** Same as the DatabaseStatement overload, for the raw Android statement type. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BindBean entity) {
        // Same column-to-parameter mapping as the DatabaseStatement overload; both must be edited
        // in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bindID = entity.getBindID();
        if (bindID != null) {
            stmt.bindString(2, bindID);
        }
 
        String bindName = entity.getBindName();
        if (bindName != null) {
            stmt.bindString(3, bindName);
        }
 
        String bindActionType = entity.getBindActionType();
        if (bindActionType != null) {
            stmt.bindString(4, bindActionType);
        }
 
        String bindActionName = entity.getBindActionName();
        if (bindActionName != null) {
            stmt.bindString(5, bindActionName);
        }
 
        String bindRemark = entity.getBindRemark();
        if (bindRemark != null) {
            stmt.bindString(6, bindRemark);
        }
 
        String detailJson = entity.getDetailJson();
        if (detailJson != null) {
            stmt.bindString(7, detailJson);
        }
        stmt.bindLong(8, entity.getSortNum());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor, which is nonzero
        // when its columns follow others in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BindBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 8 from offset. For example, with offset 0, cursor
        // column 6 becomes detailJson.
        BindBean entity = new BindBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bindID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bindName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bindActionType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bindActionName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bindRemark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // detailJson
            cursor.getInt(offset + 7), // sortNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BindBean entity, int offset) {
        // Refills an existing bean in place with the same mapping as the constructor form above,
        // for example when a loaded entity is refreshed from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBindID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBindName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBindActionType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBindActionName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBindRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDetailJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSortNum(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BindBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY the insert's rowId is the _id, so the bean learns its new
        // key. The first insert into an empty table gives 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BindBean entity) {
        // A null entity has no key rather than causing an error.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(BindBean entity) {
        // Only the id counts. A bean with a bindID but no id is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
