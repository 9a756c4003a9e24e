/*
 * Groups a title string with a list of PrescriptionBean entries, and both stay null until they are
 * set. The getter returns the stored list itself, so a caller that changes that list changes this
 * object's list.
 */
package com.qualavel.loveyinchuan.home.model;

import java.util.List;

public class Prescription {
    private String preTitle;
    private List<PrescriptionBean> prescribedList;

    public String getPreTitle() {
        return preTitle;
    }

    public void setPreTitle(String preTitle) {
        this.preTitle = preTitle;
    }

    public List<PrescriptionBean> getPrescribedList() {
        return prescribedList;
    }

    public void setPrescribedList(List<PrescriptionBean> prescribedList) {
        this.prescribedList = prescribedList;
    }
}
