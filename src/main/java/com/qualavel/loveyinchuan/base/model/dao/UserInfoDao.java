package com.qualavel.loveyinchuan.base.model.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualavel.loveyinchuan.base.model.UserInfo;

@Dao
public interface UserInfoDao {

    /**
     * REPLACE overwrites the stored row of the same userId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserInfo userInfo);

    /**
     * Returns null when no row has this userId.
     */
    @Query("SELECT * FROM UserInfo where userId = :userId")
    UserInfo get(int userId);
}
