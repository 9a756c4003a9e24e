package com.qualavel.loveyinchuan.home.model;

import java.util.List;

/**
 * 学校详情：名称、简介、轮播图地址和教师列表
 */
public class SchoolDetailsInfo {
    public int schoolId;
    public String schoolName;
    public String introduction;
    public String[] mediaList;
    public List<TeacherBean> teacherList;

    /**
     * Returns the array itself, not a copy. It and teacherList may be null when the response has
     * no value for them.
     */
    public String[] getMediaList() {
        return mediaList;
    }

    public List<TeacherBean> getTeacherList() {
        return teacherList;
    }
}
