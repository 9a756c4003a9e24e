/*
 * Holds ten string fields with plain getters and setters and no other logic. Unlike the two
 * neighbouring model classes, it does not implement Parcelable, so it cannot be written to a
 * Parcel as it stands.
 */
package com.qualavel.loveyinchuan.home.model;

/**
 * 诚信查询
 */
public class BreakDetailInfo {
	private String clrq;
	private String dz;
	private String frdbxm;
	private String jyfw;
	private String qymc;
	/**
	 * The four fields ending in count are Strings, not numbers; nothing here checks that they hold
	 * digits, so callers must parse them and handle null.
	 */
	private String redcount;
	private String xkcount;
	private String xydm;
	private String cfcount;
	private String blackcount;

	/**
	 * Accessors store and return references unchanged, and every field stays null until set.
	 */
	public String getFrdbxm() {
		return frdbxm;
	}

	public void setFrdbxm(String frdbxm) {
		this.frdbxm = frdbxm;
	}

	public String getQymc() {
		return qymc;
	}

	public void setQymc(String qymc) {
		this.qymc = qymc;
	}

	public String getXydm() {
		return xydm;
	}

	public void setXydm(String xydm) {
		this.xydm = xydm;
	}

	public String getDz() {
		return dz;
	}

	public void setDz(String dz) {
		this.dz = dz;
	}

	public String getClrq() {
		return clrq;
	}

	public void setClrq(String clrq) {
		this.clrq = clrq;
	}

	public String getJyfw() {
		return jyfw;
	}

	public void setJyfw(String jyfw) {
		this.jyfw = jyfw;
	}

	public String getXkcount() {
		return xkcount;
	}

	public void setXkcount(String xkcount) {
		this.xkcount = xkcount;
	}

	public String getCfcount() {
		return cfcount;
	}

	public void setCfcount(String cfcount) {
		this.cfcount = cfcount;
	}

	public String getBlackcount() {
		return blackcount;
	}

	public void setBlackcount(String blackcount) {
		this.blackcount = blackcount;
	}

	public String getRedcount() {
		return redcount;
	}

	public void setRedcount(String redcount) {
		this.redcount = redcount;
	}
}
