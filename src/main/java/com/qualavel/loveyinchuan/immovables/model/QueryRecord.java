/*
 * Holds one query record: checkingDate is the row text in ImmovableRecordAdapter, and activeId
 * goes to Navigator when that row is tapped.
 */
package com.qualavel.loveyinchuan.immovables.model;

public class QueryRecord {
    public String checkingDate;
    public String activeId;

    public String getCheckingDate() {
        return checkingDate;
    }

    public void setCheckingDate(String checkingDate) {
        this.checkingDate = checkingDate;
    }

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }
}
