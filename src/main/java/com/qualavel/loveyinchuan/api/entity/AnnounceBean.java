/*
 * Holds a paged list response: a total count, a list of RowsDTO entries, and a status code and
 * message. Each RowsDTO carries one entry's identifiers, text, image addresses, link and
 * timestamps as plain values. Nothing here validates or converts a value, so each getter returns
 * exactly what was last set.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class AnnounceBean {


	/**
	 * Count reported alongside rows. Nothing in this class ties it to rows.size(), so callers must
	 * not assume the two agree.
	 */
	private int total;
	/**
	 * Null until setRows is called, so any loop over getRows needs a null check first.
	 */
	private List<RowsDTO> rows;
	/**
	 * Primitive int, so it reads 0 when never set rather than null.
	 */
	private int code;
	private String msg;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<RowsDTO> getRows() {
		return rows;
	}

	public void setRows(List<RowsDTO> rows) {
		this.rows = rows;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Static nested class, so entries can be built on their own without an enclosing AnnounceBean.
	 */
	public static class RowsDTO {

		/**
		 * Separate from nupdateTime below despite the similar name. Each has its own accessor
		 * pair, getnUpdateTime and getNupdateTime, so writing one leaves the other unchanged.
		 */
		private String nUpdateTime;
		private String nid;
		private String tid;
		/**
		 * Kept as a String, so any arithmetic on it needs parsing first.
		 */
		private String nhits;
		/**
		 * ntop and nsort are primitive ints and read 0 when unset, so an unset value cannot be
		 * told apart from an explicit 0.
		 */
		private int ntop;
		private int nsort;
		private String nsource;
		private String nupdateTime;
		private String ncreateTime;
		private String nimage3;
		private String ncentent;
		private String nremark;
		private String nimage1;
		private String nimage2;
		private String npublish;
		private String ncreateBy;
		private String nupdateBy;
		private String ntitle;
		private String nbigimage;
		private String nurl;

		public String getnUpdateTime() {
			return nUpdateTime;
		}

		public void setnUpdateTime(String nUpdateTime) {
			this.nUpdateTime = nUpdateTime;
		}

		public String getNid() {
			return nid;
		}

		public void setNid(String nid) {
			this.nid = nid;
		}

		public String getTid() {
			return tid;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

		public String getNhits() {
			return nhits;
		}

		public void setNhits(String nhits) {
			this.nhits = nhits;
		}

		public int getNtop() {
			return ntop;
		}

		public void setNtop(int ntop) {
			this.ntop = ntop;
		}

		public int getNsort() {
			return nsort;
		}

		public void setNsort(int nsort) {
			this.nsort = nsort;
		}

		public String getNsource() {
			return nsource;
		}

		public void setNsource(String nsource) {
			this.nsource = nsource;
		}

		public String getNupdateTime() {
			return nupdateTime;
		}

		public void setNupdateTime(String nupdateTime) {
			this.nupdateTime = nupdateTime;
		}

		public String getNcreateTime() {
			return ncreateTime;
		}

		public void setNcreateTime(String ncreateTime) {
			this.ncreateTime = ncreateTime;
		}

		public String getNimage3() {
			return nimage3;
		}

		public void setNimage3(String nimage3) {
			this.nimage3 = nimage3;
		}

		public String getNcentent() {
			return ncentent;
		}

		public void setNcentent(String ncentent) {
			this.ncentent = ncentent;
		}

		public String getNremark() {
			return nremark;
		}

		public void setNremark(String nremark) {
			this.nremark = nremark;
		}

		public String getNimage1() {
			return nimage1;
		}

		public void setNimage1(String nimage1) {
			this.nimage1 = nimage1;
		}

		public String getNimage2() {
			return nimage2;
		}

		public void setNimage2(String nimage2) {
			this.nimage2 = nimage2;
		}

		public String getNpublish() {
			return npublish;
		}

		public void setNpublish(String npublish) {
			this.npublish = npublish;
		}

		public String getNcreateBy() {
			return ncreateBy;
		}

		public void setNcreateBy(String ncreateBy) {
			this.ncreateBy = ncreateBy;
		}

		public String getNupdateBy() {
			return nupdateBy;
		}

		public void setNupdateBy(String nupdateBy) {
			this.nupdateBy = nupdateBy;
		}

		public String getNtitle() {
			return ntitle;
		}

		public void setNtitle(String ntitle) {
			this.ntitle = ntitle;
		}

		public String getNbigimage() {
			return nbigimage;
		}

		public void setNbigimage(String nbigimage) {
			this.nbigimage = nbigimage;
		}

		public String getNurl() {
			return nurl;
		}

		public void setNurl(String nurl) {
			this.nurl = nurl;
		}
	}
}
