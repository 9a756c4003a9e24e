package com.qualavel.loveyinchuan.authority.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 功能（路由）所需的权限等级，见 AuthorityUtil.LEVEL_XX
 */
@Entity
public class AuthorityConfig {

    /**
     * The key is the primary key, so the table holds at most one level per key.
     */
    @PrimaryKey
    @NonNull
    public String key;
    public int level;

    public AuthorityConfig(@NonNull String key, int level) {
        this.key = key;
        this.level = level;
    }
}
