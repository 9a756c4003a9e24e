/*
 * Holds one exam result detail record as 27 public string fields: eight named fields followed by
 * score1 to score19. It implements Parcelable so a record can travel between Android components.
 * writeToParcel writes every field in one fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order. Fields may be set directly or through the
 * setters, which only assign, and any of them may be null.
 */
package com.qualavel.loveyinchuan.exam_results.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 考试结果查询明细
 *
 */
public class ExamDetailsInfo implements Parcelable {

    /**
     * All fields are public and start as null; nothing here checks or converts them, so scores
     * stay plain strings.
     */
    public String dataid;
    public String sbjectid;
    public String identify;
    public String name;
    public String aid;
    public String stations;
    public String company;
    public String num;
    public String score1;
    public String score2;
    public String score3;
    public String score4;
    public String score5;
    public String score6;
    public String score7;
    public String score8;
    public String score9;
    public String score10;
    public String score11;
    public String score12;
    public String score13;
    public String score14;
    public String score15;
    public String score16;
    public String score17;
    public String score18;
    public String score19;

    public ExamDetailsInfo() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, since a Parcel keeps no field
     * names. Adding, removing or reordering a field in one method but not the other shifts every
     * later value into the wrong field, for example score1's text landing in score2.
     */
    protected ExamDetailsInfo(Parcel in) {
        dataid = in.readString();
        sbjectid = in.readString();
        identify = in.readString();
        name = in.readString();
        aid = in.readString();
        stations = in.readString();
        company = in.readString();
        num = in.readString();
        score1 = in.readString();
        score2 = in.readString();
        score3 = in.readString();
        score4 = in.readString();
        score5 = in.readString();
        score6 = in.readString();
        score7 = in.readString();
        score8 = in.readString();
        score9 = in.readString();
        score10 = in.readString();
        score11 = in.readString();
        score12 = in.readString();
        score13 = in.readString();
        score14 = in.readString();
        score15 = in.readString();
        score16 = in.readString();
        score17 = in.readString();
        score18 = in.readString();
        score19 = in.readString();
    }

    /**
     * Writes the 27 strings in declaration order; flags is ignored. writeString accepts null, and
     * the matching readString returns null, so an unset field round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataid);
        dest.writeString(sbjectid);
        dest.writeString(identify);
        dest.writeString(name);
        dest.writeString(aid);
        dest.writeString(stations);
        dest.writeString(company);
        dest.writeString(num);
        dest.writeString(score1);
        dest.writeString(score2);
        dest.writeString(score3);
        dest.writeString(score4);
        dest.writeString(score5);
        dest.writeString(score6);
        dest.writeString(score7);
        dest.writeString(score8);
        dest.writeString(score9);
        dest.writeString(score10);
        dest.writeString(score11);
        dest.writeString(score12);
        dest.writeString(score13);
        dest.writeString(score14);
        dest.writeString(score15);
        dest.writeString(score16);
        dest.writeString(score17);
        dest.writeString(score18);
        dest.writeString(score19);
    }

    /**
     * Returns 0 because the record holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Android framework to rebuild records from a Parcel; it must stay public static
     * final and named CREATOR.
     */
    public static final Creator<ExamDetailsInfo> CREATOR = new Creator<ExamDetailsInfo>() {
        @Override
        public ExamDetailsInfo createFromParcel(Parcel in) {
            return new ExamDetailsInfo(in);
        }

        @Override
        public ExamDetailsInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new ExamDetailsInfo[size];
        }
    };

    /**
     * Each setter only assigns its field, which does the same as writing the public field
     * directly.
     */
    public void setDataid(String dataid) {
        this.dataid = dataid;
    }

    public void setSbjectid(String sbjectid) {
        this.sbjectid = sbjectid;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setStations(String stations) {
        this.stations = stations;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public void setScore3(String score3) {
        this.score3 = score3;
    }

    public void setScore4(String score4) {
        this.score4 = score4;
    }

    public void setScore5(String score5) {
        this.score5 = score5;
    }

    public void setScore6(String score6) {
        this.score6 = score6;
    }

    public void setScore7(String score7) {
        this.score7 = score7;
    }

    public void setScore8(String score8) {
        this.score8 = score8;
    }

    public void setScore9(String score9) {
        this.score9 = score9;
    }

    public void setScore10(String score10) {
        this.score10 = score10;
    }

    public void setScore11(String score11) {
        this.score11 = score11;
    }

    public void setScore12(String score12) {
        this.score12 = score12;
    }

    public void setScore13(String score13) {
        this.score13 = score13;
    }

    public void setScore14(String score14) {
        this.score14 = score14;
    }

    public void setScore15(String score15) {
        this.score15 = score15;
    }

    public void setScore16(String score16) {
        this.score16 = score16;
    }

    public void setScore17(String score17) {
        this.score17 = score17;
    }

    public void setScore18(String score18) {
        this.score18 = score18;
    }

    public void setScore19(String score19) {
        this.score19 = score19;
    }

}
