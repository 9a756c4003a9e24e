/*
 * Response shape with a result string and a list of ListCellBean records, each holding eight
 * string values with getters and setters that store and return their arguments unchanged. Only the
 * nested class implements Serializable; the outer class does not.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.io.Serializable;
import java.util.List;

public class GetLocationResponse {

    private String result;
    /**
     * listcell stays null until setListcell runs, and the getter returns the same list reference
     * the setter received, so a change made through either side is visible through both.
     */
    private List<ListCellBean> listcell;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ListCellBean> getListcell() {
        return listcell;
    }

    public void setListcell(List<ListCellBean> listcell) {
        this.listcell = listcell;
    }

    public static class ListCellBean implements Serializable {

        private String CELL_ID;
        private String CELL_INFO;
        private String CELL_SHORT;
        /**
         * LATITUDE and LONGITUDE are kept as strings, so callers must parse them before any
         * numeric use and must handle null or malformed text themselves.
         */
        private String LATITUDE;
        private String LONGITUDE;
        private String ADDRESS;
        /**
         * PROPRETY_COM_ID matches getPROPRETY_COM_ID and setPROPRETY_COM_ID letter for letter, so
         * changing any one of these names means changing the other two.
         */
        private String PROPRETY_COM_ID;
        private String REGION_ID;

        public String getREGION_ID() {
            return REGION_ID;
        }

        public void setREGION_ID(String REGION_ID) {
            this.REGION_ID = REGION_ID;
        }

        public String getCELL_SHORT() {
            return CELL_SHORT;
        }

        public void setCELL_SHORT(String CELL_SHORT) {
            this.CELL_SHORT = CELL_SHORT;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public void setLONGITUDE(String LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }

        public String getPROPRETY_COM_ID() {
            return PROPRETY_COM_ID;
        }

        public void setPROPRETY_COM_ID(String PROPRETY_COM_ID) {
            this.PROPRETY_COM_ID = PROPRETY_COM_ID;
        }

        public String getCELL_ID() {
            return CELL_ID;
        }

        public void setCELL_ID(String CELL_ID) {
            this.CELL_ID = CELL_ID;
        }

        public String getCELL_INFO() {
            return CELL_INFO;
        }

        public void setCELL_INFO(String CELL_INFO) {
            this.CELL_INFO = CELL_INFO;
        }

        public String getLATITUDE() {
            return LATITUDE;
        }

        public void setLATITUDE(String LATITUDE) {
            this.LATITUDE = LATITUDE;
        }
    }
}
