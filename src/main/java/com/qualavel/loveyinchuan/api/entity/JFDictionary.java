package com.qualavel.loveyinchuan.api.entity;

/**
 * 字典项（编码 - 名称），存于 greenDAO 表 JFDICTIONARY
 */
public class JFDictionary {

    private String code;
    private String name;

    public JFDictionary(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The no-argument constructor allows reflective creation; the two-argument one sets code and
     * name at once.
     */
    public JFDictionary() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
