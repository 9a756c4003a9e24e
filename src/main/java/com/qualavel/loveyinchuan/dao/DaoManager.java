/*
 * Keeps one process-wide DaoManager and hands out the DAOs from the session it opens. init must
 * run before any static getter, because daoSession stays null until then and each getter
 * dereferences it.
 */
package com.qualavel.loveyinchuan.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicReference;

public class DaoManager {
    private static AtomicReference<DaoManager> INSTANCE= new AtomicReference<>();
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private DaoManager(){

    }

    public static DaoManager getInstance(){
        // Lock-free creation: compareAndSet lets only one new instance be stored. A thread that
        // loses the race discards its own object and returns the winner on the next pass.
        while(true){
            DaoManager instance = INSTANCE.get();
            if(instance!=null)return instance;
            instance = new DaoManager();
            if (INSTANCE.compareAndSet(null,instance))
                return instance;
        }
    }

    public static NavBarBeanDao getNavBarBeanDao(){
        return getInstance().daoSession.getNavBarBeanDao();
    }

    public static ChildThreeDao getChildThreeDao(){
        return getInstance().daoSession.getChildThreeDao();
    }

    public static ApiBeanDao getApiBeanDao(){
        return getInstance().daoSession.getApiBeanDao();
    }

    public static ChildDao getChildDao(){
        return getInstance().daoSession.getChildDao();
    }

    /**
     * 初始化
     *
     * @param context 环境变量
     */
    public void init(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context,
                "all_directory");
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        // Passing true uses IF NOT EXISTS, so calling init on an existing database keeps its
        // tables.
        DaoMaster.createAllTables(daoMaster.getDatabase(),true);
        daoSession = daoMaster.newSession();
    }
}
