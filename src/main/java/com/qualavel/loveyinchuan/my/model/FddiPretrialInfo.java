package com.qualavel.loveyinchuan.my.model;

import java.util.List;

/**
 * 联网使用单位备案（光纤验证）预审详情：queryFDDIPretrialDetail 的返回，data 含备案记录 opticVo 和图片 mediaVoList
 */
public class FddiPretrialInfo {

    /**
     * data carries the record and its images. Callers check code and msg first, because data may
     * be null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private OpticVoBean opticVo;
        /**
         * One entry per uploaded image. It may be null when the reply has none.
         */
        private List<MediaVoListBean> mediaVoList;

        public OpticVoBean getOpticVo() {
            return opticVo;
        }

        public void setOpticVo(OpticVoBean opticVo) {
            this.opticVo = opticVo;
        }

        public List<MediaVoListBean> getMediaVoList() {
            return mediaVoList;
        }

        public void setMediaVoList(List<MediaVoListBean> mediaVoList) {
            this.mediaVoList = mediaVoList;
        }

        /**
         * 审核状态 approveState：0 审核中，1 不通过，2 通过
         */
        public static class OpticVoBean {
            /**
             * Values outside 0 to 2 have no meaning given here.
             */
            private int approveState;
            private String replyTimeLabel;
            private String replyContent;
            private String createTimeLabel;

            public int getApproveState() {
                return approveState;
            }

            public void setApproveState(int approveState) {
                this.approveState = approveState;
            }

            public String getReplyTimeLabel() {
                return replyTimeLabel;
            }

            public void setReplyTimeLabel(String replyTimeLabel) {
                this.replyTimeLabel = replyTimeLabel;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getCreateTimeLabel() {
                return createTimeLabel;
            }

            public void setCreateTimeLabel(String createTimeLabel) {
                this.createTimeLabel = createTimeLabel;
            }
        }

        public static class MediaVoListBean {
            private String mediaPath;

            public String getMediaPath() {
                return mediaPath;
            }

            public void setMediaPath(String mediaPath) {
                this.mediaPath = mediaPath;
            }
        }
    }
}
