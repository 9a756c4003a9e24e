/*
 * Maps RowsBean objects to rows of the ROWS_BEAN SQLite table through greenDAO's AbstractDao,
 * using fourteen nullable TEXT columns and no primary key. The Properties ordinals, the column
 * order in createTable, the bind slots in both bindValues overloads and the cursor positions in
 * both readEntity overloads all follow one sequence, from contactphone at 0 to principalname at
 * 13. Inserts turn each non-null getter value into a bound string, and loads rebuild a bean from a
 * cursor row, either as a new object or by overwriting an existing one. The table must be created
 * before use, and dropping it deletes all stored rows.
 */
package com.qualavel.loveyinchuan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualavel.loveyinchuan.api.entity.RowsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROWS_BEAN".
*/
public class RowsBeanDao extends AbstractDao<RowsBean, Void> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so renaming the table
     * means editing all three places.
     */
    public static final String TABLENAME = "ROWS_BEAN";

    /**
     * Properties of entity RowsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, a primary-key flag and the
         * column name. Every type is String and every key flag is false, so no column is treated
         * as an identity.
         */
        public final static Property Contactphone = new Property(0, String.class, "contactphone", false, "CONTACTPHONE");
        public final static Property DeptId = new Property(1, String.class, "deptId", false, "DEPT_ID");
        public final static Property DeptName = new Property(2, String.class, "deptName", false, "DEPT_NAME");
        public final static Property DeptTreeCode = new Property(3, String.class, "deptTreeCode", false, "DEPT_TREE_CODE");
        public final static Property EstablishDate = new Property(4, String.class, "establishDate", false, "ESTABLISH_DATE");
        public final static Property IconCls = new Property(5, String.class, "iconCls", false, "ICON_CLS");
        /**
         * Despite its name, ID is an ordinary TEXT column without key status: ordinal 6, bind slot
         * 7 and cursor position offset + 6.
         */
        public final static Property Id = new Property(6, String.class, "id", false, "ID");
        public final static Property PartybranchDuty = new Property(7, String.class, "partybranchDuty", false, "PARTYBRANCH_DUTY");
        public final static Property Partybranchid = new Property(8, String.class, "partybranchid", false, "PARTYBRANCHID");
        public final static Property Partybranchname = new Property(9, String.class, "partybranchname", false, "PARTYBRANCHNAME");
        public final static Property Partybranchstate = new Property(10, String.class, "partybranchstate", false, "PARTYBRANCHSTATE");
        public final static Property Partybranchtype = new Property(11, String.class, "partybranchtype", false, "PARTYBRANCHTYPE");
        public final static Property Principalidcard = new Property(12, String.class, "principalidcard", false, "PRINCIPALIDCARD");
        public final static Property Principalname = new Property(13, String.class, "principalname", false, "PRINCIPALNAME");
    }


    /**
     * Both constructors forward the configuration to AbstractDao; the second one also attaches the
     * DaoSession passed in.
     */
    public RowsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RowsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so repeated calls are harmless. Passing false makes a
        // second call fail once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All fourteen columns are plain TEXT without constraints, so duplicate rows and rows made
        // entirely of NULLs are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"ROWS_BEAN\" (" +
                "\"CONTACTPHONE\" TEXT," + // 0: contactphone
                "\"DEPT_ID\" TEXT," + // 1: deptId
                "\"DEPT_NAME\" TEXT," + // 2: deptName
                "\"DEPT_TREE_CODE\" TEXT," + // 3: deptTreeCode
                "\"ESTABLISH_DATE\" TEXT," + // 4: establishDate
                "\"ICON_CLS\" TEXT," + // 5: iconCls
                "\"ID\" TEXT," + // 6: id
                "\"PARTYBRANCH_DUTY\" TEXT," + // 7: partybranchDuty
                "\"PARTYBRANCHID\" TEXT," + // 8: partybranchid
                "\"PARTYBRANCHNAME\" TEXT," + // 9: partybranchname
                "\"PARTYBRANCHSTATE\" TEXT," + // 10: partybranchstate
                "\"PARTYBRANCHTYPE\" TEXT," + // 11: partybranchtype
                "\"PRINCIPALIDCARD\" TEXT," + // 12: principalidcard
                "\"PRINCIPALNAME\" TEXT);"); // 13: principalname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists decides whether a missing table is skipped silently or causes an SQL error;
        // when the table exists, the drop removes every row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROWS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RowsBean entity) {
        // Clearing first matters because the statement is reused: a null field must end up as SQL
        // NULL, not as whatever the previous entity bound to that slot.
        stmt.clearBindings();
 
        // Slots run from 1 to 14, each one above its Property ordinal: contactphone (0) goes to
        // slot 1, and principalname (13) goes to slot 14.
        String contactphone = entity.getContactphone();
        if (contactphone != null) {
            stmt.bindString(1, contactphone);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(2, deptId);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(3, deptName);
        }
 
        String deptTreeCode = entity.getDeptTreeCode();
        if (deptTreeCode != null) {
            stmt.bindString(4, deptTreeCode);
        }
 
        String establishDate = entity.getEstablishDate();
        if (establishDate != null) {
            stmt.bindString(5, establishDate);
        }
 
        String iconCls = entity.getIconCls();
        if (iconCls != null) {
            stmt.bindString(6, iconCls);
        }
 
        // A null id is left unbound like every other field, so a row can be stored without an id.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(7, id);
        }
 
        String partybranchDuty = entity.getPartybranchDuty();
        if (partybranchDuty != null) {
            stmt.bindString(8, partybranchDuty);
        }
 
        String partybranchid = entity.getPartybranchid();
        if (partybranchid != null) {
            stmt.bindString(9, partybranchid);
        }
 
        String partybranchname = entity.getPartybranchname();
        if (partybranchname != null) {
            stmt.bindString(10, partybranchname);
        }
 
        String partybranchstate = entity.getPartybranchstate();
        if (partybranchstate != null) {
            stmt.bindString(11, partybranchstate);
        }
 
        String partybranchtype = entity.getPartybranchtype();
        if (partybranchtype != null) {
            stmt.bindString(12, partybranchtype);
        }
 
        String principalidcard = entity.getPrincipalidcard();
        if (principalidcard != null) {
            stmt.bindString(13, principalidcard);
        }
 
        String principalname = entity.getPrincipalname();
        if (principalname != null) {
            stmt.bindString(14, principalname);
        }
    }

    /**
     * These are the same fourteen bindings for the platform SQLiteStatement. Keep this overload
     * identical to the DatabaseStatement one, or the two insert paths will store different values.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RowsBean entity) {
        stmt.clearBindings();
 
        String contactphone = entity.getContactphone();
        if (contactphone != null) {
            stmt.bindString(1, contactphone);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(2, deptId);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(3, deptName);
        }
 
        String deptTreeCode = entity.getDeptTreeCode();
        if (deptTreeCode != null) {
            stmt.bindString(4, deptTreeCode);
        }
 
        String establishDate = entity.getEstablishDate();
        if (establishDate != null) {
            stmt.bindString(5, establishDate);
        }
 
        String iconCls = entity.getIconCls();
        if (iconCls != null) {
            stmt.bindString(6, iconCls);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(7, id);
        }
 
        String partybranchDuty = entity.getPartybranchDuty();
        if (partybranchDuty != null) {
            stmt.bindString(8, partybranchDuty);
        }
 
        String partybranchid = entity.getPartybranchid();
        if (partybranchid != null) {
            stmt.bindString(9, partybranchid);
        }
 
        String partybranchname = entity.getPartybranchname();
        if (partybranchname != null) {
            stmt.bindString(10, partybranchname);
        }
 
        String partybranchstate = entity.getPartybranchstate();
        if (partybranchstate != null) {
            stmt.bindString(11, partybranchstate);
        }
 
        String partybranchtype = entity.getPartybranchtype();
        if (partybranchtype != null) {
            stmt.bindString(12, partybranchtype);
        }
 
        String principalidcard = entity.getPrincipalidcard();
        if (principalidcard != null) {
            stmt.bindString(13, principalidcard);
        }
 
        String principalname = entity.getPrincipalname();
        if (principalname != null) {
            stmt.bindString(14, principalname);
        }
    }

    /**
     * The table has no key column, so no key can be read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public RowsBean readEntity(Cursor cursor, int offset) {
        // Reads fourteen consecutive columns starting at offset, so this bean's columns can follow
        // others in a joined result. Each isNull check turns a SQL NULL into Java null. Example:
        // with offset 3, deptName comes from cursor column 5 and principalname from column 16.
        RowsBean entity = new RowsBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // contactphone
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deptId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deptTreeCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // establishDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // iconCls
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // partybranchDuty
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // partybranchid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // partybranchname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // partybranchstate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // partybranchtype
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // principalidcard
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // principalname
        );
        return entity;
    }
     
    /**
     * Refills an existing bean instead of creating a new one; every field is replaced, and a NULL
     * column sets that field to null.
     */
    @Override
    public void readEntity(Cursor cursor, RowsBean entity, int offset) {
        entity.setContactphone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeptId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeptTreeCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEstablishDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIconCls(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Position offset + 6 must stay aligned with Property Id's ordinal 6 and bind slot 7;
        // otherwise ids would be read from a different column than the one they were written to.
        entity.setId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPartybranchDuty(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPartybranchid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPartybranchname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPartybranchstate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPartybranchtype(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrincipalidcard(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPrincipalname(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * The rowid produced by the insert is dropped, so saving a bean does not attach any identity
     * to it.
     */
    @Override
    protected final Void updateKeyAfterInsert(RowsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * getKey returning null and hasKey returning false report that no bean ever has a key; finding
     * a particular row therefore depends on querying columns such as Id or Partybranchid.
     */
    @Override
    public Void getKey(RowsBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RowsBean entity) {
        return false;
    }

    /**
     * Tells AbstractDao that beans may be refreshed in place, which is the job of the
     * three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
