/*
 * Describes one question node in a tree. id identifies it, pid refers to its parent, and
 * cataQuestionVO lists its children as CataQuestionVODTO objects. Those objects in turn list
 * CataQuestionVO children, so the element type alternates between the two classes at each level.
 * In the sample above, the child's pid equals the parent's id and the top node's pid is 0.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 问题实体类
 */

public class CataQuestionVO {
    /**
     * isChecked : false
     * id : 1213030202047052289
     * fileid : 1211806573844512769
     * question : 如何注册登录类接口
     * pid : 0
     * attidStr : null
     * cataQuestionVO : [{"isChecked":false,"id":"1213030202216824833","fileid":"1211806573844512769","question":"测试","pid":"1213030202047052289","attidStr":"","cataQuestionVO":null}]
     */

    private Boolean isChecked;
    private String id;
    private String fileid;
    private String question;
    private String pid;
    /**
     * Typed Object, which accepts both the null shown in the top-level sample and a String.
     * Callers must check its type before casting.
     */
    private Object attidStr;
    private List<CataQuestionVODTO> cataQuestionVO;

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

    public Object getAttidStr() {
        return attidStr;
    }

    public void setAttidStr(Object attidStr) {
        this.attidStr = attidStr;
    }

    public List<CataQuestionVODTO> getCataQuestionVO() {
        return cataQuestionVO;
    }

    public void setCataQuestionVO(List<CataQuestionVODTO> cataQuestionVO) {
        this.cataQuestionVO = cataQuestionVO;
    }
}
