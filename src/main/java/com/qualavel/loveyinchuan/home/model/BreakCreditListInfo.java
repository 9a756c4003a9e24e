/*
 * Holds one record of 62 nullable strings and lets Android pass it between components as a
 * Parcelable. The fields form three groups: six unprefixed ones, 27 prefixed xk_ and 29 prefixed
 * cf_. Each has a plain getter and setter that store whatever reference is given, null included.
 * writeToParcel flattens all 62 values in one fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. Parcel strings carry no field names, so
 * the two lists must always stay in step with each other.
 */
package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakCreditListInfo implements Parcelable {
	/**
	 * The six unprefixed fields are parcelled first, at positions 1 to 6, before any xk_ value.
	 */
	private String bz;
	private String ztmc;
	private String ztdm;
	/**
	 * id is an ordinary string like its neighbours; nothing in this class requires it to be unique
	 * or non-null, and it is the 4th value written and read.
	 */
	private String id;
	private String lrsy;
	private String lrsj;
	/**
	 * The xk_ fields occupy parcel positions 7 to 33, in the same order as they are declared here.
	 */
	private String xk_xklb;
	private String xk_xdr_gszc;
	private String xk_lydw;
	private String xk_xdr_lb;
	private String xk_xkjg;
	private String xk_zt;
	private String xk_fr_zjlx;
	private String xk_xkzs;
	private String xk_xdr_swdj;
	/**
	 * This field is distinct from xk_yxqz below despite the near-identical name: each has its own
	 * accessors and its own parcel slot, 16th for this one and 23rd for xk_yxqz.
	 */
	private String xk_yxqzi;
	private String xk_wsh;
	private String xk_xdr_zjhm;
	private String xk_xdr_shxym;
	private String xk_nr;
	private String xk_xdr_sydw;
	private String xk_xdr_zzjg;
	private String xk_yxqz;
	private String xk_xdr_zjlx;
	private String xk_xdr_mc;
	private String xk_jdrq;
	private String xk_xkws;
	private String xk_xkbh;
	private String xk_lydwdm;
	private String xk_fr_zjhm;
	private String xk_xkjgdm;
	private String xk_xdr_shzz;
	private String xk_frdb;

	/**
	 * The cf_ fields follow at parcel positions 34 to 62, so cf_fr_zjlx is the 34th string written
	 * and the 34th read.
	 */
	private String cf_fr_zjlx;
	private String cf_nr;
	private String cf_xdr_gszc;
	private String cf_xdr_shzz;
	private String cf_xdr_shxym;
	private String cf_sjly;
	private String cf_wsh;
	private String cf_yj;
	private String cf_xdr_mc;
	private String cf_xdr_swdj;
	private String cf_gsjzq;
	private String cf_jdrq;
	private String cf_cfjgdm;
	private String cf_fr_zjhm;
	private String cf_xdr_zzjg;
	private String cf_xdr_sydw;
	private String cf_xdr_zjlx;
	private String cf_sy;
	private String cf_nr_zkdx;
	private String cf_wfxw;
	private String cf_frdb;
	private String cf_nr_fk;
	private String cf_nr_wfff;
	private String cf_yxq;
	private String cf_sjlydm;
	private String cf_xdr_lb;
	private String cf_cflb;
	private String cf_xdr_zjhm;
	private String cf_cfjg;

	/**
	 * The accessors from here on neither check nor convert values. A setter given null stores
	 * null, and that null survives a parcel round trip as null because writeString and readString
	 * both carry null through.
	 */
	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getZtmc() {
		return ztmc;
	}

	public void setZtmc(String ztmc) {
		this.ztmc = ztmc;
	}

	public String getZtdm() {
		return ztdm;
	}

	public void setZtdm(String ztdm) {
		this.ztdm = ztdm;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLrsy() {
		return lrsy;
	}

	public void setLrsy(String lrsy) {
		this.lrsy = lrsy;
	}

	public String getLrsj() {
		return lrsj;
	}

	public void setLrsj(String lrsj) {
		this.lrsj = lrsj;
	}

	public String getXk_xklb() {
		return xk_xklb;
	}

	public void setXk_xklb(String xk_xklb) {
		this.xk_xklb = xk_xklb;
	}

	public String getXk_xdr_gszc() {
		return xk_xdr_gszc;
	}

	public void setXk_xdr_gszc(String xk_xdr_gszc) {
		this.xk_xdr_gszc = xk_xdr_gszc;
	}

	public String getXk_lydw() {
		return xk_lydw;
	}

	public void setXk_lydw(String xk_lydw) {
		this.xk_lydw = xk_lydw;
	}

	public String getXk_xdr_lb() {
		return xk_xdr_lb;
	}

	public void setXk_xdr_lb(String xk_xdr_lb) {
		this.xk_xdr_lb = xk_xdr_lb;
	}

	public String getXk_xkjg() {
		return xk_xkjg;
	}

	public void setXk_xkjg(String xk_xkjg) {
		this.xk_xkjg = xk_xkjg;
	}

	public String getXk_zt() {
		return xk_zt;
	}

	public void setXk_zt(String xk_zt) {
		this.xk_zt = xk_zt;
	}

	public String getXk_fr_zjlx() {
		return xk_fr_zjlx;
	}

	public void setXk_fr_zjlx(String xk_fr_zjlx) {
		this.xk_fr_zjlx = xk_fr_zjlx;
	}

	public String getXk_xkzs() {
		return xk_xkzs;
	}

	public void setXk_xkzs(String xk_xkzs) {
		this.xk_xkzs = xk_xkzs;
	}

	public String getXk_xdr_swdj() {
		return xk_xdr_swdj;
	}

	public void setXk_xdr_swdj(String xk_xdr_swdj) {
		this.xk_xdr_swdj = xk_xdr_swdj;
	}

	public String getXk_yxqzi() {
		return xk_yxqzi;
	}

	public void setXk_yxqzi(String xk_yxqzi) {
		this.xk_yxqzi = xk_yxqzi;
	}

	public String getXk_wsh() {
		return xk_wsh;
	}

	public void setXk_wsh(String xk_wsh) {
		this.xk_wsh = xk_wsh;
	}

	public String getXk_xdr_zjhm() {
		return xk_xdr_zjhm;
	}

	public void setXk_xdr_zjhm(String xk_xdr_zjhm) {
		this.xk_xdr_zjhm = xk_xdr_zjhm;
	}

	public String getXk_xdr_shxym() {
		return xk_xdr_shxym;
	}

	public void setXk_xdr_shxym(String xk_xdr_shxym) {
		this.xk_xdr_shxym = xk_xdr_shxym;
	}

	public String getXk_nr() {
		return xk_nr;
	}

	public void setXk_nr(String xk_nr) {
		this.xk_nr = xk_nr;
	}

	public String getXk_xdr_sydw() {
		return xk_xdr_sydw;
	}

	public void setXk_xdr_sydw(String xk_xdr_sydw) {
		this.xk_xdr_sydw = xk_xdr_sydw;
	}

	public String getXk_xdr_zzjg() {
		return xk_xdr_zzjg;
	}

	public void setXk_xdr_zzjg(String xk_xdr_zzjg) {
		this.xk_xdr_zzjg = xk_xdr_zzjg;
	}

	public String getXk_yxqz() {
		return xk_yxqz;
	}

	public void setXk_yxqz(String xk_yxqz) {
		this.xk_yxqz = xk_yxqz;
	}

	public String getXk_xdr_zjlx() {
		return xk_xdr_zjlx;
	}

	public void setXk_xdr_zjlx(String xk_xdr_zjlx) {
		this.xk_xdr_zjlx = xk_xdr_zjlx;
	}

	public String getXk_xdr_mc() {
		return xk_xdr_mc;
	}

	public void setXk_xdr_mc(String xk_xdr_mc) {
		this.xk_xdr_mc = xk_xdr_mc;
	}

	public String getXk_jdrq() {
		return xk_jdrq;
	}

	public void setXk_jdrq(String xk_jdrq) {
		this.xk_jdrq = xk_jdrq;
	}

	public String getXk_xkws() {
		return xk_xkws;
	}

	public void setXk_xkws(String xk_xkws) {
		this.xk_xkws = xk_xkws;
	}

	public String getXk_xkbh() {
		return xk_xkbh;
	}

	public void setXk_xkbh(String xk_xkbh) {
		this.xk_xkbh = xk_xkbh;
	}

	public String getXk_lydwdm() {
		return xk_lydwdm;
	}

	public void setXk_lydwdm(String xk_lydwdm) {
		this.xk_lydwdm = xk_lydwdm;
	}

	public String getXk_fr_zjhm() {
		return xk_fr_zjhm;
	}

	public void setXk_fr_zjhm(String xk_fr_zjhm) {
		this.xk_fr_zjhm = xk_fr_zjhm;
	}

	public String getXk_xkjgdm() {
		return xk_xkjgdm;
	}

	public void setXk_xkjgdm(String xk_xkjgdm) {
		this.xk_xkjgdm = xk_xkjgdm;
	}

	public String getXk_xdr_shzz() {
		return xk_xdr_shzz;
	}

	public void setXk_xdr_shzz(String xk_xdr_shzz) {
		this.xk_xdr_shzz = xk_xdr_shzz;
	}

	public String getXk_frdb() {
		return xk_frdb;
	}

	public void setXk_frdb(String xk_frdb) {
		this.xk_frdb = xk_frdb;
	}

	/**
	 * The cf_ accessors start here; like the xk_ ones they are independent, so setting a cf_ field
	 * never touches the xk_ field with the same suffix.
	 */
	public String getCf_fr_zjlx() {
		return cf_fr_zjlx;
	}

	public void setCf_fr_zjlx(String cf_fr_zjlx) {
		this.cf_fr_zjlx = cf_fr_zjlx;
	}

	public String getCf_nr() {
		return cf_nr;
	}

	public void setCf_nr(String cf_nr) {
		this.cf_nr = cf_nr;
	}

	public String getCf_xdr_gszc() {
		return cf_xdr_gszc;
	}

	public void setCf_xdr_gszc(String cf_xdr_gszc) {
		this.cf_xdr_gszc = cf_xdr_gszc;
	}

	public String getCf_xdr_shzz() {
		return cf_xdr_shzz;
	}

	public void setCf_xdr_shzz(String cf_xdr_shzz) {
		this.cf_xdr_shzz = cf_xdr_shzz;
	}

	public String getCf_xdr_shxym() {
		return cf_xdr_shxym;
	}

	public void setCf_xdr_shxym(String cf_xdr_shxym) {
		this.cf_xdr_shxym = cf_xdr_shxym;
	}

	public String getCf_sjly() {
		return cf_sjly;
	}

	public void setCf_sjly(String cf_sjly) {
		this.cf_sjly = cf_sjly;
	}

	public String getCf_wsh() {
		return cf_wsh;
	}

	public void setCf_wsh(String cf_wsh) {
		this.cf_wsh = cf_wsh;
	}

	public String getCf_yj() {
		return cf_yj;
	}

	public void setCf_yj(String cf_yj) {
		this.cf_yj = cf_yj;
	}

	public String getCf_xdr_mc() {
		return cf_xdr_mc;
	}

	public void setCf_xdr_mc(String cf_xdr_mc) {
		this.cf_xdr_mc = cf_xdr_mc;
	}

	public String getCf_xdr_swdj() {
		return cf_xdr_swdj;
	}

	public void setCf_xdr_swdj(String cf_xdr_swdj) {
		this.cf_xdr_swdj = cf_xdr_swdj;
	}

	public String getCf_gsjzq() {
		return cf_gsjzq;
	}

	public void setCf_gsjzq(String cf_gsjzq) {
		this.cf_gsjzq = cf_gsjzq;
	}

	public String getCf_jdrq() {
		return cf_jdrq;
	}

	public void setCf_jdrq(String cf_jdrq) {
		this.cf_jdrq = cf_jdrq;
	}

	public String getCf_cfjgdm() {
		return cf_cfjgdm;
	}

	public void setCf_cfjgdm(String cf_cfjgdm) {
		this.cf_cfjgdm = cf_cfjgdm;
	}

	public String getCf_fr_zjhm() {
		return cf_fr_zjhm;
	}

	public void setCf_fr_zjhm(String cf_fr_zjhm) {
		this.cf_fr_zjhm = cf_fr_zjhm;
	}

	public String getCf_xdr_zzjg() {
		return cf_xdr_zzjg;
	}

	public void setCf_xdr_zzjg(String cf_xdr_zzjg) {
		this.cf_xdr_zzjg = cf_xdr_zzjg;
	}

	public String getCf_xdr_sydw() {
		return cf_xdr_sydw;
	}

	public void setCf_xdr_sydw(String cf_xdr_sydw) {
		this.cf_xdr_sydw = cf_xdr_sydw;
	}

	public String getCf_xdr_zjlx() {
		return cf_xdr_zjlx;
	}

	public void setCf_xdr_zjlx(String cf_xdr_zjlx) {
		this.cf_xdr_zjlx = cf_xdr_zjlx;
	}

	public String getCf_sy() {
		return cf_sy;
	}

	public void setCf_sy(String cf_sy) {
		this.cf_sy = cf_sy;
	}

	public String getCf_nr_zkdx() {
		return cf_nr_zkdx;
	}

	public void setCf_nr_zkdx(String cf_nr_zkdx) {
		this.cf_nr_zkdx = cf_nr_zkdx;
	}

	public String getCf_wfxw() {
		return cf_wfxw;
	}

	public void setCf_wfxw(String cf_wfxw) {
		this.cf_wfxw = cf_wfxw;
	}

	public String getCf_frdb() {
		return cf_frdb;
	}

	public void setCf_frdb(String cf_frdb) {
		this.cf_frdb = cf_frdb;
	}

	public String getCf_nr_fk() {
		return cf_nr_fk;
	}

	public void setCf_nr_fk(String cf_nr_fk) {
		this.cf_nr_fk = cf_nr_fk;
	}

	public String getCf_nr_wfff() {
		return cf_nr_wfff;
	}

	public void setCf_nr_wfff(String cf_nr_wfff) {
		this.cf_nr_wfff = cf_nr_wfff;
	}

	public String getCf_yxq() {
		return cf_yxq;
	}

	public void setCf_yxq(String cf_yxq) {
		this.cf_yxq = cf_yxq;
	}

	public String getCf_sjlydm() {
		return cf_sjlydm;
	}

	public void setCf_sjlydm(String cf_sjlydm) {
		this.cf_sjlydm = cf_sjlydm;
	}

	public String getCf_xdr_lb() {
		return cf_xdr_lb;
	}

	public void setCf_xdr_lb(String cf_xdr_lb) {
		this.cf_xdr_lb = cf_xdr_lb;
	}

	public String getCf_cflb() {
		return cf_cflb;
	}

	public void setCf_cflb(String cf_cflb) {
		this.cf_cflb = cf_cflb;
	}

	public String getCf_xdr_zjhm() {
		return cf_xdr_zjhm;
	}

	public void setCf_xdr_zjhm(String cf_xdr_zjhm) {
		this.cf_xdr_zjhm = cf_xdr_zjhm;
	}

	/**
	 * cf_cfjg is the last field in both writeToParcel and the Parcel constructor, so a field added
	 * after it must be appended at the end of both lists.
	 */
	public String getCf_cfjg() {
		return cf_cfjg;
	}

	public void setCf_cfjg(String cf_cfjg) {
		this.cf_cfjg = cf_cfjg;
	}

	/**
	 * Returns 0 because every field is a String, so the parcel never holds file descriptors that
	 * would call for the CONTENTS_FILE_DESCRIPTOR flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes each field as a bare string with no key; flags is not consulted. Unset fields are
	 * written as null rather than skipped, which keeps every later position fixed. The order here
	 * is the wire format: if xk_nr (20th) were moved above xk_wsh (17th) only in this method, the
	 * constructor would put xk_nr's text into xk_wsh, and the three fields read after it would
	 * each receive the value of the field written before them.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.bz);
		dest.writeString(this.ztmc);
		dest.writeString(this.ztdm);
		dest.writeString(this.id);
		dest.writeString(this.lrsy);
		dest.writeString(this.lrsj);
		dest.writeString(this.xk_xklb);
		dest.writeString(this.xk_xdr_gszc);
		dest.writeString(this.xk_lydw);
		dest.writeString(this.xk_xdr_lb);
		dest.writeString(this.xk_xkjg);
		dest.writeString(this.xk_zt);
		dest.writeString(this.xk_fr_zjlx);
		dest.writeString(this.xk_xkzs);
		dest.writeString(this.xk_xdr_swdj);
		dest.writeString(this.xk_yxqzi);
		dest.writeString(this.xk_wsh);
		dest.writeString(this.xk_xdr_zjhm);
		dest.writeString(this.xk_xdr_shxym);
		dest.writeString(this.xk_nr);
		dest.writeString(this.xk_xdr_sydw);
		dest.writeString(this.xk_xdr_zzjg);
		dest.writeString(this.xk_yxqz);
		dest.writeString(this.xk_xdr_zjlx);
		dest.writeString(this.xk_xdr_mc);
		dest.writeString(this.xk_jdrq);
		dest.writeString(this.xk_xkws);
		dest.writeString(this.xk_xkbh);
		dest.writeString(this.xk_lydwdm);
		dest.writeString(this.xk_fr_zjhm);
		dest.writeString(this.xk_xkjgdm);
		dest.writeString(this.xk_xdr_shzz);
		dest.writeString(this.xk_frdb);
		dest.writeString(this.cf_fr_zjlx);
		dest.writeString(this.cf_nr);
		dest.writeString(this.cf_xdr_gszc);
		dest.writeString(this.cf_xdr_shzz);
		dest.writeString(this.cf_xdr_shxym);
		dest.writeString(this.cf_sjly);
		dest.writeString(this.cf_wsh);
		dest.writeString(this.cf_yj);
		dest.writeString(this.cf_xdr_mc);
		dest.writeString(this.cf_xdr_swdj);
		dest.writeString(this.cf_gsjzq);
		dest.writeString(this.cf_jdrq);
		dest.writeString(this.cf_cfjgdm);
		dest.writeString(this.cf_fr_zjhm);
		dest.writeString(this.cf_xdr_zzjg);
		dest.writeString(this.cf_xdr_sydw);
		dest.writeString(this.cf_xdr_zjlx);
		dest.writeString(this.cf_sy);
		dest.writeString(this.cf_nr_zkdx);
		dest.writeString(this.cf_wfxw);
		dest.writeString(this.cf_frdb);
		dest.writeString(this.cf_nr_fk);
		dest.writeString(this.cf_nr_wfff);
		dest.writeString(this.cf_yxq);
		dest.writeString(this.cf_sjlydm);
		dest.writeString(this.cf_xdr_lb);
		dest.writeString(this.cf_cflb);
		dest.writeString(this.cf_xdr_zjhm);
		dest.writeString(this.cf_cfjg);
	}

	/**
	 * All 62 fields start null and receive values only through the setters.
	 */
	public BreakCreditListInfo() {
	}

	/**
	 * Reads positionally, so it must consume exactly the 62 strings that writeToParcel produced,
	 * in the same order. Reading starts at the parcel's current position, which is why CREATOR
	 * hands the parcel over without moving it first.
	 */
	protected BreakCreditListInfo(Parcel in) {
		this.bz = in.readString();
		this.ztmc = in.readString();
		this.ztdm = in.readString();
		this.id = in.readString();
		this.lrsy = in.readString();
		this.lrsj = in.readString();
		this.xk_xklb = in.readString();
		this.xk_xdr_gszc = in.readString();
		this.xk_lydw = in.readString();
		this.xk_xdr_lb = in.readString();
		this.xk_xkjg = in.readString();
		this.xk_zt = in.readString();
		this.xk_fr_zjlx = in.readString();
		this.xk_xkzs = in.readString();
		this.xk_xdr_swdj = in.readString();
		this.xk_yxqzi = in.readString();
		this.xk_wsh = in.readString();
		this.xk_xdr_zjhm = in.readString();
		this.xk_xdr_shxym = in.readString();
		this.xk_nr = in.readString();
		this.xk_xdr_sydw = in.readString();
		this.xk_xdr_zzjg = in.readString();
		this.xk_yxqz = in.readString();
		this.xk_xdr_zjlx = in.readString();
		this.xk_xdr_mc = in.readString();
		this.xk_jdrq = in.readString();
		this.xk_xkws = in.readString();
		this.xk_xkbh = in.readString();
		this.xk_lydwdm = in.readString();
		this.xk_fr_zjhm = in.readString();
		this.xk_xkjgdm = in.readString();
		this.xk_xdr_shzz = in.readString();
		this.xk_frdb = in.readString();
		this.cf_fr_zjlx = in.readString();
		this.cf_nr = in.readString();
		this.cf_xdr_gszc = in.readString();
		this.cf_xdr_shzz = in.readString();
		this.cf_xdr_shxym = in.readString();
		this.cf_sjly = in.readString();
		this.cf_wsh = in.readString();
		this.cf_yj = in.readString();
		this.cf_xdr_mc = in.readString();
		this.cf_xdr_swdj = in.readString();
		this.cf_gsjzq = in.readString();
		this.cf_jdrq = in.readString();
		this.cf_cfjgdm = in.readString();
		this.cf_fr_zjhm = in.readString();
		this.cf_xdr_zzjg = in.readString();
		this.cf_xdr_sydw = in.readString();
		this.cf_xdr_zjlx = in.readString();
		this.cf_sy = in.readString();
		this.cf_nr_zkdx = in.readString();
		this.cf_wfxw = in.readString();
		this.cf_frdb = in.readString();
		this.cf_nr_fk = in.readString();
		this.cf_nr_wfff = in.readString();
		this.cf_yxq = in.readString();
		this.cf_sjlydm = in.readString();
		this.cf_xdr_lb = in.readString();
		this.cf_cflb = in.readString();
		this.cf_xdr_zjhm = in.readString();
		this.cf_cfjg = in.readString();
	}

	/**
	 * Android finds this public static final field by the name CREATOR when unparcelling, so
	 * renaming it or dropping static would make reading objects of this class fail.
	 */
	public static final Parcelable.Creator<BreakCreditListInfo> CREATOR = new Parcelable.Creator<BreakCreditListInfo>() {
		@Override
		public BreakCreditListInfo createFromParcel(Parcel source) {
			// Delegates to the protected Parcel constructor, which fills a fresh instance from the
			// incoming parcel.
			return new BreakCreditListInfo(source);
		}

		// Returns an array of the requested size whose slots are all null; the framework uses it
		// to hold elements when a parcelled array of this type is read back.
		@Override
		public BreakCreditListInfo[] newArray(int size) {
			return new BreakCreditListInfo[size];
		}
	};
}
