package com.qualavel.loveyinchuan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualavel.loveyinchuan.api.entity.JFDictionary;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JFDICTIONARY".
*/
public class JFDictionaryDao extends AbstractDao<JFDictionary, Void> {

    /**
     * The name is quoted in all SQL, so it is matched exactly as written.
     */
    public static final String TABLENAME = "JFDICTIONARY";

    /**
     * Properties of entity JFDictionary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 and 1 must match the bind index minus one and the cursor offsets +0
         * and +1. Reordering the columns means changing all three places together.
         */
        public final static Property Code = new Property(0, String.class, "code", false, "CODE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public JFDictionaryDao(DaoConfig config) {
        super(config);
    }
    
    public JFDictionaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no primary key column. Duplicate rows are allowed, and rows cannot be
        // loaded, updated or deleted by key.
        db.execSQL("CREATE TABLE " + constraint + "\"JFDICTIONARY\" (" + //
                "\"CODE\" TEXT," + // 0: code
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JFDICTIONARY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JFDictionary entity) {
        // The statement is reused across entities. Clearing first makes a null field stay NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * This has the same binding as the DatabaseStatement version above, and the two must be kept
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JFDictionary entity) {
        stmt.clearBindings();
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so there is never a key to read.
        return null;
    }    

    @Override
    public JFDictionary readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. It is non-zero when the entity's
        // columns come after other columns.
        JFDictionary entity = new JFDictionary( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JFDictionary entity, int offset) {
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The SQLite row id returned by insert is discarded, and the entity keeps no key.
     */
    @Override
    protected final Void updateKeyAfterInsert(JFDictionary entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(JFDictionary entity) {
        return null;
    }

    @Override
    public boolean hasKey(JFDictionary entity) {
        // Always false, since the entity carries no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
