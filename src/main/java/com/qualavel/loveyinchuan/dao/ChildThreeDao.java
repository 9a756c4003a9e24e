/*
 * Maps ChildThree objects to and from rows of the 29-column CHILD_THREE SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's fields into a prepared statement using 1-based parameter indexes.
 * The readEntity overloads build or refill an entity from a cursor using 0-based column offsets.
 * The Properties ordinals, the column order in CREATE TABLE, the bind indexes (ordinal plus one)
 * and the cursor offsets must all stay in step. The entity has no key, so every key method returns
 * null or false.
 */
package com.qualavel.loveyinchuan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualavel.loveyinchuan.api.entity.ChildThree;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHILD_THREE".
*/
public class ChildThreeDao extends AbstractDao<ChildThree, Void> {

    /**
     * Must match the quoted table name written out by hand in createTable and dropTable; renaming
     * one without the others points them at different tables.
     */
    public static final String TABLENAME = "CHILD_THREE";

    /**
     * Properties of entity ChildThree.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, which is also the cursor offset readEntity
         * adds to its base offset. The fourth argument, false, marks the property as not a primary
         * key; every property here passes false, which fits the Void key type.
         */
        public final static Property IsmId = new Property(0, String.class, "ismId", false, "ISM_ID");
        public final static Property IvId = new Property(1, String.class, "ivId", false, "IV_ID");
        public final static Property IsmParentId = new Property(2, String.class, "ismParentId", false, "ISM_PARENT_ID");
        public final static Property IsmTitle = new Property(3, String.class, "ismTitle", false, "ISM_TITLE");
        public final static Property IsmTop = new Property(4, String.class, "ismTop", false, "ISM_TOP");
        public final static Property IsmTitles = new Property(5, String.class, "ismTitles", false, "ISM_TITLES");
        public final static Property IsmRelease = new Property(6, String.class, "ismRelease", false, "ISM_RELEASE");
        public final static Property IsmUrl = new Property(7, String.class, "ismUrl", false, "ISM_URL");
        public final static Property IsmTypeClient = new Property(8, String.class, "ismTypeClient", false, "ISM_TYPE_CLIENT");
        public final static Property IsmLogo = new Property(9, String.class, "ismLogo", false, "ISM_LOGO");
        public final static Property IsmMoreLogo = new Property(10, String.class, "ismMoreLogo", false, "ISM_MORE_LOGO");
        public final static Property IsmShort = new Property(11, String.class, "ismShort", false, "ISM_SHORT");
        /**
         * Declared as primitive int, so the column is created NOT NULL, always bound, and read
         * without a null check.
         */
        public final static Property IsmSort = new Property(12, int.class, "ismSort", false, "ISM_SORT");
        /**
         * Declared as boxed Integer, unlike IsmSort, so the column may hold NULL and is only bound
         * when the entity value is non-null.
         */
        public final static Property IsmAction = new Property(13, Integer.class, "ismAction", false, "ISM_ACTION");
        public final static Property IsmMsg = new Property(14, String.class, "ismMsg", false, "ISM_MSG");
        public final static Property IsmModels = new Property(15, String.class, "ismModels", false, "ISM_MODELS");
        public final static Property IsmModelismEs = new Property(16, String.class, "ismModelismEs", false, "ISM_MODELISM_ES");
        public final static Property IsmModelismIco = new Property(17, String.class, "ismModelismIco", false, "ISM_MODELISM_ICO");
        public final static Property IsmModelismRelease = new Property(18, String.class, "ismModelismRelease", false, "ISM_MODELISM_RELEASE");
        public final static Property IsmCreateBy = new Property(19, String.class, "ismCreateBy", false, "ISM_CREATE_BY");
        public final static Property IsmCreateTime = new Property(20, String.class, "ismCreateTime", false, "ISM_CREATE_TIME");
        /**
         * A primitive int like IsmSort, so it also gets a NOT NULL column and is always bound.
         */
        public final static Property IsmModuleNeedParam = new Property(21, int.class, "ismModuleNeedParam", false, "ISM_MODULE_NEED_PARAM");
        public final static Property IsmModuleAlipayUrl = new Property(22, String.class, "ismModuleAlipayUrl", false, "ISM_MODULE_ALIPAY_URL");
        public final static Property IsmUpdateBy = new Property(23, String.class, "ismUpdateBy", false, "ISM_UPDATE_BY");
        public final static Property IsmModuleAppletId = new Property(24, String.class, "ismModuleAppletId", false, "ISM_MODULE_APPLET_ID");
        public final static Property IsmUpdateTime = new Property(25, String.class, "ismUpdateTime", false, "ISM_UPDATE_TIME");
        public final static Property IsmRemark = new Property(26, String.class, "ismRemark", false, "ISM_REMARK");
        public final static Property LayoutType = new Property(27, String.class, "layoutType", false, "LAYOUT_TYPE");
        public final static Property IsmFlag = new Property(28, String.class, "ismFlag", false, "ISM_FLAG");
    }


    /**
     * Builds the DAO from the configuration alone, without a DaoSession.
     */
    public ChildThreeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao; the other constructor leaves it out.
     */
    public ChildThreeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "CHILD_THREE", so
        // running it again on an existing database is harmless. With false, it fails when the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, so rows carry only SQLite's implicit rowid. Only
        // ISM_SORT and ISM_MODULE_NEED_PARAM are NOT NULL, and both map to primitive int fields.
        // Columns must stay in Properties ordinal order, because the bind indexes and cursor
        // offsets below depend on that order.
        db.execSQL("CREATE TABLE " + constraint + "\"CHILD_THREE\" (" + //
                "\"ISM_ID\" TEXT," + // 0: ismId
                "\"IV_ID\" TEXT," + // 1: ivId
                "\"ISM_PARENT_ID\" TEXT," + // 2: ismParentId
                "\"ISM_TITLE\" TEXT," + // 3: ismTitle
                "\"ISM_TOP\" TEXT," + // 4: ismTop
                "\"ISM_TITLES\" TEXT," + // 5: ismTitles
                "\"ISM_RELEASE\" TEXT," + // 6: ismRelease
                "\"ISM_URL\" TEXT," + // 7: ismUrl
                "\"ISM_TYPE_CLIENT\" TEXT," + // 8: ismTypeClient
                "\"ISM_LOGO\" TEXT," + // 9: ismLogo
                "\"ISM_MORE_LOGO\" TEXT," + // 10: ismMoreLogo
                "\"ISM_SHORT\" TEXT," + // 11: ismShort
                "\"ISM_SORT\" INTEGER NOT NULL ," + // 12: ismSort
                "\"ISM_ACTION\" INTEGER," + // 13: ismAction
                "\"ISM_MSG\" TEXT," + // 14: ismMsg
                "\"ISM_MODELS\" TEXT," + // 15: ismModels
                "\"ISM_MODELISM_ES\" TEXT," + // 16: ismModelismEs
                "\"ISM_MODELISM_ICO\" TEXT," + // 17: ismModelismIco
                "\"ISM_MODELISM_RELEASE\" TEXT," + // 18: ismModelismRelease
                "\"ISM_CREATE_BY\" TEXT," + // 19: ismCreateBy
                "\"ISM_CREATE_TIME\" TEXT," + // 20: ismCreateTime
                "\"ISM_MODULE_NEED_PARAM\" INTEGER NOT NULL ," + // 21: ismModuleNeedParam
                "\"ISM_MODULE_ALIPAY_URL\" TEXT," + // 22: ismModuleAlipayUrl
                "\"ISM_UPDATE_BY\" TEXT," + // 23: ismUpdateBy
                "\"ISM_MODULE_APPLET_ID\" TEXT," + // 24: ismModuleAppletId
                "\"ISM_UPDATE_TIME\" TEXT," + // 25: ismUpdateTime
                "\"ISM_REMARK\" TEXT," + // 26: ismRemark
                "\"LAYOUT_TYPE\" TEXT," + // 27: layoutType
                "\"ISM_FLAG\" TEXT);"); // 28: ismFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the result is DROP TABLE "CHILD_THREE", which raises an SQLite
        // error if the table is missing. With true, IF EXISTS is inserted before the name.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHILD_THREE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChildThree entity) {
        // A statement can be reused for many rows, and null fields below are skipped rather than
        // bound. Without this clear, a skipped index would keep the previous row's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // Each nullable field follows the same pattern: it is read once, and it is bound only when
        // non-null, so a null field is stored as SQL NULL.
        String ismId = entity.getIsmId();
        if (ismId != null) {
            stmt.bindString(1, ismId);
        }
 
        String ivId = entity.getIvId();
        if (ivId != null) {
            stmt.bindString(2, ivId);
        }
 
        String ismParentId = entity.getIsmParentId();
        if (ismParentId != null) {
            stmt.bindString(3, ismParentId);
        }
 
        String ismTitle = entity.getIsmTitle();
        if (ismTitle != null) {
            stmt.bindString(4, ismTitle);
        }
 
        String ismTop = entity.getIsmTop();
        if (ismTop != null) {
            stmt.bindString(5, ismTop);
        }
 
        String ismTitles = entity.getIsmTitles();
        if (ismTitles != null) {
            stmt.bindString(6, ismTitles);
        }
 
        String ismRelease = entity.getIsmRelease();
        if (ismRelease != null) {
            stmt.bindString(7, ismRelease);
        }
 
        String ismUrl = entity.getIsmUrl();
        if (ismUrl != null) {
            stmt.bindString(8, ismUrl);
        }
 
        String ismTypeClient = entity.getIsmTypeClient();
        if (ismTypeClient != null) {
            stmt.bindString(9, ismTypeClient);
        }
 
        String ismLogo = entity.getIsmLogo();
        if (ismLogo != null) {
            stmt.bindString(10, ismLogo);
        }
 
        String ismMoreLogo = entity.getIsmMoreLogo();
        if (ismMoreLogo != null) {
            stmt.bindString(11, ismMoreLogo);
        }
 
        String ismShort = entity.getIsmShort();
        if (ismShort != null) {
            stmt.bindString(12, ismShort);
        }
        // A primitive int cannot be null, so it is bound unconditionally, widened to long. For
        // example, ismSort 5 goes to parameter 13 as 5L.
        stmt.bindLong(13, entity.getIsmSort());
 
        // The Integer is auto-unboxed for bindLong only inside the null check; unboxing a null
        // would throw NullPointerException.
        Integer ismAction = entity.getIsmAction();
        if (ismAction != null) {
            stmt.bindLong(14, ismAction);
        }
 
        String ismMsg = entity.getIsmMsg();
        if (ismMsg != null) {
            stmt.bindString(15, ismMsg);
        }
 
        String ismModels = entity.getIsmModels();
        if (ismModels != null) {
            stmt.bindString(16, ismModels);
        }
 
        String ismModelismEs = entity.getIsmModelismEs();
        if (ismModelismEs != null) {
            stmt.bindString(17, ismModelismEs);
        }
 
        String ismModelismIco = entity.getIsmModelismIco();
        if (ismModelismIco != null) {
            stmt.bindString(18, ismModelismIco);
        }
 
        String ismModelismRelease = entity.getIsmModelismRelease();
        if (ismModelismRelease != null) {
            stmt.bindString(19, ismModelismRelease);
        }
 
        String ismCreateBy = entity.getIsmCreateBy();
        if (ismCreateBy != null) {
            stmt.bindString(20, ismCreateBy);
        }
 
        String ismCreateTime = entity.getIsmCreateTime();
        if (ismCreateTime != null) {
            stmt.bindString(21, ismCreateTime);
        }
        // Like ismSort, this primitive is always bound, at index 22 for ordinal 21.
        stmt.bindLong(22, entity.getIsmModuleNeedParam());
 
        String ismModuleAlipayUrl = entity.getIsmModuleAlipayUrl();
        if (ismModuleAlipayUrl != null) {
            stmt.bindString(23, ismModuleAlipayUrl);
        }
 
        String ismUpdateBy = entity.getIsmUpdateBy();
        if (ismUpdateBy != null) {
            stmt.bindString(24, ismUpdateBy);
        }
 
        String ismModuleAppletId = entity.getIsmModuleAppletId();
        if (ismModuleAppletId != null) {
            stmt.bindString(25, ismModuleAppletId);
        }
 
        String ismUpdateTime = entity.getIsmUpdateTime();
        if (ismUpdateTime != null) {
            stmt.bindString(26, ismUpdateTime);
        }
 
        String ismRemark = entity.getIsmRemark();
        if (ismRemark != null) {
            stmt.bindString(27, ismRemark);
        }
 
        String layoutType = entity.getLayoutType();
        if (layoutType != null) {
            stmt.bindString(28, layoutType);
        }
 
        // Index 29 is the last parameter and matches ordinal 28, ISM_FLAG. An added column would
        // need ordinal 29 and index 30 in both overloads.
        String ismFlag = entity.getIsmFlag();
        if (ismFlag != null) {
            stmt.bindString(29, ismFlag);
        }
    }

    /**
     * Does the same mapping as the DatabaseStatement overload, but for Android's native
     * SQLiteStatement. Any change to indexes or fields must be made in both, or inserts would
     * differ depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChildThree entity) {
        // Cleared for the same reason as in the other overload, so that skipped null fields end up
        // as NULL rather than stale values.
        stmt.clearBindings();
 
        String ismId = entity.getIsmId();
        if (ismId != null) {
            stmt.bindString(1, ismId);
        }
 
        String ivId = entity.getIvId();
        if (ivId != null) {
            stmt.bindString(2, ivId);
        }
 
        String ismParentId = entity.getIsmParentId();
        if (ismParentId != null) {
            stmt.bindString(3, ismParentId);
        }
 
        String ismTitle = entity.getIsmTitle();
        if (ismTitle != null) {
            stmt.bindString(4, ismTitle);
        }
 
        String ismTop = entity.getIsmTop();
        if (ismTop != null) {
            stmt.bindString(5, ismTop);
        }
 
        String ismTitles = entity.getIsmTitles();
        if (ismTitles != null) {
            stmt.bindString(6, ismTitles);
        }
 
        String ismRelease = entity.getIsmRelease();
        if (ismRelease != null) {
            stmt.bindString(7, ismRelease);
        }
 
        String ismUrl = entity.getIsmUrl();
        if (ismUrl != null) {
            stmt.bindString(8, ismUrl);
        }
 
        String ismTypeClient = entity.getIsmTypeClient();
        if (ismTypeClient != null) {
            stmt.bindString(9, ismTypeClient);
        }
 
        String ismLogo = entity.getIsmLogo();
        if (ismLogo != null) {
            stmt.bindString(10, ismLogo);
        }
 
        String ismMoreLogo = entity.getIsmMoreLogo();
        if (ismMoreLogo != null) {
            stmt.bindString(11, ismMoreLogo);
        }
 
        String ismShort = entity.getIsmShort();
        if (ismShort != null) {
            stmt.bindString(12, ismShort);
        }
        // Always bound, because a primitive cannot be null, matching the NOT NULL column.
        stmt.bindLong(13, entity.getIsmSort());
 
        Integer ismAction = entity.getIsmAction();
        if (ismAction != null) {
            stmt.bindLong(14, ismAction);
        }
 
        String ismMsg = entity.getIsmMsg();
        if (ismMsg != null) {
            stmt.bindString(15, ismMsg);
        }
 
        String ismModels = entity.getIsmModels();
        if (ismModels != null) {
            stmt.bindString(16, ismModels);
        }
 
        String ismModelismEs = entity.getIsmModelismEs();
        if (ismModelismEs != null) {
            stmt.bindString(17, ismModelismEs);
        }
 
        String ismModelismIco = entity.getIsmModelismIco();
        if (ismModelismIco != null) {
            stmt.bindString(18, ismModelismIco);
        }
 
        String ismModelismRelease = entity.getIsmModelismRelease();
        if (ismModelismRelease != null) {
            stmt.bindString(19, ismModelismRelease);
        }
 
        String ismCreateBy = entity.getIsmCreateBy();
        if (ismCreateBy != null) {
            stmt.bindString(20, ismCreateBy);
        }
 
        String ismCreateTime = entity.getIsmCreateTime();
        if (ismCreateTime != null) {
            stmt.bindString(21, ismCreateTime);
        }
        // Always bound at index 22, as in the other overload.
        stmt.bindLong(22, entity.getIsmModuleNeedParam());
 
        String ismModuleAlipayUrl = entity.getIsmModuleAlipayUrl();
        if (ismModuleAlipayUrl != null) {
            stmt.bindString(23, ismModuleAlipayUrl);
        }
 
        String ismUpdateBy = entity.getIsmUpdateBy();
        if (ismUpdateBy != null) {
            stmt.bindString(24, ismUpdateBy);
        }
 
        String ismModuleAppletId = entity.getIsmModuleAppletId();
        if (ismModuleAppletId != null) {
            stmt.bindString(25, ismModuleAppletId);
        }
 
        String ismUpdateTime = entity.getIsmUpdateTime();
        if (ismUpdateTime != null) {
            stmt.bindString(26, ismUpdateTime);
        }
 
        String ismRemark = entity.getIsmRemark();
        if (ismRemark != null) {
            stmt.bindString(27, ismRemark);
        }
 
        String layoutType = entity.getLayoutType();
        if (layoutType != null) {
            stmt.bindString(28, layoutType);
        }
 
        // The final binding, index 29, mirrors the other overload exactly.
        String ismFlag = entity.getIsmFlag();
        if (ismFlag != null) {
            stmt.bindString(29, ismFlag);
        }
    }

    /**
     * The table has no key column, so there is nothing to read and null is returned whatever the
     * cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ChildThree readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, and each field adds its
        // ordinal to it. With offset 0, ismSort is read from column 12. With offset 3, for a
        // cursor whose first three columns belong to something else, ismSort is read from column
        // 15. Nullable columns are checked with isNull first, so SQL NULL becomes Java null rather
        // than an empty or zero value. The arguments are passed in column order.
        ChildThree entity = new ChildThree( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ismId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ivId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ismParentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ismTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ismTop
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ismTitles
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ismRelease
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ismUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ismTypeClient
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ismLogo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ismMoreLogo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ismShort
            cursor.getInt(offset + 12), // ismSort
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // ismAction
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ismMsg
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ismModels
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ismModelismEs
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ismModelismIco
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ismModelismRelease
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ismCreateBy
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ismCreateTime
            cursor.getInt(offset + 21), // ismModuleNeedParam
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ismModuleAlipayUrl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ismUpdateBy
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ismModuleAppletId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ismUpdateTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ismRemark
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // layoutType
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // ismFlag
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place instead of allocating a new one. Every field is
     * overwritten, including with null where the column is NULL, so no old values are kept.
     */
    @Override
    public void readEntity(Cursor cursor, ChildThree entity, int offset) {
        entity.setIsmId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIvId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsmParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsmTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsmTop(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsmTitles(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsmRelease(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsmUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsmTypeClient(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsmLogo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsmMoreLogo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsmShort(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Read with no isNull check, relying on the NOT NULL constraint on ISM_SORT.
        entity.setIsmSort(cursor.getInt(offset + 12));
        // Unlike ismSort, a NULL here yields a null Integer, not a number.
        entity.setIsmAction(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsmMsg(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsmModels(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsmModelismEs(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsmModelismIco(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsmModelismRelease(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsmCreateBy(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsmCreateTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Read directly, like ismSort, because the column is NOT NULL.
        entity.setIsmModuleNeedParam(cursor.getInt(offset + 21));
        entity.setIsmModuleAlipayUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsmUpdateBy(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsmModuleAppletId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsmUpdateTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsmRemark(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLayoutType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Offset 28 is the last column, ISM_FLAG, matching bind index 29.
        entity.setIsmFlag(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /**
     * The rowId that SQLite assigns on insert is discarded, because the entity has no key property
     * to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(ChildThree entity, long rowId) {
        return null;
    }
    
    /**
     * Returns null for every entity, since there is no key property.
     */
    @Override
    public Void getKey(ChildThree entity) {
        return null;
    }

    /**
     * Returns false for every entity, consistent with getKey and readKey returning null.
     */
    @Override
    public boolean hasKey(ChildThree entity) {
        return false;
    }

    /**
     * Returns true, reporting to AbstractDao that entities of this type can be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
