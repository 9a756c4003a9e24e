/*
 * Holds one entry made of an id, a type code, a title, a subtitle and up to four slots. Each slot
 * has an image id, a name, a sub-name, a native-jump flag and an action URL. Every field is public
 * and mutable, so the object is filled either by one of the overloaded constructors or field by
 * field after the no-argument one. Each constructor sets only the slots its parameters cover, and
 * each slot it skips keeps Java defaults: 0 for image ids, null for strings and false for jump
 * flags.
 */
package com.qualavel.loveyinchuan.home.model;

public class HomeFunctionItem {
    public int id;
    public int type;
    public String title;
    public String subTitle;
    /**
     * Each slot repeats the same five fields. The first slot runs from here to firstActionUrl, and
     * the second, third and fourth slots follow in that order.
     */
    public int firstImageid;
    public String firstName;
    public String firstNameSub;
    public boolean isFirstJumpNative;
    public String firstActionUrl;
    public int secondImageid;
    public String secondName;
    public String secondNameSub;
    public boolean isSecondJumpNative;
    public String secondActionUrl;
    public int thirdImageid;
    public String thirdName;
    public String thirdNameSub;
    public boolean isThirdJumpNative;
    public String thirdActionUrl;
    public int fourthImageid;
    public String fourthName;
    public String fourthNameSub;
    public boolean isFourthJumpNative;
    public String fourthActionUrl;

    /**
     * Two-slot form that fills the first and second slots, including their sub-names. The third
     * and fourth slots stay at 0, null and false.
     */
    public HomeFunctionItem(int id, int type, String title, String subTitle,
                            int firstImageid, String firstName, String firstNameSub, boolean isFirstJumpNative, String firstActionUrl,
                            int secondImageid, String secondName, String secondNameSub, boolean isSecondJumpNative, String secondActionUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        // The assignments here are not in parameter order, which does no harm because each field
        // is set once from its own parameter.
        this.firstNameSub = firstNameSub;
        this.firstImageid = firstImageid;
        this.firstName = firstName;
        this.isFirstJumpNative = isFirstJumpNative;
        this.firstActionUrl = firstActionUrl;
        this.secondImageid = secondImageid;
        this.secondName = secondName;
        this.secondNameSub = secondNameSub;
        this.isSecondJumpNative = isSecondJumpNative;
        this.secondActionUrl = secondActionUrl;
    }

    /**
     * Three-slot form without sub-names, so firstNameSub, secondNameSub and thirdNameSub stay null
     * and the whole fourth slot keeps its defaults. It takes 16 parameters and the two-slot form
     * takes 14, so a call is matched to a constructor by its argument count.
     */
    public HomeFunctionItem(int id, int type, String title, String subTitle,
                            int firstImageid, String firstName, boolean isFirstJumpNative, String firstActionUrl,
                            int secondImageid, String secondName, boolean isSecondJumpNative, String secondActionUrl,
                            int thirdImageid, String thirdName, boolean isThirdJumpNative, String thirdActionUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        this.firstImageid = firstImageid;
        this.firstName = firstName;
        this.isFirstJumpNative = isFirstJumpNative;
        this.firstActionUrl = firstActionUrl;
        this.secondImageid = secondImageid;
        this.secondName = secondName;
        this.isSecondJumpNative = isSecondJumpNative;
        this.secondActionUrl = secondActionUrl;
        this.thirdImageid = thirdImageid;
        this.thirdName = thirdName;
        this.isThirdJumpNative = isThirdJumpNative;
        this.thirdActionUrl = thirdActionUrl;
    }

    /**
     * Full form with 24 arguments: the four header values, then the four slots in order, each
     * given as image id, name, sub-name, jump flag and action URL. It is the only constructor that
     * sets every field of the class.
     */
    public HomeFunctionItem(int id, int type, String title, String subTitle,
                            int firstImageid, String firstName, String firstNameSub, boolean isFirstJumpNative,
                            String firstActionUrl, int secondImageid, String secondName, String secondNameSub,
                            boolean isSecondJumpNative, String secondActionUrl, int thirdImageid, String thirdName,
                            String thirdNameSub, boolean isThirdJumpNative, String thirdActionUrl, int fourthImageid,
                            String fourthName, String fourthNameSub, boolean isFourthJumpNative, String fourthActionUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        this.firstImageid = firstImageid;
        this.firstName = firstName;
        this.firstNameSub = firstNameSub;
        this.isFirstJumpNative = isFirstJumpNative;
        this.firstActionUrl = firstActionUrl;
        this.secondImageid = secondImageid;
        this.secondName = secondName;
        this.secondNameSub = secondNameSub;
        this.isSecondJumpNative = isSecondJumpNative;
        this.secondActionUrl = secondActionUrl;
        this.thirdImageid = thirdImageid;
        this.thirdName = thirdName;
        this.thirdNameSub = thirdNameSub;
        this.isThirdJumpNative = isThirdJumpNative;
        this.thirdActionUrl = thirdActionUrl;
        this.fourthImageid = fourthImageid;
        this.fourthName = fourthName;
        this.fourthNameSub = fourthNameSub;
        this.isFourthJumpNative = isFourthJumpNative;
        this.fourthActionUrl = fourthActionUrl;
    }

    /**
     * Leaves every field at its default so callers can assign the public fields afterwards.
     */
    public HomeFunctionItem() {
    }
}
