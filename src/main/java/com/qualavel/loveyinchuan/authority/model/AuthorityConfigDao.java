package com.qualavel.loveyinchuan.authority.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface AuthorityConfigDao {

    @Query("SELECT * FROM AuthorityConfig")
    List<AuthorityConfig> all();

    /**
     * REPLACE means a row with an existing key overwrites the old one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AuthorityConfig> authorityConfig);

    /**
     * Removes every row; callers pair it with insert in one transaction to swap the whole set.
     */
    @Query("DELETE FROM AuthorityConfig")
    void clear();

}
