package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 新闻分页数据：records 为新闻条目，remark 为图片数（3 三图，1 单图，其他无图）
 */
public class NewsData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The total covers all pages, while records holds only the current page.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String positionname;
            private String source;
            private String addtime;
            /**
             * int, so a missing count reads as 0.
             */
            private int readcount;
            /**
             * 3 selects the three-image layout, 1 the single-image layout, and any other value no
             * image. A missing key reads as 0, which gives no image.
             */
            private int remark;
            private String exampleimage;
            private String img1;
            private String img2;
            private String url;

            public String getId() {
                return id;
            }

            public String getPositionname() {
                return positionname;
            }

            public String getSource() {
                return source;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getReadcount() {
                return readcount;
            }

            public int getRemark() {
                return remark;
            }

            public String getExampleimage() {
                return exampleimage;
            }

            public String getImg1() {
                return img1;
            }

            public String getImg2() {
                return img2;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
