/*
 * A Parcelable record for a school list that acts either as a category title (titleContent and
 * type) or as a school entry (name, id, schoolType, type, schoolPosition), depending on which
 * constructor builds it. writeToParcel and the Parcel constructor move all six fields in one fixed
 * order, and CREATOR uses that order to rebuild an equal copy on the receiving side.
 */
package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolModelInfoTest implements Parcelable {
    private String titleContent;
    private String name;
    private String id;
    private int type;
    private int schoolType;
    private int schoolPosition;


    public int getSchoolPosition() {
        return schoolPosition;
    }

    public void setSchoolPosition(int schoolPosition) {
        this.schoolPosition = schoolPosition;
    }


    public int getType() {
        return type;
    }

    public void setType( int type ) {
        this.type = type;
    }


    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent( String titleContent ) {
        this.titleContent = titleContent;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }


    /**
     * In the title form, name and id stay null and schoolType and schoolPosition stay 0; Parcel
     * writes and reads the null strings without error.
     */
    public SchoolModelInfoTest( String titleContent,int type  ) {
        this.titleContent = titleContent;
        this.type = type;
    }

    public int getSchoolType() {
        return schoolType;
    }

    public void setSchoolType( int schoolType ) {
        this.schoolType = schoolType;
    }

    public SchoolModelInfoTest( String name, String id,int schoolType, int type, int schoolPosition ) {
        this.name = name;
        this.id = id;
        this.schoolType = schoolType;
        this.type = type;
        this.schoolPosition = schoolPosition;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( this.titleContent );
        dest.writeString( this.name );
        dest.writeString( this.id );
        dest.writeInt( this.schoolType );
        dest.writeInt( this.type );
        dest.writeInt( this.schoolPosition );
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<SchoolModelInfoTest> CREATOR = new Creator<SchoolModelInfoTest>() {
        @Override
        public SchoolModelInfoTest createFromParcel( Parcel source ) {
            return new SchoolModelInfoTest( source );
        }

        @Override
        public SchoolModelInfoTest[] newArray( int size ) {
            return new SchoolModelInfoTest[ size ];
        }
    };

    protected SchoolModelInfoTest( Parcel in ) {
        this.titleContent = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.schoolType = in.readInt();
        this.type = in.readInt();
        this.schoolPosition = in.readInt();
    }
}
