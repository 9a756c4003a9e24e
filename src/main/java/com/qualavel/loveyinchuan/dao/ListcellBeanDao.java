/*
 * Maps ListcellBean objects to rows of a keyless SQLite table through greenDAO, with nine nullable
 * text columns and one required real column for distance. createTable and dropTable manage the
 * table, the two bindValues overloads write an entity's fields into a statement, and the
 * readEntity pair turns a cursor row back into an object. All of them share one column order: a
 * property's ordinal is its cursor offset, and its statement bind index is that ordinal plus one.
 * With Void as the key type, every key method returns null or false, so rows carry no key this DAO
 * can report.
 */
package com.qualavel.loveyinchuan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualavel.loveyinchuan.api.entity.ListcellBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LISTCELL_BEAN".
*/
public class ListcellBeanDao extends AbstractDao<ListcellBean, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LISTCELL_BEAN";

    /**
     * Properties of entity ListcellBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal must equal the column's position in createTable and readEntity, and the
         * column name must match the quoted name there, e.g. CELL_ID has ordinal 7 and column
         * CELL__ID.
         */
        public final static Property REGION_ID = new Property(0, String.class, "REGION_ID", false, "REGION__ID");
        public final static Property CELL_SHORT = new Property(1, String.class, "CELL_SHORT", false, "CELL__SHORT");
        /**
         * DISTANCE is the only primitive property, which is why its column is REAL NOT NULL and
         * why it is bound and read without a null check.
         */
        public final static Property DISTANCE = new Property(2, double.class, "DISTANCE", false, "DISTANCE");
        public final static Property PROPERTY_COM_M_ID = new Property(3, String.class, "PROPERTY_COM_M_ID", false, "PROPERTY__COM__M__ID");
        public final static Property ADDRESS = new Property(4, String.class, "ADDRESS", false, "ADDRESS");
        public final static Property LONGITUDE = new Property(5, String.class, "LONGITUDE", false, "LONGITUDE");
        public final static Property CELL_INFO = new Property(6, String.class, "CELL_INFO", false, "CELL__INFO");
        public final static Property CELL_ID = new Property(7, String.class, "CELL_ID", false, "CELL__ID");
        public final static Property LATITUDE = new Property(8, String.class, "LATITUDE", false, "LATITUDE");
        public final static Property REMARK2 = new Property(9, String.class, "REMARK2", false, "REMARK2");
    }


    public ListcellBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ListcellBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "LISTCELL_BEAN"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LISTCELL_BEAN\" (" + //
                "\"REGION__ID\" TEXT," + // 0: REGION_ID
                "\"CELL__SHORT\" TEXT," + // 1: CELL_SHORT
                "\"DISTANCE\" REAL NOT NULL ," + // 2: DISTANCE
                "\"PROPERTY__COM__M__ID\" TEXT," + // 3: PROPERTY_COM_M_ID
                "\"ADDRESS\" TEXT," + // 4: ADDRESS
                "\"LONGITUDE\" TEXT," + // 5: LONGITUDE
                "\"CELL__INFO\" TEXT," + // 6: CELL_INFO
                "\"CELL__ID\" TEXT," + // 7: CELL_ID
                "\"LATITUDE\" TEXT," + // 8: LATITUDE
                "\"REMARK2\" TEXT);"); // 9: REMARK2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LISTCELL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListcellBean entity) {
        // Bindings are cleared first because a null field is skipped below; its slot then stays
        // unbound, which SQLite stores as NULL, instead of keeping a value from an earlier use of
        // the statement.
        stmt.clearBindings();
 
        String REGION_ID = entity.getREGION_ID();
        if (REGION_ID != null) {
            // Bind positions are one-based, so the property with ordinal 0 goes to slot 1 and
            // REMARK2, ordinal 9, goes to slot 10.
            stmt.bindString(1, REGION_ID);
        }
 
        String CELL_SHORT = entity.getCELL_SHORT();
        if (CELL_SHORT != null) {
            stmt.bindString(2, CELL_SHORT);
        }
        // Always bound, because the field is a primitive double and the column forbids NULL.
        stmt.bindDouble(3, entity.getDISTANCE());
 
        String PROPERTY_COM_M_ID = entity.getPROPERTY_COM_M_ID();
        if (PROPERTY_COM_M_ID != null) {
            stmt.bindString(4, PROPERTY_COM_M_ID);
        }
 
        String ADDRESS = entity.getADDRESS();
        if (ADDRESS != null) {
            stmt.bindString(5, ADDRESS);
        }
 
        String LONGITUDE = entity.getLONGITUDE();
        if (LONGITUDE != null) {
            stmt.bindString(6, LONGITUDE);
        }
 
        String CELL_INFO = entity.getCELL_INFO();
        if (CELL_INFO != null) {
            stmt.bindString(7, CELL_INFO);
        }
 
        String CELL_ID = entity.getCELL_ID();
        if (CELL_ID != null) {
            stmt.bindString(8, CELL_ID);
        }
 
        String LATITUDE = entity.getLATITUDE();
        if (LATITUDE != null) {
            stmt.bindString(9, LATITUDE);
        }
 
        String REMARK2 = entity.getREMARK2();
        if (REMARK2 != null) {
            stmt.bindString(10, REMARK2);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListcellBean entity) {
        stmt.clearBindings();
 
        String REGION_ID = entity.getREGION_ID();
        if (REGION_ID != null) {
            stmt.bindString(1, REGION_ID);
        }
 
        String CELL_SHORT = entity.getCELL_SHORT();
        if (CELL_SHORT != null) {
            stmt.bindString(2, CELL_SHORT);
        }
        stmt.bindDouble(3, entity.getDISTANCE());
 
        String PROPERTY_COM_M_ID = entity.getPROPERTY_COM_M_ID();
        if (PROPERTY_COM_M_ID != null) {
            stmt.bindString(4, PROPERTY_COM_M_ID);
        }
 
        String ADDRESS = entity.getADDRESS();
        if (ADDRESS != null) {
            stmt.bindString(5, ADDRESS);
        }
 
        String LONGITUDE = entity.getLONGITUDE();
        if (LONGITUDE != null) {
            stmt.bindString(6, LONGITUDE);
        }
 
        String CELL_INFO = entity.getCELL_INFO();
        if (CELL_INFO != null) {
            stmt.bindString(7, CELL_INFO);
        }
 
        String CELL_ID = entity.getCELL_ID();
        if (CELL_ID != null) {
            stmt.bindString(8, CELL_ID);
        }
 
        String LATITUDE = entity.getLATITUDE();
        if (LATITUDE != null) {
            stmt.bindString(9, LATITUDE);
        }
 
        String REMARK2 = entity.getREMARK2();
        if (REMARK2 != null) {
            stmt.bindString(10, REMARK2);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ListcellBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the ListcellBean constructor's parameter order and are read at offset
        // plus ordinal, so with offset 0 CELL_ID comes from column 7; a nonzero offset lets the
        // same code read these columns when they follow others in a wider row.
        ListcellBean entity = new ListcellBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // REGION_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CELL_SHORT
            cursor.getDouble(offset + 2), // DISTANCE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PROPERTY_COM_M_ID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ADDRESS
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LONGITUDE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CELL_INFO
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CELL_ID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LATITUDE
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // REMARK2
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ListcellBean entity, int offset) {
        entity.setREGION_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCELL_SHORT(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read with no null check, since the NOT NULL column always holds a value.
        entity.setDISTANCE(cursor.getDouble(offset + 2));
        entity.setPROPERTY_COM_M_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setADDRESS(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLONGITUDE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCELL_INFO(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCELL_ID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLATITUDE(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setREMARK2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(ListcellBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(ListcellBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ListcellBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
