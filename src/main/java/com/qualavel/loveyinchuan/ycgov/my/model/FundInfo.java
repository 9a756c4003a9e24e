/*
 * Holds one fund account summary as private fields reached through getter and setter pairs. Money
 * amounts are ints and rates are strings, so rates are kept as given and never used in arithmetic
 * here. The class has no logic: no totals are derived, no field is checked against another, and,
 * unlike its neighbours in this package, it is not Parcelable.
 */
package com.qualavel.loveyinchuan.ycgov.my.model;

/**
 * 公积金信息
 */
public class FundInfo {
    /**
     * 缴存基数
     */
    private int payBase;
    /**
     * 东家月缴
     */
    private int companyMonthlyPay;
    /**
     * 东家比率
     */
    private String companyPayRate;
    /**
     * 东家名字
     */
    private String companyName;
    /**
     * 公积金账号
     */
    private String personalAccount;
    /**
     * 缴纳状况
     */
    private String payState;
    /**
     * 开户时间
     */
    private String createDate;
    /**
     * 客户姓名
     */
    private String realName;
    /**
     * 当年支出
     */
    private int expenditureOfYear;
    /**
     * 月缴金额
     */
    private int monthlyPayment;
    /**
     * 个人月缴
     */
    private int personMonthlyPay;
    /**
     * 个人比率
     */
    private String personPayRate;
    /**
     * 当年存款
     */
    private int depositOfYear;
    /**
     * 账户余额
     */
    private int accountBalance;
    /**
     * 上年结转
     */
    private int lastYearCarryover;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPersonPayRate() {
        return personPayRate;
    }

    public void setPersonPayRate(String personPayRate) {
        this.personPayRate = personPayRate;
    }

    public int getCompanyMonthlyPay() {
        return companyMonthlyPay;
    }

    public void setCompanyMonthlyPay(int companyMonthlyPay) {
        this.companyMonthlyPay = companyMonthlyPay;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Returns 0 when no value was set, because the field is a primitive int, so a missing amount
     * looks the same as a real zero.
     */
    public int getPayBase() {
        return payBase;
    }

    public void setPayBase(int payBase) {
        this.payBase = payBase;
    }

    public int getExpenditureOfYear() {
        return expenditureOfYear;
    }

    public void setExpenditureOfYear(int expenditureOfYear) {
        this.expenditureOfYear = expenditureOfYear;
    }

    /**
     * The company rate is returned as the stored text; nothing here parses or validates it.
     */
    public String getCompanyPayRate() {
        return companyPayRate;
    }

    public void setCompanyPayRate(String companyPayRate) {
        this.companyPayRate = companyPayRate;
    }

    /**
     * The monthly total is stored on its own and is not computed from the company and personal
     * monthly parts, so keeping the three consistent is up to the caller.
     */
    public int getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(int monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public int getPersonMonthlyPay() {
        return personMonthlyPay;
    }

    public void setPersonMonthlyPay(int personMonthlyPay) {
        this.personMonthlyPay = personMonthlyPay;
    }

    public int getLastYearCarryover() {
        return lastYearCarryover;
    }

    public void setLastYearCarryover(int lastYearCarryover) {
        this.lastYearCarryover = lastYearCarryover;
    }


    public String getPersonalAccount() {
        return personalAccount;
    }

    public void setPersonalAccount(String personalAccount) {
        this.personalAccount = personalAccount;
    }

    /**
     * The balance is set directly and is not derived from last year's carryover, this year's
     * deposits and this year's expenditure; no such sum is computed here.
     */
    public int getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getDepositOfYear() {
        return depositOfYear;
    }

    public void setDepositOfYear(int depositOfYear) {
        this.depositOfYear = depositOfYear;
    }

    /**
     * Dates are plain strings with no format enforced.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
