/*
 * Maps RowsBeans objects to and from rows of a SQLite table whose 22 columns are all nullable
 * TEXT, on top of greenDAO's AbstractDao. The Properties ordinals, the column order in
 * createTable, the 1-based bind positions in both bindValues methods and the 0-based cursor reads
 * in readEntity all follow one sequence, so adding, removing or reordering a field means changing
 * every one of them together. On writes the base class passes a statement to bindValues, which
 * fills one parameter per non-null getter. On reads it passes a cursor and a column offset to
 * readEntity, which builds a new entity or refills an existing one. The key type is Void: readKey,
 * getKey and updateKeyAfterInsert return null and hasKey returns false, so no column, ID included,
 * serves as the entity key here.
 */
package com.qualavel.loveyinchuan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualavel.loveyinchuan.api.entity.RowsBeans;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROWS_BEANS".
 */
public class RowsBeansDao extends AbstractDao<RowsBeans, Void> {

    /**
     * Must stay equal to the quoted name in createTable and dropTable, which repeat it as a
     * literal instead of using this constant.
     */
    public static final String TABLENAME = "ROWS_BEANS";

    /**
     * Properties of entity RowsBeans.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, a primary-key flag and
         * the SQL column name; the ordinal is the field's 0-based column position, so DeptAreaCode
         * at 0 is read from cursor offset + 0 and bound to parameter 1.
         */
        public final static Property DeptAreaCode = new Property(0, String.class, "deptAreaCode", false, "DEPT_AREA_CODE");
        public final static Property DeptCode = new Property(1, String.class, "deptCode", false, "DEPT_CODE");
        public final static Property DeptFullName = new Property(2, String.class, "deptFullName", false, "DEPT_FULL_NAME");
        public final static Property DeptId = new Property(3, String.class, "deptId", false, "DEPT_ID");
        public final static Property Contactphone = new Property(4, String.class, "contactphone", false, "CONTACTPHONE");
        public final static Property DeptLevel = new Property(5, String.class, "deptLevel", false, "DEPT_LEVEL");
        public final static Property DeptName = new Property(6, String.class, "deptName", false, "DEPT_NAME");
        /**
         * The field and column names are copied from the entity and table as they are; query
         * builders that reference this constant resolve to column DEPT_NXQZF_DEPT_ID.
         */
        public final static Property DeptNxqzfDeptId = new Property(7, String.class, "deptNxqzfDeptId", false, "DEPT_NXQZF_DEPT_ID");
        public final static Property DeptParentId = new Property(8, String.class, "deptParentId", false, "DEPT_PARENT_ID");
        public final static Property RootNode = new Property(9, String.class, "rootNode", false, "ROOT_NODE");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property DeptTreeCode = new Property(11, String.class, "deptTreeCode", false, "DEPT_TREE_CODE");
        public final static Property EstablishDate = new Property(12, String.class, "establishDate", false, "ESTABLISH_DATE");
        public final static Property IconCls = new Property(13, String.class, "iconCls", false, "ICON_CLS");
        /**
         * Despite its name, this column is flagged as not a primary key and is declared as plain
         * TEXT, so duplicate or null ids are accepted by the table.
         */
        public final static Property Id = new Property(14, String.class, "id", false, "ID");
        public final static Property PartybranchDuty = new Property(15, String.class, "partybranchDuty", false, "PARTYBRANCH_DUTY");
        public final static Property Partybranchid = new Property(16, String.class, "partybranchid", false, "PARTYBRANCHID");
        public final static Property Partybranchname = new Property(17, String.class, "partybranchname", false, "PARTYBRANCHNAME");
        public final static Property Partybranchstate = new Property(18, String.class, "partybranchstate", false, "PARTYBRANCHSTATE");
        public final static Property Partybranchtype = new Property(19, String.class, "partybranchtype", false, "PARTYBRANCHTYPE");
        public final static Property Principalidcard = new Property(20, String.class, "principalidcard", false, "PRINCIPALIDCARD");
        /**
         * Ordinal 21 is the last of 22 properties; it must match the final column in createTable,
         * bind position 22 and cursor offset + 21.
         */
        public final static Property Principalname = new Property(21, String.class, "principalname", false, "PRINCIPALNAME");
    }


    /**
     * Builds the DAO from a config alone, with no session handed to the base class.
     */
    public RowsBeansDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also passes the owning DaoSession to the base class.
     */
    public RowsBeansDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries a PRIMARY KEY, NOT NULL or UNIQUE constraint, so every field may be
        // stored as NULL and identical rows can coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"ROWS_BEANS\" (" +
                "\"DEPT_AREA_CODE\" TEXT," + // 0: deptAreaCode
                "\"DEPT_CODE\" TEXT," + // 1: deptCode
                "\"DEPT_FULL_NAME\" TEXT," + // 2: deptFullName
                "\"DEPT_ID\" TEXT," + // 3: deptId
                "\"CONTACTPHONE\" TEXT," + // 4: contactphone
                "\"DEPT_LEVEL\" TEXT," + // 5: deptLevel
                "\"DEPT_NAME\" TEXT," + // 6: deptName
                "\"DEPT_NXQZF_DEPT_ID\" TEXT," + // 7: deptNxqzfDeptId
                "\"DEPT_PARENT_ID\" TEXT," + // 8: deptParentId
                "\"ROOT_NODE\" TEXT," + // 9: rootNode
                "\"TYPE\" TEXT," + // 10: type
                "\"DEPT_TREE_CODE\" TEXT," + // 11: deptTreeCode
                "\"ESTABLISH_DATE\" TEXT," + // 12: establishDate
                "\"ICON_CLS\" TEXT," + // 13: iconCls
                "\"ID\" TEXT," + // 14: id
                "\"PARTYBRANCH_DUTY\" TEXT," + // 15: partybranchDuty
                "\"PARTYBRANCHID\" TEXT," + // 16: partybranchid
                "\"PARTYBRANCHNAME\" TEXT," + // 17: partybranchname
                "\"PARTYBRANCHSTATE\" TEXT," + // 18: partybranchstate
                "\"PARTYBRANCHTYPE\" TEXT," + // 19: partybranchtype
                "\"PRINCIPALIDCARD\" TEXT," + // 20: principalidcard
                "\"PRINCIPALNAME\" TEXT);"); // 21: principalname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "ROWS_BEANS", which tolerates a missing table;
        // with false, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROWS_BEANS\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement for one entity through greenDAO's Database abstraction;
     * it mirrors the SQLiteStatement overload below and the two must bind the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RowsBeans entity) {
        // Statements may be reused across entities, and null fields below are skipped rather than
        // bound; clearing first resets every parameter to NULL, so a null field cannot inherit the
        // previous entity's value.
        stmt.clearBindings();
 
        // Bind positions are 1-based, one above the Property ordinal: deptAreaCode (ordinal 0)
        // goes to parameter 1, deptCode (ordinal 1) to parameter 2, and so on up to principalname
        // at 22.
        String deptAreaCode = entity.getDeptAreaCode();
        // A null getter result leaves the parameter unbound, which after clearBindings stores SQL
        // NULL; an empty string is bound as a non-null value.
        if (deptAreaCode != null) {
            stmt.bindString(1, deptAreaCode);
        }
 
        String deptCode = entity.getDeptCode();
        if (deptCode != null) {
            stmt.bindString(2, deptCode);
        }
 
        String deptFullName = entity.getDeptFullName();
        if (deptFullName != null) {
            stmt.bindString(3, deptFullName);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(4, deptId);
        }
 
        String contactphone = entity.getContactphone();
        if (contactphone != null) {
            stmt.bindString(5, contactphone);
        }
 
        String deptLevel = entity.getDeptLevel();
        if (deptLevel != null) {
            stmt.bindString(6, deptLevel);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(7, deptName);
        }
 
        String deptNxqzfDeptId = entity.getDeptNxqzfDeptId();
        if (deptNxqzfDeptId != null) {
            stmt.bindString(8, deptNxqzfDeptId);
        }
 
        String deptParentId = entity.getDeptParentId();
        if (deptParentId != null) {
            stmt.bindString(9, deptParentId);
        }
 
        String rootNode = entity.getRootNode();
        if (rootNode != null) {
            stmt.bindString(10, rootNode);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String deptTreeCode = entity.getDeptTreeCode();
        if (deptTreeCode != null) {
            stmt.bindString(12, deptTreeCode);
        }
 
        String establishDate = entity.getEstablishDate();
        if (establishDate != null) {
            stmt.bindString(13, establishDate);
        }
 
        String iconCls = entity.getIconCls();
        if (iconCls != null) {
            stmt.bindString(14, iconCls);
        }
 
        // The id field is bound at position 15 like any other column; nothing here treats it as a
        // key.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(15, id);
        }
 
        String partybranchDuty = entity.getPartybranchDuty();
        if (partybranchDuty != null) {
            stmt.bindString(16, partybranchDuty);
        }
 
        String partybranchid = entity.getPartybranchid();
        if (partybranchid != null) {
            stmt.bindString(17, partybranchid);
        }
 
        String partybranchname = entity.getPartybranchname();
        if (partybranchname != null) {
            stmt.bindString(18, partybranchname);
        }
 
        String partybranchstate = entity.getPartybranchstate();
        if (partybranchstate != null) {
            stmt.bindString(19, partybranchstate);
        }
 
        String partybranchtype = entity.getPartybranchtype();
        if (partybranchtype != null) {
            stmt.bindString(20, partybranchtype);
        }
 
        String principalidcard = entity.getPrincipalidcard();
        if (principalidcard != null) {
            stmt.bindString(21, principalidcard);
        }
 
        // Last binding; the count of bound positions (22) must equal the number of columns in the
        // table, or the statement and table disagree.
        String principalname = entity.getPrincipalname();
        if (principalname != null) {
            stmt.bindString(22, principalname);
        }
    }

    /**
     * Same binding sequence as the DatabaseStatement overload, for a raw Android SQLiteStatement;
     * any change to positions or fields must be repeated in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RowsBeans entity) {
        // Clears old parameters for the same reason as in the other overload: skipped null fields
        // then read as NULL instead of a stale value.
        stmt.clearBindings();
 
        String deptAreaCode = entity.getDeptAreaCode();
        if (deptAreaCode != null) {
            stmt.bindString(1, deptAreaCode);
        }
 
        String deptCode = entity.getDeptCode();
        if (deptCode != null) {
            stmt.bindString(2, deptCode);
        }
 
        String deptFullName = entity.getDeptFullName();
        if (deptFullName != null) {
            stmt.bindString(3, deptFullName);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(4, deptId);
        }
 
        String contactphone = entity.getContactphone();
        if (contactphone != null) {
            stmt.bindString(5, contactphone);
        }
 
        String deptLevel = entity.getDeptLevel();
        if (deptLevel != null) {
            stmt.bindString(6, deptLevel);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(7, deptName);
        }
 
        String deptNxqzfDeptId = entity.getDeptNxqzfDeptId();
        if (deptNxqzfDeptId != null) {
            stmt.bindString(8, deptNxqzfDeptId);
        }
 
        String deptParentId = entity.getDeptParentId();
        if (deptParentId != null) {
            stmt.bindString(9, deptParentId);
        }
 
        String rootNode = entity.getRootNode();
        if (rootNode != null) {
            stmt.bindString(10, rootNode);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String deptTreeCode = entity.getDeptTreeCode();
        if (deptTreeCode != null) {
            stmt.bindString(12, deptTreeCode);
        }
 
        String establishDate = entity.getEstablishDate();
        if (establishDate != null) {
            stmt.bindString(13, establishDate);
        }
 
        String iconCls = entity.getIconCls();
        if (iconCls != null) {
            stmt.bindString(14, iconCls);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(15, id);
        }
 
        String partybranchDuty = entity.getPartybranchDuty();
        if (partybranchDuty != null) {
            stmt.bindString(16, partybranchDuty);
        }
 
        String partybranchid = entity.getPartybranchid();
        if (partybranchid != null) {
            stmt.bindString(17, partybranchid);
        }
 
        String partybranchname = entity.getPartybranchname();
        if (partybranchname != null) {
            stmt.bindString(18, partybranchname);
        }
 
        String partybranchstate = entity.getPartybranchstate();
        if (partybranchstate != null) {
            stmt.bindString(19, partybranchstate);
        }
 
        String partybranchtype = entity.getPartybranchtype();
        if (partybranchtype != null) {
            stmt.bindString(20, partybranchtype);
        }
 
        String principalidcard = entity.getPrincipalidcard();
        if (principalidcard != null) {
            stmt.bindString(21, principalidcard);
        }
 
        String principalname = entity.getPrincipalname();
        if (principalname != null) {
            stmt.bindString(22, principalname);
        }
    }

    /**
     * With Void as the key type there is no key column to read, so null is returned for any cursor
     * row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Creates a new entity from the row at the cursor's current position; offset is the index of
     * this table's first column, which is non-zero when other columns precede it, e.g. with offset
     * 3 deptCode is read from column 4.
     */
    @Override
    public RowsBeans readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, so the entity constructor's parameter order must
        // match the column order; a SQL NULL becomes a Java null rather than going through
        // getString.
        RowsBeans entity = new RowsBeans(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deptAreaCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deptCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptFullName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deptId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contactphone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deptLevel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deptName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deptNxqzfDeptId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deptParentId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // rootNode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deptTreeCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // establishDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // iconCls
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // partybranchDuty
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // partybranchid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // partybranchname
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // partybranchstate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // partybranchtype
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // principalidcard
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // principalname
        );
        // The cursor is neither moved nor closed here; iterating rows and closing are left to the
        // caller.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the cursor, using the same offsets as the
     * constructing overload; every field is overwritten, including with null where the column is
     * NULL.
     */
    @Override
    public void readEntity(Cursor cursor, RowsBeans entity, int offset) {
        // Offsets here are 0-based from offset, one below the bind positions: deptAreaCode was
        // bound at 1 and is read at offset + 0.
        entity.setDeptAreaCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeptCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptFullName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeptId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContactphone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeptLevel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeptName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeptNxqzfDeptId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeptParentId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRootNode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeptTreeCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEstablishDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIconCls(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // The id field is restored at offset + 14 like any ordinary column.
        entity.setId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPartybranchDuty(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPartybranchid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPartybranchname(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPartybranchstate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPartybranchtype(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPrincipalidcard(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Offset + 21 is the final column; reading past it would go beyond this table's 22
        // columns.
        entity.setPrincipalname(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * The SQLite row id produced by an insert is ignored, so the entity is not changed after
     * insertion and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(RowsBeans entity, long rowId) {
        return null;
    }
    
    /**
     * Always null, so no key can be obtained from an entity of this type.
     */
    @Override
    public Void getKey(RowsBeans entity) {
        return null;
    }

    /**
     * Returns false for every entity, matching getKey returning null.
     */
    @Override
    public boolean hasKey(RowsBeans entity) {
        return false;
    }

    /**
     * Tells the base class that entities of this type may be updated; the update still depends on
     * the null key reported by getKey.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
