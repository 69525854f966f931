/*
 * Maps NoteBean objects to rows of the NOTE_BEAN table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema. The base class calls bindValues to copy an entity's six fields
 * into statement slots 1 to 6 for inserts and updates, and calls readEntity or readKey to turn a
 * cursor row back into an entity. After an insert, updateKeyAfterInsert writes the new row id into
 * the entity. Column order must agree across Properties, the CREATE TABLE text, the bind slots and
 * the cursor offsets, because each step addresses columns by position.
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
 * DAO for table "NOTE_BEAN".
*/
public class NoteBeanDao extends AbstractDao<NoteBean, Long> {

    public static final String TABLENAME = "NOTE_BEAN";

    /**
     * Properties of entity NoteBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinals 0 to 5 give each column's position: the bind slot is the ordinal plus 1, and
         * the cursor index is offset plus the ordinal. Id is the primary key and maps to the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * NOTE_ID is declared UNIQUE in createTable, so inserting a second row with the same value
         * conflicts; insertOrReplace resolves that by replacing the old row.
         */
        public final static Property NoteID = new Property(1, String.class, "noteID", false, "NOTE_ID");
        public final static Property NoteText = new Property(2, String.class, "noteText", false, "NOTE_TEXT");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property ImgPath = new Property(4, String.class, "imgPath", false, "IMG_PATH");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
    }


    public NoteBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NoteBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an AUTOINCREMENT integer key, so SQLite assigns it when the bound id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTE_ID\" TEXT UNIQUE ," + // 1: noteID
                "\"NOTE_TEXT\" TEXT," + // 2: noteText
                "\"TYPE\" TEXT," + // 3: type
                "\"IMG_PATH\" TEXT," + // 4: imgPath
                "\"TIME\" TEXT);"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NoteBean entity) {
        // Clears earlier bindings so that a null field, which is skipped below, binds as NULL
        // instead of keeping a value from an entity previously bound to the same statement.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so the database generates the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String noteID = entity.getNoteID();
        if (noteID != null) {
            stmt.bindString(2, noteID);
        }
 
        String noteText = entity.getNoteText();
        if (noteText != null) {
            stmt.bindString(3, noteText);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(5, imgPath);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
    }

    /**
     * Uses the same slot layout as the DatabaseStatement overload; when columns change, both
     * overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NoteBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String noteID = entity.getNoteID();
        if (noteID != null) {
            stmt.bindString(2, noteID);
        }
 
        String noteText = entity.getNoteText();
        if (noteText != null) {
            stmt.bindString(3, noteText);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(5, imgPath);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's part of the row; a NULL column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NoteBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column: with offset 0, id is read from
        // column 0 and time from column 5. Each NULL column becomes a null field.
        NoteBean entity = new NoteBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // noteID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // noteText
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoteBean entity, int offset) {
        // Refills an existing entity in place, using the same column layout as the overload that
        // builds a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNoteID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNoteText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NoteBean entity, long rowId) {
        // Copies the row id returned by the insert into the entity, so later update or delete
        // calls can find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NoteBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NoteBean entity) {
        // True once an id is set, for example by updateKeyAfterInsert or by reading the row from
        // the cursor.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class update existing rows by key.
        return true;
    }
    
}
