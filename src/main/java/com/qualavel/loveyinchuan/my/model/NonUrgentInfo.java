/*
 * Carries a response whose payload DataBean groups three parts of one non-urgent report: the
 * report itself (NonUrgentBean), its pictures split into goods and place lists
 * (NonUrgentMediaBean), and the latest reply (RecentReplyBean). Data enters only by setters and
 * leaves only by getters: getData() gives the DataBean, its getters give each part, and each
 * part's getters give raw field values. No accessor validates, converts or copies, so any level
 * may be null until set, and a caller walking the chain must check each step. Some IDs, such as
 * nonUrgentID, repeat across parts, and nothing here ties them together.
 */
package com.qualavel.loveyinchuan.my.model;

import com.qualavel.loveyinchuan.base.BaseResp;

import java.util.List;

public class NonUrgentInfo extends BaseResp {

    /**
     * Null until setData runs, and getData returns the stored reference itself.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three parts are independent, so setting one leaves the others untouched. A response can
     * therefore hold a report with no media or no reply.
     */
    public static class DataBean {

        private NonUrgentBean nonUrgent;
        /**
         * Null when never set, so check it before calling its list getters.
         */
        private NonUrgentMediaBean nonUrgentMedia;
        private RecentReplyBean recentReply;

        public NonUrgentBean getNonUrgent() {
            return nonUrgent;
        }

        public void setNonUrgent(NonUrgentBean nonUrgent) {
            this.nonUrgent = nonUrgent;
        }

        public NonUrgentMediaBean getNonUrgentMedia() {
            return nonUrgentMedia;
        }

        public void setNonUrgentMedia(NonUrgentMediaBean nonUrgentMedia) {
            this.nonUrgentMedia = nonUrgentMedia;
        }

        public RecentReplyBean getRecentReply() {
            return recentReply;
        }

        public void setRecentReply(RecentReplyBean recentReply) {
            this.recentReply = recentReply;
        }

        /**
         * Flat record of the report, holding address and goods, reporter and victim details,
         * dist-prefixed and reply-unit fields, state, and flags. Every accessor is a direct field
         * read or write.
         */
        public static class NonUrgentBean {

            private String address;
            /**
             * createTime and distTime are longs, each with its own String label field. The labels
             * are stored, not derived, so they match the numbers only if they were set to match.
             */
            private long createTime;
            private String createTimeLabel;
            /**
             * The delete fields are typed Object, so they accept any value or null and need a type
             * check before use. The int and long fields, by contrast, default to 0.
             */
            private Object deleteTime;
            private Object deleteTimeLabel;
            private Object deleteUserID;
            /**
             * distFlag, replyFlag and validFlag are plain ints, and nothing here restricts their
             * values.
             */
            private int distFlag;
            private long distTime;
            private String distTimeLabel;
            /**
             * distUserID and distUserName are separate fields, so setting the ID does not look up
             * or change the name.
             */
            private int distUserID;
            private String distUserName;
            private String goodsBrand;
            private String goodsDesc;
            private int goodsTypeID;
            private String goodsTypeName;
            /**
             * loseTime is a String, unlike the long createTime and distTime, so it cannot be
             * compared with them without parsing.
             */
            private String loseTime;
            /**
             * The same name appears in each media bean and in RecentReplyBean, where it is an
             * Object. Nothing here checks that these copies agree.
             */
            private int nonUrgentID;
            private String phone;
            private String remark;
            private int replyFlag;
            /**
             * replyUnitID and replyUnitName form another ID-and-name pair that is set
             * independently.
             */
            private int replyUnitID;
            private String replyUnitName;
            private int reporterID;
            /**
             * stateID is an int here but an Object in RecentReplyBean, so comparing the two
             * requires converting the reply's value first.
             */
            private int stateID;
            private String stateName;
            private int validFlag;
            /**
             * victimGender and victimType are raw ints with no mapping defined in this class.
             */
            private int victimGender;
            /**
             * Held as a plain String with no format check.
             */
            private String victimIDCard;
            private String victimName;
            private int victimType;

            public String getLoseTime() {
                return loseTime;
            }

            public void setLoseTime(String loseTime) {
                this.loseTime = loseTime;
            }

            public int getVictimType() {
                return victimType;
            }

            public void setVictimType(int victimType) {
                this.victimType = victimType;
            }

            public int getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(int validFlag) {
                this.validFlag = validFlag;
            }

            public String getGoodsTypeName() {
                return goodsTypeName;
            }

            public void setGoodsTypeName(String goodsTypeName) {
                this.goodsTypeName = goodsTypeName;
            }

            public Object getDeleteTimeLabel() {
                return deleteTimeLabel;
            }

            public void setDeleteTimeLabel(Object deleteTimeLabel) {
                this.deleteTimeLabel = deleteTimeLabel;
            }

