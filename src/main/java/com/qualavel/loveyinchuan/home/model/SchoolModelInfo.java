package com.qualavel.loveyinchuan.home.model;

/**
 * One row type holds either a category title or a school entry, told apart by type.
 */
public class SchoolModelInfo {

    public int type;

    public int schoolId;

    public String schoolType;

    public String schoolName;

    public String titleContent; // 标题的名称

    public String logoPath; // 学校logo

    public SchoolModelInfo() {}

    /**
     * 学校分类标题
     *
     * @param type         类型
     * @param titleContent 标题名称
     */
    public SchoolModelInfo( int type, String titleContent ) {
        this.titleContent = titleContent;
        this.type = type;
    }

    /**
     * 学校item
     *
     * @param type       类型
     * @param schoolId   学校ID
     * @param logoPath   logo访问路径
     * @param schoolName 学校名称
     */
    public SchoolModelInfo( int type, int schoolId,String schoolName, String schoolType, String logoPath ) {
        this.type = type;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.schoolType = schoolType;
        this.logoPath = logoPath;
    }
}
