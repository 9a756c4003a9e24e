/*
 * Declares the Room queries for stored messages, each filtered by both a user and a session code.
 * Insert replaces rows that clash on the key, getLatestSync returns the highest-id message or
 * null, and getAllByPage returns an observable page.
 */
package com.qualavel.loveyinchuan.message.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualavel.loveyinchuan.message.model.Message;

import java.util.List;

@Dao
public interface MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Message... message);

    @Query("DELETE FROM Message where userID = :userID and sessionIdCode = :sessionIdCode")
    void delAll(long userID, String sessionIdCode);

    @Query("SELECT * FROM Message where userID = :userID and sessionIdCode = :sessionIdCode order by id desc limit 0,1")
    Message getLatestSync(long userID, String sessionIdCode);

    /**
     * Pages hold ten rows, newest id first: page 1 skips 0 rows, page 3 skips (3 - 1) * 10 = 20
     * and returns rows 21 to 30.
     */
    @Query("SELECT * FROM Message where userID = :userID and sessionIdCode = :sessionIdCode order by id desc limit " +
            "(:page - 1) * 10, 10")
    LiveData<List<Message>> getAllByPage(long userID, String sessionIdCode, int page);

}
