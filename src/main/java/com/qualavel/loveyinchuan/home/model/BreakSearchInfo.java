/*
 * Carries five nullable strings and parcels them so they can travel between Android components.
 * writeToParcel and the Parcel constructor handle the fields in the order qyname, qymc, frdbxm,
 * enterprise_id, xydm. That order differs from the declaration order, and only the match between
 * those two methods matters.
 */
package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakSearchInfo implements Parcelable {
	private String qyname;
	private String frdbxm;
	private String qymc;
	private String xydm;
	private String enterprise_id;

	public String getQyname() {
		return qyname;
	}

	public void setQyname(String qyname) {
		this.qyname = qyname;
	}

	public String getQymc() {
		return qymc;
	}

	public void setQymc(String qymc) {
		this.qymc = qymc;
	}

	public String getFrdbxm() {
		return frdbxm;
	}

	public void setFrdbxm(String frdbxm) {
		this.frdbxm = frdbxm;
	}

	public String getEnterprise_id() {
		return enterprise_id;
	}

	public void setEnterprise_id(String enterprise_id) {
		this.enterprise_id = enterprise_id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * To add a field, append one writeString here and one readString at the same position in the
	 * constructor. If only one is added, each later field receives its neighbour's value: swapping
	 * qymc and frdbxm here alone would show each one's text under the other.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.qyname);
		dest.writeString(this.qymc);
		dest.writeString(this.frdbxm);
		dest.writeString(this.enterprise_id);
		dest.writeString(this.xydm);
	}

	public BreakSearchInfo() {
	}

	protected BreakSearchInfo(Parcel in) {
		this.qyname = in.readString();
		this.qymc = in.readString();
		this.frdbxm = in.readString();
		this.enterprise_id = in.readString();
		this.xydm = in.readString();
	}

	/**
	 * The xydm accessors sit after the constructors but work like the others; xydm is the fifth
	 * and last parcelled value.
	 */
	public String getXydm() {
		return xydm;
	}

	public void setXydm(String xydm) {
		this.xydm = xydm;
	}

	/**
	 * Must remain public, static and named CREATOR so Android can rebuild instances through the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<BreakSearchInfo> CREATOR = new Parcelable.Creator<BreakSearchInfo>() {
		@Override
		public BreakSearchInfo createFromParcel(Parcel source) {
			return new BreakSearchInfo(source);
		}

		@Override
		public BreakSearchInfo[] newArray(int size) {
			return new BreakSearchInfo[size];
		}
	};
}
