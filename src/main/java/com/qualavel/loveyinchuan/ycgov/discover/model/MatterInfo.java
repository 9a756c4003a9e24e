/*
 * Holds one page of results: a page summary with total counts and a list of items whose fields are
 * all strings. Both nested classes are plain holders. Their setters store the value as given and
 * their getters return it unchanged, with no validation, parsing or defaults beyond Java's null
 * and zero. Nothing here ties the page counts to the size of the item list.
 */
package com.qualavel.loveyinchuan.ycgov.discover.model;

import java.util.List;

public class MatterInfo {

    /**
     * Null until setPage is called; getPage then returns that same instance.
     */
    private PageBean page;
    /**
     * Stored and returned by reference, so a caller that edits the list returned by getGovItemList
     * changes this object's contents. It is null when never set, and an empty list stays empty.
     */
    private List<GovItemListBean> govItemList;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<GovItemListBean> getGovItemList() {
        return govItemList;
    }

    public void setGovItemList(List<GovItemListBean> govItemList) {
        this.govItemList = govItemList;
    }

    /**
     * Paging totals only; both ints start at 0 and accept any value, including negatives, since
     * neither setter checks its argument.
     */
    public static class PageBean {

        private int totalPageNo;
        private int totalNum;

        public int getTotalPageNo() {
            return totalPageNo;
        }

        public void setTotalPageNo(int totalPageNo) {
            this.totalPageNo = totalPageNo;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }

    /**
     * One entry in govItemList. Every field is a String, so even the is-prefixed flags and the
     * limit fields stay as unparsed text, and null means the value was never set.
     */
    public static class GovItemListBean {

        /**
         * Text, not a boolean: whatever value is set is returned verbatim, so any yes/no meaning
         * has to be decided by the reader comparing strings.
         */
        private String isCharge;
        private String chargeStandard;
        private String chargeBase;
        /**
         * Like isCharge, a string flag stored exactly as given.
         */
        private String isAppointment;
        private String itemNature;
        private String legalLimit;
        /**
         * A single String even though the name is plural; this class never splits it into separate
         * IDs.
         */
        private String applyMaterialIDs;
        private String enactBasisIDs;   //法律依据
        private String transactResult;
        private String itemCode;
        private String handleObjectID;
        private String handleObjectName;
        /**
         * Kept as text, so no unit or numeric range is enforced here.
         */
        private String promiseLimit;        // 办结时限
        private String itemID;
        private String itemName;
        /**
         * As with adviseTel below, any string is stored without format checks.
         */
        private String superviseTel;    //监察
        private String adviseTel;
        private String transactWay;

        public String getHandleObjectName() {
            return handleObjectName;
        }

        public void setHandleObjectName(String handleObjectName) {
            this.handleObjectName = handleObjectName;
        }

        public String getIsCharge() {
            return isCharge;
        }

        public void setIsCharge(String isCharge) {
            this.isCharge = isCharge;
        }

        public String getChargeStandard() {
            return chargeStandard;
        }

        public void setChargeStandard(String chargeStandard) {
            this.chargeStandard = chargeStandard;
        }

        public String getChargeBase() {
            return chargeBase;
        }

        public void setChargeBase(String chargeBase) {
            this.chargeBase = chargeBase;
        }

        public String getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(String isAppointment) {
            this.isAppointment = isAppointment;
        }

        public String getItemNature() {
            return itemNature;
        }

        public void setItemNature(String itemNature) {
            this.itemNature = itemNature;
        }

        public String getLegalLimit() {
            return legalLimit;
        }

        public void setLegalLimit(String legalLimit) {
            this.legalLimit = legalLimit;
        }

        public String getApplyMaterialIDs() {
            return applyMaterialIDs;
        }

        public void setApplyMaterialIDs(String applyMaterialIDs) {
            this.applyMaterialIDs = applyMaterialIDs;
        }

        public String getEnactBasisIDs() {
            return enactBasisIDs;
        }

        public void setEnactBasisIDs(String enactBasisIDs) {
            this.enactBasisIDs = enactBasisIDs;
        }

        public String getTransactResult() {
            return transactResult;
        }

        public void setTransactResult(String transactResult) {
            this.transactResult = transactResult;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getHandleObjectID() {
            return handleObjectID;
        }

        public void setHandleObjectID(String handleObjectID) {
            this.handleObjectID = handleObjectID;
        }

        public String getPromiseLimit() {
            return promiseLimit;
        }

        public void setPromiseLimit(String promiseLimit) {
            this.promiseLimit = promiseLimit;
        }

        public String getItemID() {
            return itemID;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public String getSuperviseTel() {
            return superviseTel;
        }

        public void setSuperviseTel(String superviseTel) {
            this.superviseTel = superviseTel;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getAdviseTel() {
            return adviseTel;
        }

        public void setAdviseTel(String adviseTel) {
            this.adviseTel = adviseTel;
        }

        public String getTransactWay() {
            return transactWay;
        }

        public void setTransactWay(String transactWay) {
            this.transactWay = transactWay;
        }
    }
}
