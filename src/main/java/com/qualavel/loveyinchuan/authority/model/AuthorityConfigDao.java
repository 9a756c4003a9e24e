/*
 * Room DAO for the cached authority levels: all reads every row, insert replaces rows whose key
 * conflicts, and clear deletes every row.
 */
package com.qualavel.loveyinchuan.authority.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AuthorityConfigDao {

    @Query("SELECT * FROM AuthorityConfig")
    List<AuthorityConfig> all();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AuthorityConfig> authorityConfig);

    @Query("DELETE FROM AuthorityConfig")
    void clear();

}
