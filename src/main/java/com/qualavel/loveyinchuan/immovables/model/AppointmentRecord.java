/*
 * Carries one appointment as listed in the order adapter: hall, business type, date, time period,
 * holder name and card number, the activeid sent when cancelling, and an integer status. compareTo
 * sorts status-1 records before all others and orders each group by appointDate, latest first.
 */
package com.qualavel.loveyinchuan.immovables.model;

public class AppointmentRecord implements Comparable<AppointmentRecord> {
    public String hall;
    public String bizType;
    public String appointDate;
    public String timeperiod;
    public String name;
    public String cardno;
    public String activeid;
    public int status;

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getTimeperiod() {
        return timeperiod;
    }

    public void setTimeperiod(String timeperiod) {
        this.timeperiod = timeperiod;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // Records with status 1 come first; within each group, later dates come first.
    @Override
    public int compareTo(AppointmentRecord o) {
        // Dates are compared as strings, character by character, so the order follows the dates
        // only when every appointDate uses the same fixed-width format.
        if (this.status == 1 && o.status == 1) {
            if (this.appointDate.compareTo(o.appointDate) > 0) {
                return -1;
            }
            return 1;
        }
        // Example: a status 1 record compared with a status 3 record returns -1, so it sorts first
        // whatever the dates.
        if (this.status == 1 && o.status != 1) {
            return -1;
        }
        if (this.status != 1 && o.status == 1) {
            return 1;
        }
        // Statuses other than 1 form one group, so records with status 2, 3 and 4 are mixed
        // together and ordered by date alone.
        if (this.appointDate.compareTo(o.appointDate) > 0) {
            return -1;
        }
        return 1;
    }
}
