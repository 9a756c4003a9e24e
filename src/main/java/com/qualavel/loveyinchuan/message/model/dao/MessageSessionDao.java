/*
 * Declares Room access to stored sessions, one user at a time. Insert replaces sessions whose
 * idCode and userID already exist, update and delete locate rows by that same key, getAll returns
 * one user's sessions as LiveData, and clear removes all of them.
 */
package com.qualavel.loveyinchuan.message.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.qualavel.loveyinchuan.message.model.MessageSession;

import java.util.List;

@Dao
public interface MessageSessionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MessageSession... sessions);

    @Update
    void update(MessageSession session);

    @Delete
    void delete(MessageSession session);

    @Query("SELECT * FROM MessageSession where userID = :userID")
    LiveData<List<MessageSession>> getAll(long userID);

    @Query("DELETE FROM MessageSession where userID = :userID")
    void clear(long userID);
}
