/*
 * Plain mutable holder for eleven string values, each with one setter that stores the argument as
 * given and one getter that returns it. No accessor checks or converts its input, so null, empty
 * or duplicate values pass through unchanged, and a getter returns null until its setter has run.
 */
package com.qualavel.loveyinchuan.api.entity;

/**
 * Only the implicit no-argument constructor exists, so every field starts out null.
 */
public class AllBean {
    private String fileid;

    private String phoneiapply;

    private String proname_sun;

    private String secondId;

    private String topId;

    private String mentype;

    private String dept_id;

    private String proname;

    private String proname_son;

    private String id;

    /**
     * The accessor names repeat the field spellings exactly, underscores and letter case included
     * (setDept_Name for dept_Name), so a rename has to change the field and both of its accessors
     * together.
     */
    private String dept_Name;
    public void setFileid(String fileid){
        this.fileid = fileid;
    }
    public String getFileid(){
        return this.fileid;
    }
    public void setPhoneiapply(String phoneiapply){
        this.phoneiapply = phoneiapply;
    }
    public String getPhoneiapply(){
        return this.phoneiapply;
    }
    public void setProname_sun(String proname_sun){
        this.proname_sun = proname_sun;
    }
    public String getProname_sun(){
        return this.proname_sun;
    }
    public void setSecondId(String secondId){
        this.secondId = secondId;
    }
    public String getSecondId(){
        return this.secondId;
    }
    public void setTopId(String topId){
        this.topId = topId;
    }
    public String getTopId(){
        return this.topId;
    }
    public void setMentype(String mentype){
        this.mentype = mentype;
    }
    public String getMentype(){
        return this.mentype;
    }
    public void setDept_id(String dept_id){
        this.dept_id = dept_id;
    }
    public String getDept_id(){
        return this.dept_id;
    }
    public void setProname(String proname){
        this.proname = proname;
    }
    public String getProname(){
        return this.proname;
    }
    public void setProname_son(String proname_son){
        this.proname_son = proname_son;
    }
    public String getProname_son(){
        return this.proname_son;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setDept_Name(String dept_Name){
        this.dept_Name = dept_Name;
    }
    public String getDept_Name(){
        return this.dept_Name;
    }

}
