package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 办理事项前要回答的问题：data 为事项名称和它的问题列表
 */
public class QuestionBean {
    /**
     * Integer, so a missing code is null, and unboxing it to compare with an int throws a
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * question is the item name; cataQuestionVO lists its questions and is null if that key is
         * missing.
         */
        private String question;
        private List<CataQuestionVO> cataQuestionVO;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<CataQuestionVO> getCataQuestionVO() {
            return cataQuestionVO;
        }

        public void setCataQuestionVO(List<CataQuestionVO> cataQuestionVO) {
            this.cataQuestionVO = cataQuestionVO;
        }
    }
}
