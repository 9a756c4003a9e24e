/*
 * Models a response holding msg, code and a three-level tree of entries: data is a list of
 * ChildOne, each ChildOne's children are ChildTwo, and each ChildTwo's children are ChildThree.
 * ChildOne and ChildTwo carry the same set of ism fields plus ivId, layoutType, ismFlag and
 * ismTop. They differ only in that ismSort is text in ChildOne but an int in ChildTwo, and in the
 * element type of children. Every field is plain mutable state with a getter and setter and no
 * checks, so a list a caller passes in or gets back is the same object the bean holds.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class MoreDataBean {

    /**
     * code is a primitive int and reads 0 when never set, while msg and data stay null until set.
     */
    private String msg;
    private int code;
    /**
     * data is the top of the tree, and getData returns this same list object, so changes made to
     * the returned list show up through this bean.
     */
    private List<ChildOne> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ChildOne> getData() {
        return data;
    }

    public void setData(List<ChildOne> data) {
        this.data = data;
    }

    /**
     * ChildOne is a static nested class, so it can be created on its own without a MoreDataBean
     * instance; each one is a first-level entry.
     */
    public static class ChildOne {

        private String ismId;
        private String ismParentId;
        private String ismTitle;
        private String ismTitles;
        private String ismRelease;
        private String ismUrl;
        private String ismTypeClient;
        private String ismLogo;
        private String ismMoreLogo;
        private String ismShort;
        /**
         * ismSort is text at this level, so ordering by it compares characters unless it is parsed
         * first: "10" comes before "9" as text, while 9 < 10 as numbers.
         */
        private String ismSort;
        /**
         * ismAction and ismModuleNeedParam are primitive ints, so they read 0 when never set,
         * whereas the String fields stay null.
         */
        private int ismAction;
        private String ismMsg;
        private String ismModels;
        private String ismModelismEs;
        private String ismModelismIco;
        private String ismModelismRelease;
        private String ismCreateBy;
        private String ismCreateTime;
        private int ismModuleNeedParam;
        private String ismModuleAlipayUrl;
        private String ismUpdateBy;
        private String ismModuleAppletId;
        private String ismUpdateTime;
        private String ismRemark;
        /**
         * children gives the second level as ChildTwo, while childrenTop is List<?>, whose
         * elements can only be read as Object and need a cast.
         */
        private List<ChildTwo> children;
        private List<?> childrenTop;
        private String ivId;
        private String layoutType;
        private String ismFlag;
        private String ismTop;

        public String getIsmId() {
            return ismId;
        }

        public void setIsmId(String ismId) {
            this.ismId = ismId;
        }

        public String getIvId() {
            return ivId;
        }

        public void setIvId(String ivId) {
            this.ivId = ivId;
        }

        public String getIsmParentId() {
            return ismParentId;
        }

        public void setIsmParentId(String ismParentId) {
            this.ismParentId = ismParentId;
        }

        public String getIsmTitle() {
            return ismTitle;
        }

        public void setIsmTitle(String ismTitle) {
            this.ismTitle = ismTitle;
        }

        public String getIsmTop() {
            return ismTop;
        }

        public void setIsmTop(String ismTop) {
            this.ismTop = ismTop;
        }

        public String getIsmTitles() {
            return ismTitles;
        }

        public void setIsmTitles(String ismTitles) {
            this.ismTitles = ismTitles;
        }

        public String getIsmRelease() {
            return ismRelease;
        }

        public void setIsmRelease(String ismRelease) {
            this.ismRelease = ismRelease;
        }

        public String getIsmUrl() {
            return ismUrl;
        }

        public void setIsmUrl(String ismUrl) {
            this.ismUrl = ismUrl;
        }

        public String getIsmTypeClient() {
            return ismTypeClient;
        }

        public void setIsmTypeClient(String ismTypeClient) {
            this.ismTypeClient = ismTypeClient;
        }

        public String getIsmLogo() {
            return ismLogo;
        }

        public void setIsmLogo(String ismLogo) {
            this.ismLogo = ismLogo;
        }

        public String getIsmMoreLogo() {
            return ismMoreLogo;
        }

        public void setIsmMoreLogo(String ismMoreLogo) {
            this.ismMoreLogo = ismMoreLogo;
        }

        public String getIsmShort() {
            return ismShort;
        }

        public void setIsmShort(String ismShort) {
            this.ismShort = ismShort;
        }

        public String getIsmSort() {
            return ismSort;
        }

        public void setIsmSort(String ismSort) {
            this.ismSort = ismSort;
        }

        /**
         * Returns 0 rather than null when the value was never set, so "absent" and 0 cannot be
         * told apart here.
         */
        public int getIsmAction() {
            return ismAction;
        }

        public void setIsmAction(int ismAction) {
            this.ismAction = ismAction;
        }

        public String getIsmMsg() {
            return ismMsg;
        }

        public void setIsmMsg(String ismMsg) {
            this.ismMsg = ismMsg;
        }

        public String getIsmModels() {
            return ismModels;
        }

        public void setIsmModels(String ismModels) {
            this.ismModels = ismModels;
        }

        public String getIsmModelismEs() {
            return ismModelismEs;
        }

        public void setIsmModelismEs(String ismModelismEs) {
            this.ismModelismEs = ismModelismEs;
        }

        public String getIsmModelismIco() {
            return ismModelismIco;
        }

        public void setIsmModelismIco(String ismModelismIco) {
            this.ismModelismIco = ismModelismIco;
        }

        public String getIsmModelismRelease() {
            return ismModelismRelease;
        }

        public void setIsmModelismRelease(String ismModelismRelease) {
            this.ismModelismRelease = ismModelismRelease;
        }

        public String getIsmCreateBy() {
            return ismCreateBy;
        }

        public void setIsmCreateBy(String ismCreateBy) {
            this.ismCreateBy = ismCreateBy;
        }

        public String getIsmCreateTime() {
            return ismCreateTime;
        }

        public void setIsmCreateTime(String ismCreateTime) {
            this.ismCreateTime = ismCreateTime;
        }

        public int getIsmModuleNeedParam() {
            return ismModuleNeedParam;
        }

        public void setIsmModuleNeedParam(int ismModuleNeedParam) {
            this.ismModuleNeedParam = ismModuleNeedParam;
        }

        public String getIsmModuleAlipayUrl() {
            return ismModuleAlipayUrl;
        }

        public void setIsmModuleAlipayUrl(String ismModuleAlipayUrl) {
            this.ismModuleAlipayUrl = ismModuleAlipayUrl;
        }

        public String getIsmUpdateBy() {
            return ismUpdateBy;
        }

        public void setIsmUpdateBy(String ismUpdateBy) {
            this.ismUpdateBy = ismUpdateBy;
        }

        public String getIsmModuleAppletId() {
            return ismModuleAppletId;
        }

        public void setIsmModuleAppletId(String ismModuleAppletId) {
            this.ismModuleAppletId = ismModuleAppletId;
        }

        public String getIsmUpdateTime() {
            return ismUpdateTime;
        }

        public void setIsmUpdateTime(String ismUpdateTime) {
            this.ismUpdateTime = ismUpdateTime;
        }

        public String getIsmRemark() {
            return ismRemark;
        }

        public void setIsmRemark(String ismRemark) {
            this.ismRemark = ismRemark;
        }

        /**
         * Returns the stored list itself, which is null when nothing was set, so iterating it
         * without a null check throws NullPointerException for such entries.
         */
        public List<ChildTwo> getChildren() {
            return children;
        }

        /**
         * Stores the caller's list object rather than a copy, so later changes the caller makes to
         * that list also change this entry's children.
         */
        public void setChildren(List<ChildTwo> children) {
            this.children = children;
        }

        /**
         * Through the List<?> type, items come out only as Object, and nothing but null can be
         * added.
         */
        public List<?> getChildrenTop() {
            return childrenTop;
        }

        public void setChildrenTop(List<?> childrenTop) {
            this.childrenTop = childrenTop;
        }

        public String getLayoutType() {
            return layoutType;
        }

        public void setLayoutType(String layoutType) {
            this.layoutType = layoutType;
        }

        public String getIsmFlag() {
            return ismFlag;
        }

        public void setIsmFlag(String ismFlag) {
            this.ismFlag = ismFlag;
        }

        /**
         * ChildTwo is a static class nested inside ChildOne, so outside code names it
         * MoreDataBean.ChildOne.ChildTwo; it repeats ChildOne's fields, except that ismSort is an
         * int and children holds ChildThree.
         */
        public static class ChildTwo {
            private String ismId;
            private String ismParentId;
            private String ismTitle;
            private String ismTitles;
            private String ismRelease;
            private String ismUrl;
            private String ismTypeClient;
            private String ismLogo;
            private String ismMoreLogo;
            private String ismShort;
            /**
             * As an int, ismSort here compares numerically (9 sorts before 10) and reads 0 when
             * never set, unlike the String ismSort one level up.
             */
            private int ismSort;
            private int ismAction;
            private String ismMsg;
            private String ismModels;
            private String ismModelismEs;
            private String ismModelismIco;
            private String ismModelismRelease;
            private String ismCreateBy;
            private String ismCreateTime;
            private int ismModuleNeedParam;
            private String ismModuleAlipayUrl;
            private String ismUpdateBy;
            private String ismModuleAppletId;
            private String ismUpdateTime;
            private String ismRemark;
            /**
             * children ends the tree at ChildThree items, the same type MoreChildAdapter renders
             * as rows showing a logo and a title.
             */
            private List<ChildThree> children;
            private List<?> childrenTop;
            private String ivId;
            private String layoutType;
            private String ismFlag;
            private String ismTop;

            public String getIsmId() {
                return ismId;
            }

            public void setIsmId(String ismId) {
                this.ismId = ismId;
            }

            public String getIvId() {
                return ivId;
            }

            public void setIvId(String ivId) {
                this.ivId = ivId;
            }

            public String getIsmParentId() {
                return ismParentId;
            }

            public void setIsmParentId(String ismParentId) {
                this.ismParentId = ismParentId;
            }

            public String getIsmTitle() {
                return ismTitle;
            }

            public void setIsmTitle(String ismTitle) {
                this.ismTitle = ismTitle;
            }

            public String getIsmTop() {
                return ismTop;
            }

            public void setIsmTop(String ismTop) {
                this.ismTop = ismTop;
            }

            public String getIsmTitles() {
                return ismTitles;
            }

            public void setIsmTitles(String ismTitles) {
                this.ismTitles = ismTitles;
            }

            public String getIsmRelease() {
                return ismRelease;
            }

            public void setIsmRelease(String ismRelease) {
                this.ismRelease = ismRelease;
            }

            public String getIsmUrl() {
                return ismUrl;
            }

            public void setIsmUrl(String ismUrl) {
                this.ismUrl = ismUrl;
            }

            public String getIsmTypeClient() {
                return ismTypeClient;
            }

            public void setIsmTypeClient(String ismTypeClient) {
                this.ismTypeClient = ismTypeClient;
            }

            public String getIsmLogo() {
                return ismLogo;
            }

            public void setIsmLogo(String ismLogo) {
                this.ismLogo = ismLogo;
            }

            public String getIsmMoreLogo() {
                return ismMoreLogo;
            }

            public void setIsmMoreLogo(String ismMoreLogo) {
                this.ismMoreLogo = ismMoreLogo;
            }

            public String getIsmShort() {
                return ismShort;
            }

            public void setIsmShort(String ismShort) {
                this.ismShort = ismShort;
            }

            /**
             * The int result can be compared directly, for example with Integer.compare, without
             * the parsing the ChildOne value needs.
             */
            public int getIsmSort() {
                return ismSort;
            }

            public void setIsmSort(int ismSort) {
                this.ismSort = ismSort;
            }

            public int getIsmAction() {
                return ismAction;
            }

            public void setIsmAction(int ismAction) {
                this.ismAction = ismAction;
            }

            public String getIsmMsg() {
                return ismMsg;
            }

            public void setIsmMsg(String ismMsg) {
                this.ismMsg = ismMsg;
            }

            public String getIsmModels() {
                return ismModels;
            }

            public void setIsmModels(String ismModels) {
                this.ismModels = ismModels;
            }

            public String getIsmModelismEs() {
                return ismModelismEs;
            }

            public void setIsmModelismEs(String ismModelismEs) {
                this.ismModelismEs = ismModelismEs;
            }

            public String getIsmModelismIco() {
                return ismModelismIco;
            }

            public void setIsmModelismIco(String ismModelismIco) {
                this.ismModelismIco = ismModelismIco;
            }

            public String getIsmModelismRelease() {
                return ismModelismRelease;
            }

            public void setIsmModelismRelease(String ismModelismRelease) {
                this.ismModelismRelease = ismModelismRelease;
            }

            public String getIsmCreateBy() {
                return ismCreateBy;
            }

            public void setIsmCreateBy(String ismCreateBy) {
                this.ismCreateBy = ismCreateBy;
            }

            public String getIsmCreateTime() {
                return ismCreateTime;
            }

            public void setIsmCreateTime(String ismCreateTime) {
                this.ismCreateTime = ismCreateTime;
            }

            public int getIsmModuleNeedParam() {
                return ismModuleNeedParam;
            }

            public void setIsmModuleNeedParam(int ismModuleNeedParam) {
                this.ismModuleNeedParam = ismModuleNeedParam;
            }

            public String getIsmModuleAlipayUrl() {
                return ismModuleAlipayUrl;
            }

            public void setIsmModuleAlipayUrl(String ismModuleAlipayUrl) {
                this.ismModuleAlipayUrl = ismModuleAlipayUrl;
            }

            public String getIsmUpdateBy() {
                return ismUpdateBy;
            }

            public void setIsmUpdateBy(String ismUpdateBy) {
                this.ismUpdateBy = ismUpdateBy;
            }

            public String getIsmModuleAppletId() {
                return ismModuleAppletId;
            }

            public void setIsmModuleAppletId(String ismModuleAppletId) {
                this.ismModuleAppletId = ismModuleAppletId;
            }

            public String getIsmUpdateTime() {
                return ismUpdateTime;
            }

            public void setIsmUpdateTime(String ismUpdateTime) {
                this.ismUpdateTime = ismUpdateTime;
            }

            public String getIsmRemark() {
                return ismRemark;
            }

            public void setIsmRemark(String ismRemark) {
                this.ismRemark = ismRemark;
            }

            /**
             * Returns the live list object, which may be null; changes made through it alter this
             * entry's third level.
             */
            public List<ChildThree> getChildren() {
                return children;
            }

            /**
             * Keeps the given list object as is, so the caller and this bean share it after the
             * call.
             */
            public void setChildren(List<ChildThree> children) {
                this.children = children;
            }

            /**
             * Like ChildOne's childrenTop, elements come back as Object, because the list's
             * element type is left open.
             */
            public List<?> getChildrenTop() {
                return childrenTop;
            }

            public void setChildrenTop(List<?> childrenTop) {
                this.childrenTop = childrenTop;
            }

            public String getLayoutType() {
                return layoutType;
            }

            public void setLayoutType(String layoutType) {
                this.layoutType = layoutType;
            }

            public String getIsmFlag() {
                return ismFlag;
            }

            public void setIsmFlag(String ismFlag) {
                this.ismFlag = ismFlag;
            }

        }
    }

}
