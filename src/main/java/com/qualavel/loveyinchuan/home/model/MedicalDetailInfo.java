/*
 * Holds the detail of one entry: an id, a mechanism string, cost and payment amounts, a visiting
 * time, a type and a nested Prescription. It is a plain getter-and-setter bean with no
 * constructor, so every field starts null until it is set. The bean does no parsing or arithmetic
 * on any value.
 */
package com.qualavel.loveyinchuan.home.model;

public class MedicalDetailInfo {

    private String id;
    private String mechanism;
    /**
     * Cost and pay amounts are stored as unparsed strings, so callers have to convert them before
     * any sum or comparison.
     */
    private String totalCost;
    private String reimbursementAmount;
    private String visitingTime;
    private String medicalType;
    private String cashPay;
    private String accountPay;
    /**
     * The nested Prescription is kept by reference, so getPrescribed returns the same object that
     * was passed to setPrescribed. A change made through either reference is seen by both.
     */
    private Prescription prescribed;


    public String getCashPay() {
        return cashPay;
    }

    public void setCashPay(String cashPay) {
        this.cashPay = cashPay;
    }

    public String getMedicalType() {
        return medicalType;
    }

    public void setMedicalType(String medicalType) {
        this.medicalType = medicalType;
    }

    public String getAccountPay() {
        return accountPay;
    }

    public void setAccountPay(String accountPay) {
        this.accountPay = accountPay;
    }

    public String getVisitingTime() {
        return visitingTime;
    }

    public void setVisitingTime(String visitingTime) {
        this.visitingTime = visitingTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(String mechanism) {
        this.mechanism = mechanism;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getReimbursementAmount() {
        return reimbursementAmount;
    }

    public void setReimbursementAmount(String reimbursementAmount) {
        this.reimbursementAmount = reimbursementAmount;
    }

    public Prescription getPrescribed() {
        return prescribed;
    }

    public void setPrescribed(Prescription prescribed) {
        this.prescribed = prescribed;
    }

}