            public int getStateID() {
                return stateID;
            }

            public void setStateID(int stateID) {
                this.stateID = stateID;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreateTimeLabel() {
                return createTimeLabel;
            }

            public void setCreateTimeLabel(String createTimeLabel) {
                this.createTimeLabel = createTimeLabel;
            }

            public String getReplyUnitName() {
                return replyUnitName;
            }

            public void setReplyUnitName(String replyUnitName) {
                this.replyUnitName = replyUnitName;
            }

            public int getVictimGender() {
                return victimGender;
            }

            public void setVictimGender(int victimGender) {
                this.victimGender = victimGender;
            }

            public String getGoodsBrand() {
                return goodsBrand;
            }

            public void setGoodsBrand(String goodsBrand) {
                this.goodsBrand = goodsBrand;
            }

            public int getGoodsTypeID() {
                return goodsTypeID;
            }

            public void setGoodsTypeID(int goodsTypeID) {
                this.goodsTypeID = goodsTypeID;
            }

            public String getStateName() {
                return stateName;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public int getReplyFlag() {
                return replyFlag;
            }

            public void setReplyFlag(int replyFlag) {
                this.replyFlag = replyFlag;
            }

            public String getVictimName() {
                return victimName;
            }

            public void setVictimName(String victimName) {
                this.victimName = victimName;
            }

            public int getDistFlag() {
                return distFlag;
            }

            public void setDistFlag(int distFlag) {
                this.distFlag = distFlag;
            }

            public int getReporterID() {
                return reporterID;
            }

            public void setReporterID(int reporterID) {
                this.reporterID = reporterID;
            }

            public String getDistUserName() {
                return distUserName;
            }

            public void setDistUserName(String distUserName) {
                this.distUserName = distUserName;
            }

            public int getNonUrgentID() {
                return nonUrgentID;
            }

            public void setNonUrgentID(int nonUrgentID) {
                this.nonUrgentID = nonUrgentID;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getDistUserID() {
                return distUserID;
            }

            public void setDistUserID(int distUserID) {
                this.distUserID = distUserID;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public Object getDeleteTime() {
                return deleteTime;
            }

            public void setDeleteTime(Object deleteTime) {
                this.deleteTime = deleteTime;
            }

            public int getReplyUnitID() {
                return replyUnitID;
            }

            public void setReplyUnitID(int replyUnitID) {
                this.replyUnitID = replyUnitID;
            }

            public String getVictimIDCard() {
                return victimIDCard;
            }

            public void setVictimIDCard(String victimIDCard) {
                this.victimIDCard = victimIDCard;
            }

            public long getDistTime() {
                return distTime;
            }

            public void setDistTime(long distTime) {
                this.distTime = distTime;
            }

            public Object getDeleteUserID() {
                return deleteUserID;
            }

            public void setDeleteUserID(Object deleteUserID) {
                this.deleteUserID = deleteUserID;
            }

            public String getDistTimeLabel() {
                return distTimeLabel;
            }

            public void setDistTimeLabel(String distTimeLabel) {
                this.distTimeLabel = distTimeLabel;
            }
        }

        /**
         * Goods pictures and place pictures are held in two separate lists whose element classes
         * have the same fields. The getters return the stored lists themselves, not copies, so
         * adding or removing items through them changes this object.
         */
        public static class NonUrgentMediaBean {
            private List<NuMediaGoodPicsBean> nuMediaGoodPics;
            private List<NuMediaPlacePicsBean> nuMediaPlacePics;

            /**
             * Null if setNuMediaPlacePics was never called. A caller iterating it must treat null
             * and an empty list as different states, and the goods list works the same way.
             */
            public List<NuMediaPlacePicsBean> getNuMediaPlacePics() {
                return nuMediaPlacePics;
            }

            public void setNuMediaPlacePics(List<NuMediaPlacePicsBean> nuMediaPlacePics) {
                this.nuMediaPlacePics = nuMediaPlacePics;
            }

            public List<NuMediaGoodPicsBean> getNuMediaGoodPics() {
                return nuMediaGoodPics;
            }

            public void setNuMediaGoodPics(List<NuMediaGoodPicsBean> nuMediaGoodPics) {
                this.nuMediaGoodPics = nuMediaGoodPics;
            }

            /**
             * Has the same fields and accessors as NuMediaPlacePicsBean, but the two classes are
             * separate. A change to one is not reflected in the other, so both must be edited
             * together to stay alike.
             */
            public static class NuMediaGoodPicsBean {

                private long createTime;
                /**
                 * mediaCategory is a raw int and mediaType a String, and no mapping between them
                 * is defined here.
                 */
                private int mediaCategory;
                private int mediaID;
                private String mediaName;
                private String mediaType;
                /**
                 * The path is stored exactly as given. The accessor names follow this field's
                 * spelling, so renaming it means renaming getMeidaPath and setMeidaPath too.
                 */
                private String meidaPath;
                /**
                 * The parent report's ID held as an int, which reads 0 when not set.
                 */
                private int nonUrgentID;

                public int getMediaCategory() {
                    return mediaCategory;
                }

                public void setMediaCategory(int mediaCategory) {
                    this.mediaCategory = mediaCategory;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public String getMediaType() {
                    return mediaType;
                }

                public void setMediaType(String mediaType) {
                    this.mediaType = mediaType;
                }

                public String getMeidaPath() {
                    return meidaPath;
                }

                public void setMeidaPath(String meidaPath) {
                    this.meidaPath = meidaPath;
                }

                public int getMediaID() {
                    return mediaID;
                }

                public void setMediaID(int mediaID) {
                    this.mediaID = mediaID;
                }

                public int getNonUrgentID() {
                    return nonUrgentID;
                }

                public void setNonUrgentID(int nonUrgentID) {
                    this.nonUrgentID = nonUrgentID;
                }

                public String getMediaName() {
                    return mediaName;
                }

                public void setMediaName(String mediaName) {
                    this.mediaName = mediaName;
                }
            }

            /**
             * Holds the place pictures, with fields and accessors that match NuMediaGoodPicsBean
             * one for one.
             */
            public static class NuMediaPlacePicsBean {

                private long createTime;
                private int mediaCategory;
                private int mediaID;
                private String mediaName;
                private String mediaType;
                /**
                 * Spelled the same as in the goods bean, so both classes share the getMeidaPath
                 * and setMeidaPath accessor names.
                 */
                private String meidaPath;
                private int nonUrgentID;

                public int getMediaCategory() {
                    return mediaCategory;
                }

                public void setMediaCategory(int mediaCategory) {
                    this.mediaCategory = mediaCategory;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public String getMediaType() {
                    return mediaType;
                }

                public void setMediaType(String mediaType) {
                    this.mediaType = mediaType;
                }

                public String getMeidaPath() {
                    return meidaPath;
                }

                public void setMeidaPath(String meidaPath) {
                    this.meidaPath = meidaPath;
                }

                public int getMediaID() {
                    return mediaID;
                }

                public void setMediaID(int mediaID) {
                    this.mediaID = mediaID;
                }

                public int getNonUrgentID() {
                    return nonUrgentID;
                }

                public void setNonUrgentID(int nonUrgentID) {
                    this.nonUrgentID = nonUrgentID;
                }

                public String getMediaName() {
                    return mediaName;
                }

                public void setMediaName(String mediaName) {
                    this.mediaName = mediaName;
                }
            }
        }

        /**
         * Holds a single reply rather than a list, so earlier replies are not carried in this
         * object.
         */
        public static class RecentReplyBean {

            /**
             * replyTime is an Object while replyTimeLabel is a String stored separately, so the
             * label can be present while the time is null.
             */
            private Object replyTime;

            private String replyTimeLabel;
            /**
             * replyUserID, validFlag, stateID and nonUrgentID are Object rather than int here.
             * Unset values therefore stay null instead of 0, and callers must cast or convert
             * them.
             */
            private Object replyUserID;
            private String stateName;
            private Object validFlag;
            private String replyUserName;
            private Object stateID;
            /**
             * The only int field in this bean, which reads 0 when no value was set.
             */
            private int nonUrgentReplyID;
            /**
             * Free text, stored unchanged.
             */
            private String replyContent;
            private Object nonUrgentID;

            public Object getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(Object replyTime) {
                this.replyTime = replyTime;
            }

            public String getReplyTimeLabel() {
                return replyTimeLabel;
            }

            public void setReplyTimeLabel(String replyTimeLabel) {
                this.replyTimeLabel = replyTimeLabel;
            }

            public Object getReplyUserID() {
                return replyUserID;
            }

            public void setReplyUserID(Object replyUserID) {
                this.replyUserID = replyUserID;
            }

            public String getStateName() {
                return stateName;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public Object getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(Object validFlag) {
                this.validFlag = validFlag;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public void setReplyUserName(String replyUserName) {
                this.replyUserName = replyUserName;
            }

            public Object getStateID() {
                return stateID;
            }

            public void setStateID(Object stateID) {
                this.stateID = stateID;
            }

            public int getNonUrgentReplyID() {
                return nonUrgentReplyID;
            }

            public void setNonUrgentReplyID(int nonUrgentReplyID) {
                this.nonUrgentReplyID = nonUrgentReplyID;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public Object getNonUrgentID() {
                return nonUrgentID;
            }

            public void setNonUrgentID(Object nonUrgentID) {
                this.nonUrgentID = nonUrgentID;
            }
        }
    }
}
