package com.qualavel.loveyinchuan.message.model.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.qualavel.loveyinchuan.message.model.MessageSession;

import java.util.List;

@Dao
public interface MessageSessionDao {
    /**
     * REPLACE deletes and reinserts a row with the same idCode and userID, overwriting all stored
     * fields.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MessageSession... sessions);

    /**
     * Update and delete match rows by primary key (idCode, userID); other fields do not affect
     * which row is hit.
     */
    @Update
    void update(MessageSession session);

    @Delete
    void delete(MessageSession session);

    /**
     * The list re-emits on every MessageSession table change.
     */
    @Query("SELECT * FROM MessageSession where userID = :userID")
    LiveData<List<MessageSession>> getAll(long userID);

    /**
     * Removes all sessions of one user, while other users' sessions remain.
     */
    @Query("DELETE FROM MessageSession where userID = :userID")
    void clear(long userID);
}
