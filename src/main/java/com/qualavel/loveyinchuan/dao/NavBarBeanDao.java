/*
 * Maps NavBarBean objects to rows of the NAV_BAR_BEAN SQLite table through greenDAO's AbstractDao,
 * using thirteen nullable columns and no primary key. Four places follow the same column sequence:
 * the Properties ordinals, the column order in createTable, the 1-based slots in both bindValues
 * overloads, and the cursor positions in both readEntity overloads. A field that is added or moved
 * must therefore change in all four places together. Writes go from entity through bindValues into
 * a prepared statement, and reads go from a cursor through readEntity into the constructor or the
 * setters. createTable has to run before any insert or query, and dropTable deletes the table
 * along with every row.
 */
package com.qualavel.loveyinchuan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualavel.loveyinchuan.api.entity.NavBarBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NAV_BAR_BEAN".
*/
public class NavBarBeanDao extends AbstractDao<NavBarBean, Void> {

    /**
     * The table name is also written out inside the createTable and dropTable SQL, so changing
     * this constant alone would leave those statements pointing at the old table.
     */
    public static final String TABLENAME = "NAV_BAR_BEAN";

    /**
     * Properties of entity NavBarBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, a primary-key flag (false for
         * every column here) and the column name. The ordinal is also the cursor position relative
         * to offset and one less than the bind slot, so IfId is read from offset + 0 and bound to
         * slot 1.
         */
        public final static Property IfId = new Property(0, String.class, "ifId", false, "IF_ID");
        public final static Property IfName = new Property(1, String.class, "ifName", false, "IF_NAME");
        public final static Property IfSelectdimage0 = new Property(2, String.class, "ifSelectdimage0", false, "IF_SELECTDIMAGE0");
        /**
         * This is the only numeric column: it is declared INTEGER in the table, bound with
         * bindLong and read back with getInt.
         */
        public final static Property IfSort = new Property(3, Integer.class, "ifSort", false, "IF_SORT");
        public final static Property IfSelectdimage1 = new Property(4, String.class, "ifSelectdimage1", false, "IF_SELECTDIMAGE1");
        public final static Property IfSortCreateBy = new Property(5, String.class, "ifSortCreateBy", false, "IF_SORT_CREATE_BY");
        public final static Property IfNormalimage0 = new Property(6, String.class, "ifNormalimage0", false, "IF_NORMALIMAGE0");
        public final static Property IfCreateTime = new Property(7, String.class, "ifCreateTime", false, "IF_CREATE_TIME");
        public final static Property IfNormalimage1 = new Property(8, String.class, "ifNormalimage1", false, "IF_NORMALIMAGE1");
        public final static Property IfUpdateBy = new Property(9, String.class, "ifUpdateBy", false, "IF_UPDATE_BY");
        public final static Property IfUpdateTime = new Property(10, String.class, "ifUpdateTime", false, "IF_UPDATE_TIME");
        public final static Property IfRemark = new Property(11, String.class, "ifRemark", false, "IF_REMARK");
        public final static Property IfUrl = new Property(12, String.class, "ifUrl", false, "IF_URL");
    }


    /**
     * Both constructors pass the configuration to AbstractDao; the second one also links this DAO
     * to a DaoSession.
     */
    public NavBarBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NavBarBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so it does nothing
        // when the table is already there. With false, a second call fails because the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries a PRIMARY KEY, NOT NULL or UNIQUE constraint, so inserting the same
        // bean twice stores two identical rows.
        db.execSQL("CREATE TABLE " + constraint + "\"NAV_BAR_BEAN\" (" +
                "\"IF_ID\" TEXT," + // 0: ifId
                "\"IF_NAME\" TEXT," + // 1: ifName
                "\"IF_SELECTDIMAGE0\" TEXT," + // 2: ifSelectdimage0
                "\"IF_SORT\" INTEGER," + // 3: ifSort
                "\"IF_SELECTDIMAGE1\" TEXT," + // 4: ifSelectdimage1
                "\"IF_SORT_CREATE_BY\" TEXT," + // 5: ifSortCreateBy
                "\"IF_NORMALIMAGE0\" TEXT," + // 6: ifNormalimage0
                "\"IF_CREATE_TIME\" TEXT," + // 7: ifCreateTime
                "\"IF_NORMALIMAGE1\" TEXT," + // 8: ifNormalimage1
                "\"IF_UPDATE_BY\" TEXT," + // 9: ifUpdateBy
                "\"IF_UPDATE_TIME\" TEXT," + // 10: ifUpdateTime
                "\"IF_REMARK\" TEXT," + // 11: ifRemark
                "\"IF_URL\" TEXT);"); // 12: ifUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQL error, while with true the
        // drop is skipped silently; when the table exists, its rows are lost in both cases.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NAV_BAR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NavBarBean entity) {
        // The statement is reused from one insert to the next. Clearing it first makes a null
        // field become SQL NULL instead of keeping the value that was bound for the previous
        // entity.
        stmt.clearBindings();
 
        // Bind slots are 1-based and one above the Property ordinal: ifId (ordinal 0) goes to slot
        // 1, and ifUrl (ordinal 12) goes to slot 13.
        String ifId = entity.getIfId();
        if (ifId != null) {
            stmt.bindString(1, ifId);
        }
 
        String ifName = entity.getIfName();
        if (ifName != null) {
            stmt.bindString(2, ifName);
        }
 
        String ifSelectdimage0 = entity.getIfSelectdimage0();
        if (ifSelectdimage0 != null) {
            stmt.bindString(3, ifSelectdimage0);
        }
 
        Integer ifSort = entity.getIfSort();
        // The Integer is unboxed only inside the null check, so a null ifSort stays unbound and is
        // stored as NULL rather than throwing.
        if (ifSort != null) {
            stmt.bindLong(4, ifSort);
        }
 
        String ifSelectdimage1 = entity.getIfSelectdimage1();
        if (ifSelectdimage1 != null) {
            stmt.bindString(5, ifSelectdimage1);
        }
 
        String ifSortCreateBy = entity.getIfSortCreateBy();
        if (ifSortCreateBy != null) {
            stmt.bindString(6, ifSortCreateBy);
        }
 
        String ifNormalimage0 = entity.getIfNormalimage0();
        if (ifNormalimage0 != null) {
            stmt.bindString(7, ifNormalimage0);
        }
 
        String ifCreateTime = entity.getIfCreateTime();
        if (ifCreateTime != null) {
            stmt.bindString(8, ifCreateTime);
        }
 
        String ifNormalimage1 = entity.getIfNormalimage1();
        if (ifNormalimage1 != null) {
            stmt.bindString(9, ifNormalimage1);
        }
 
        String ifUpdateBy = entity.getIfUpdateBy();
        if (ifUpdateBy != null) {
            stmt.bindString(10, ifUpdateBy);
        }
 
        String ifUpdateTime = entity.getIfUpdateTime();
        if (ifUpdateTime != null) {
            stmt.bindString(11, ifUpdateTime);
        }
 
        String ifRemark = entity.getIfRemark();
        if (ifRemark != null) {
            stmt.bindString(12, ifRemark);
        }
 
        String ifUrl = entity.getIfUrl();
        if (ifUrl != null) {
            stmt.bindString(13, ifUrl);
        }
    }

    /**
     * This overload makes the same bindings on the platform SQLiteStatement; both overloads must
     * be edited together, or rows written through one path will differ from rows written through
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NavBarBean entity) {
        stmt.clearBindings();
 
        String ifId = entity.getIfId();
        if (ifId != null) {
            stmt.bindString(1, ifId);
        }
 
        String ifName = entity.getIfName();
        if (ifName != null) {
            stmt.bindString(2, ifName);
        }
 
        String ifSelectdimage0 = entity.getIfSelectdimage0();
        if (ifSelectdimage0 != null) {
            stmt.bindString(3, ifSelectdimage0);
        }
 
        Integer ifSort = entity.getIfSort();
        if (ifSort != null) {
            stmt.bindLong(4, ifSort);
        }
 
        String ifSelectdimage1 = entity.getIfSelectdimage1();
        if (ifSelectdimage1 != null) {
            stmt.bindString(5, ifSelectdimage1);
        }
 
        String ifSortCreateBy = entity.getIfSortCreateBy();
        if (ifSortCreateBy != null) {
            stmt.bindString(6, ifSortCreateBy);
        }
 
        String ifNormalimage0 = entity.getIfNormalimage0();
        if (ifNormalimage0 != null) {
            stmt.bindString(7, ifNormalimage0);
        }
 
        String ifCreateTime = entity.getIfCreateTime();
        if (ifCreateTime != null) {
            stmt.bindString(8, ifCreateTime);
        }
 
        String ifNormalimage1 = entity.getIfNormalimage1();
        if (ifNormalimage1 != null) {
            stmt.bindString(9, ifNormalimage1);
        }
 
        String ifUpdateBy = entity.getIfUpdateBy();
        if (ifUpdateBy != null) {
            stmt.bindString(10, ifUpdateBy);
        }
 
        String ifUpdateTime = entity.getIfUpdateTime();
        if (ifUpdateTime != null) {
            stmt.bindString(11, ifUpdateTime);
        }
 
        String ifRemark = entity.getIfRemark();
        if (ifRemark != null) {
            stmt.bindString(12, ifRemark);
        }
 
        String ifUrl = entity.getIfUrl();
        if (ifUrl != null) {
            stmt.bindString(13, ifUrl);
        }
    }

    /**
     * The table has no key column, so there is no key to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public NavBarBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which lets them follow other
        // columns in a wider result. Each isNull check keeps a SQL NULL as Java null instead of 0
        // or an empty string. Example: with offset 2, ifSort comes from cursor column 5.
        NavBarBean entity = new NavBarBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ifId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ifName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ifSelectdimage0
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // ifSort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ifSelectdimage1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ifSortCreateBy
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ifNormalimage0
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ifCreateTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ifNormalimage1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ifUpdateBy
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ifUpdateTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ifRemark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // ifUrl
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, and sets a field to null
     * whenever its column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, NavBarBean entity, int offset) {
        entity.setIfId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIfName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIfSelectdimage0(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIfSort(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIfSelectdimage1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIfSortCreateBy(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIfNormalimage0(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIfCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIfNormalimage1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIfUpdateBy(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIfUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIfRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIfUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * The rowid that SQLite assigns on insert is discarded, so saving an entity gives it no
     * identity.
     */
    @Override
    protected final Void updateKeyAfterInsert(NavBarBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Together with hasKey returning false, this reports that an entity never has a key, so stored
     * rows can only be picked out by querying the Properties columns.
     */
    @Override
    public Void getKey(NavBarBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(NavBarBean entity) {
        return false;
    }

    /**
     * Tells AbstractDao that existing instances may be changed in place, which is what the
     * three-argument readEntity does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
