package com.qualavel.loveyinchuan.home.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 首页功能配置
 */
@Entity
public class AppFun {

    /**
     * appConfigId identifies the row, so two configs must not share an id.
     */
    @PrimaryKey
    public int appConfigId;
    public String label;
    public int linkType;
}
