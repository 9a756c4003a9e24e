package com.qualavel.loveyinchuan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualavel.loveyinchuan.api.entity.ApiBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "API_BEAN".
*/
public class ApiBeanDao extends AbstractDao<ApiBean, Void> {

    /**
     * No column is declared as a key, so greenDAO treats the key type as Void.
     */
    public static final String TABLENAME = "API_BEAN";

    /**
     * Properties of entity ApiBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Api_base = new Property(0, String.class, "api_base", false, "API_BASE");
        public final static Property Gov_base = new Property(1, String.class, "gov_base", false, "GOV_BASE");
        public final static Property CurrentTag = new Property(2, String.class, "currentTag", false, "CURRENT_TAG");
        public final static Property GovTag = new Property(3, String.class, "govTag", false, "GOV_TAG");
    }


    public ApiBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ApiBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable TEXT, with no primary key or constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"API_BEAN\" (" + //
                "\"API_BASE\" TEXT," + // 0: api_base
                "\"GOV_BASE\" TEXT," + // 1: gov_base
                "\"CURRENT_TAG\" TEXT," + // 2: currentTag
                "\"GOV_TAG\" TEXT);"); // 3: govTag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"API_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApiBean entity) {
        // The statement is reused between rows, so old bindings are cleared first. A null field is
        // left unbound and is stored as NULL.
        stmt.clearBindings();
 
        String api_base = entity.getApi_base();
        if (api_base != null) {
            // Bind index is the property ordinal plus 1, so API_BASE (ordinal 0) is bound at 1.
            stmt.bindString(1, api_base);
        }
 
        String gov_base = entity.getGov_base();
        if (gov_base != null) {
            stmt.bindString(2, gov_base);
        }
 
        String currentTag = entity.getCurrentTag();
        if (currentTag != null) {
            stmt.bindString(3, currentTag);
        }
 
        String govTag = entity.getGovTag();
        if (govTag != null) {
            stmt.bindString(4, govTag);
        }
    }

    /**
     * This overload for the framework statement must bind the same indices as the
     * DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ApiBean entity) {
        stmt.clearBindings();
 
        String api_base = entity.getApi_base();
        if (api_base != null) {
            stmt.bindString(1, api_base);
        }
 
        String gov_base = entity.getGov_base();
        if (gov_base != null) {
            stmt.bindString(2, gov_base);
        }
 
        String currentTag = entity.getCurrentTag();
        if (currentTag != null) {
            stmt.bindString(3, currentTag);
        }
 
        String govTag = entity.getGovTag();
        if (govTag != null) {
            stmt.bindString(4, govTag);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The entity has no key, so there is never a key to read.
        return null;
    }    

    @Override
    public ApiBean readEntity(Cursor cursor, int offset) {
        // Values are read at offset plus the property ordinal, so column order must match
        // Properties.
        ApiBean entity = new ApiBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // api_base
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gov_base
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // currentTag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // govTag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ApiBean entity, int offset) {
        entity.setApi_base(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGov_base(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrentTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGovTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(ApiBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ApiBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ApiBean entity) {
        // Always false, because the entity carries no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
