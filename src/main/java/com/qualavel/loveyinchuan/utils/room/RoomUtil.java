/*
 * Owns the app's single AppDatabase, stored in a file named "app", and the migrations that carry
 * older files up to version 8. The database is built on the first call to db(), when the Holder
 * class is initialised; the JVM runs that initialisation once, even when threads race.
 * MyApplication.globalApplication must be set before that first call, because it supplies the
 * context for the builder.
 */
package com.qualavel.loveyinchuan.utils.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.Room;
import androidx.room.migration.Migration;

import com.qualavel.loveyinchuan.base.MyApplication;

public class RoomUtil {
    private AppDatabase database;

    private RoomUtil() {
        // Room builds the upgrade path by chaining migrations, so every step from 1 to 8 is
        // registered.
        database = Room.databaseBuilder(MyApplication.globalApplication, AppDatabase.class, "app")
                .addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4).addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6).addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .build();
    }

    /**
     * Every call returns the same database; build() does not open the file, so the first query
     * does.
     */
    public static AppDatabase db() {
        return Holder.instance.database;
    }

    private static class Holder {
        static RoomUtil instance = new RoomUtil();
    }

    /**
     * Route and BusSearchHistory are not entities of AppDatabase, so nothing validates them later.
     * BusSearchHistory is dropped before being created, so any older layout and its rows are
     * discarded.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Route` (`RouteID` TEXT NOT NULL," +
                    " `RouteName` TEXT, PRIMARY KEY(`RouteID`))");
            database.execSQL("DROP TABLE IF EXISTS `BusSearchHistory`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `BusSearchHistory` (`id` TEXT," +
                    " `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `extra` TEXT," +
                    " `updateTime` INTEGER, PRIMARY KEY(`name`, `type`))");
        }
    };

    /**
     * This UserInfo layout is short-lived: a file going from 2 to 4 gets it here and loses it in
     * MIGRATION_3_4, so the home and company columns never reach version 8.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`userId` INTEGER NOT NULL," +
                    " `userName` TEXT, `phone` TEXT, `name` TEXT, `userAvatar` TEXT," +
                    " `gender` TEXT, `driverLicence` TEXT, `identification` TEXT, `token` TEXT," +
                    " `roleIDCode` TEXT, `homeAddress` TEXT, `homeCoordX` REAL," +
                    " `homeCoordY` REAL, `companyAddress` TEXT, `companyCoordX` REAL," +
                    " `companyCoordY` REAL, PRIMARY KEY(`userId`))");
        }
    };

    /**
     * Dropping UserInfo deletes any stored user row, token included, before the wider layout is
     * created; the AuthorityConfig statement matches the layout validated at open.
     */
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `AuthorityConfig` (`key` TEXT NOT NULL," +
                    " `level` INTEGER NOT NULL, PRIMARY KEY(`key`))");
            database.execSQL("DROP TABLE IF EXISTS `UserInfo`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`userId` INTEGER NOT NULL," +
                    " `userName` TEXT, `name` TEXT, `nickName` TEXT, `phone` TEXT," +
                    " `userAvatar` TEXT, `gender` TEXT, `userSignature` TEXT, `email` TEXT," +
                    " `birthday` TEXT, `residence` TEXT, `driverLicence` TEXT, `identification` TEXT," +
                    " `token` TEXT, `points` INTEGER NOT NULL, `authorized` INTEGER NOT NULL," +
                    " `roleIDCode` TEXT, PRIMARY KEY(`userId`))");
        }
    };

    /**
     * BusUseHistory is keyed by name alone, so a second entry with the same name and a different
     * type collides.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `BusUseHistory` (`id` TEXT," +
                    " `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `startStation` TEXT," +
                    " `endStation` TEXT, `locateStationID` TEXT, `locateStationName` TEXT," +
                    " `updateTime` INTEGER, PRIMARY KEY(`name`))");
        }
    };

    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite refuses to add a NOT NULL column without a default, so existing rows get 0
            // for faceAuthorized and null for faceFeature.
            database.execSQL("ALTER TABLE UserInfo ADD faceAuthorized INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE UserInfo ADD faceFeature TEXT");
        }
    };

    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The sign-in columns; as in MIGRATION_5_6, existing users get 0.
            database.execSQL("ALTER TABLE UserInfo ADD userSignFlag INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE UserInfo ADD userSignDays INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Dropping first makes the create always take effect, losing any AppFun rows. The
            // pieces join into "... `linkType` INTEGER NOT NULL,  PRIMARY KEY(`appConfigId`))",
            // which is valid SQL.
            database.execSQL("DROP TABLE IF EXISTS `AppFun`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `AppFun` (`appConfigId` INTEGER NOT NULL" +
                    ", `label` TEXT "+
                    ", `linkType` INTEGER NOT NULL" +
                    ", " +
                    " PRIMARY KEY(`appConfigId`))");
        }
    };
}
