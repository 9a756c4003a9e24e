/*
 * Holds one complaint or consultation record and its handling history, and lets it pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle eleven
 * strings, then the image list, then the history list, in exactly the same order. Any field added
 * or moved in one must be matched in the other, or later values are read into the wrong fields.
 * History steps are plain Serializable objects, written together as one serialized list. CREATOR
 * is how the platform rebuilds records, and arrays of them, from a parcel.
 */
package com.qualavel.loveyinchuan.complain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ComplainConsultRecordBean implements Parcelable {

    @Override
    public int describeContents() {
        // Returns zero because the record writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AddTime);
        dest.writeString(this.Content);
        dest.writeString(this.DataID);
        dest.writeString(this.Name);
        dest.writeString(this.PoolID);
        dest.writeString(this.Result);
        dest.writeString(this.Source);
        dest.writeString(this.StateName);
        dest.writeString(this.Telephone);
        dest.writeString(this.Title);
        dest.writeString(this.TypeIndex);
        // writeStringList accepts a null list, and createStringArrayList on the read side turns it
        // back into null.
        dest.writeStringList(this.ImageList);
        // The history is copied into an ArrayList because List itself is not Serializable. A null
        // history is written as null and reads back as null.
        dest.writeSerializable(this.dolist == null ? null : new java.util.ArrayList<>(this.dolist));
    }

    public ComplainConsultRecordBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. The unchecked cast assumes the serialized
     * object is the DolistBean list written there.
     */
    @SuppressWarnings("unchecked")
    protected ComplainConsultRecordBean(Parcel in) {
        this.AddTime = in.readString();
        this.Content = in.readString();
        this.DataID = in.readString();
        this.Name = in.readString();
        this.PoolID = in.readString();
        this.Result = in.readString();
        this.Source = in.readString();
        this.StateName = in.readString();
        this.Telephone = in.readString();
        this.Title = in.readString();
        this.TypeIndex = in.readString();
        this.ImageList = in.createStringArrayList();
        this.dolist = (List<DolistBean>) in.readSerializable();
    }

    /**
     * newArray only allocates an array of nulls; createFromParcel does the real reading through
     * the protected constructor.
     */
    public static final Parcelable.Creator<ComplainConsultRecordBean> CREATOR = new Parcelable.Creator<ComplainConsultRecordBean>() {
        @Override
        public ComplainConsultRecordBean createFromParcel(Parcel source) {
            return new ComplainConsultRecordBean(source);
        }

        @Override
        public ComplainConsultRecordBean[] newArray(int size) {
            return new ComplainConsultRecordBean[size];
        }
    };

    private String AddTime;
    private String Content;
    private String DataID;
    private String Name;
    private String PoolID;
    private String Result;
    private String Source;
    /**
     * ComplainConsultAdapter compares StateName with the in-progress text to choose the status
     * colour.
     */
    private String StateName;
    private String Telephone;
    private String Title;
    /**
     * Holds a string code rather than a number. The adapter maps "0" through "4" to type labels
     * and expects it to be non-null.
     */
    private String TypeIndex;
    private List<String> ImageList;
    /**
     * Each step lives inside this list when parcelled, so DolistBean must stay Serializable.
     */
    private List<DolistBean> dolist;

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getDataID() {
        return DataID;
    }

    public void setDataID(String DataID) {
        this.DataID = DataID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPoolID() {
        return PoolID;
    }

    public void setPoolID(String PoolID) {
        this.PoolID = PoolID;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTypeIndex() {
        return TypeIndex;
    }

    public void setTypeIndex(String TypeIndex) {
        this.TypeIndex = TypeIndex;
    }

    public List<String> getImageList() {
        return ImageList;
    }

    public void setImageList(List<String> imageList) {
        ImageList = imageList;
    }

    public List<DolistBean> getDolist() {
        return dolist;
    }

    public void setDolist(List<DolistBean> dolist) {
        this.dolist = dolist;
    }

    /**
     * One step in a record's handling history.
     */
    public static class DolistBean implements java.io.Serializable {
        /**
         * These fields go through default Java serialization when the outer record is parcelled,
         * so every field type must be Serializable too.
         */
        private String Content;
        private String DeptName;
        private String DoTime;
        private String OperatorName;
        private String StateName;

        public String getOperatorName() {
            return OperatorName;
        }

        public String getDoTime() {
            return DoTime;
        }

        public String getContent() {
            return Content;
        }

        public String getStateName() {
            return StateName;
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setDeptName(String deptName) {
            DeptName = deptName;
        }

        public void setDoTime(String doTime) {
            DoTime = doTime;
        }

        public void setOperatorName(String operatorName) {
            OperatorName = operatorName;
        }

        public void setStateName(String stateName) {
            StateName = stateName;
        }
    }
}
