/*
 * Child node of a CataQuestionVO tree. It has the same fields as its parent type, but attidStr is
 * typed as String and its own children are held as CataQuestionVO. Recursion over the tree
 * therefore switches between the two types at each depth.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class CataQuestionVODTO {
    /**
     * isChecked : false
     * id : 1213030202216824833
     * fileid : 1211806573844512769
     * question : 测试
     * pid : 1213030202047052289
     * attidStr :
     * cataQuestionVO : null
     */

    private Boolean isChecked;
    private String id;
    private String fileid;
    private String question;
    private String pid;
    private String attidStr;
    /**
     * Null for a leaf in the sample above, so a walk down the tree must stop on null as well as on
     * an empty list.
     */
    private List<CataQuestionVO> cataQuestionVO;

    /**
     * Returns the boxed Boolean, which is null when never set. Using it directly in an if unboxes
     * it and throws NullPointerException.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAttidStr() {
        return attidStr;
    }

    public void setAttidStr(String attidStr) {
        this.attidStr = attidStr;
    }

    public List<CataQuestionVO> getCataQuestionVO() {
        return cataQuestionVO;
    }

    public void setCataQuestionVO(List<CataQuestionVO> cataQuestionVO) {
        this.cataQuestionVO = cataQuestionVO;
    }
}
