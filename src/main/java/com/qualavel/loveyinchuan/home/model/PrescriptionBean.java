package com.qualavel.loveyinchuan.home.model;

/**
 * 处方明细一行：药品名称、数量、单价、金额、自付金额与比例、处方号和结算日期
 */
public class PrescriptionBean {
    private String name;
    private String number;
    /**
     * Quantity, prices, amounts and proportion are kept as received text. They must be parsed
     * before any arithmetic, and an empty or malformed value will not parse.
     */
    private String unitPrice;
    private String amountMoney;
    private String payMoney;
    private String proportion;
    private String prescriptionNum;
    private String settleDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getPrescriptionNum() {
        return prescriptionNum;
    }

    public void setPrescriptionNum(String prescriptionNum) {
        this.prescriptionNum = prescriptionNum;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }
}
