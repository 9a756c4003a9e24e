package com.qualavel.loveyinchuan.home.model.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualavel.loveyinchuan.home.model.AppFun;

import java.util.List;

@Dao
public interface AppFunDao {

    /**
     * A row with the same primary key as an existing one replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppFun lessonEntry);

    /**
     * Clears every row, so calling getAll afterwards returns an empty list.
     */
    @Query("DELETE FROM AppFun")
    void delAll();

    @Query("SELECT * FROM AppFun")
    List<AppFun> getAll();
}
