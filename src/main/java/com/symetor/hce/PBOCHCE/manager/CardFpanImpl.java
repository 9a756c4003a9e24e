/*
 * Resolves the institution code for a card and then asks the TSM for the card's DPAN data, with
 * the answer going to the caller's handler under the caller's what code. A non-empty branchId goes
 * straight to the DPAN request. Otherwise the stored card's kind decides: "01" first queries
 * account info through an internal handler, which parses and saves the code and then sends the
 * DPAN request, while "02" saves and uses a fixed code. getFpan keeps the request in fields that
 * the internal handler reads later, so one instance serves one request at a time.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;

/**
 *  申领虚拟卡，查询并存机构号
 */
@SuppressLint("HandlerLeak")
public class CardFpanImpl{

	/**
	 * The caller's what code, kept so that replies from the asynchronous branch query can still be
	 * delivered under it.
	 */
	private int msgwhat;
	/** 查询并存机构号 */
	private final int QUERY_BRANCH_ID = 1001;
	private String branchId;
	private String dpan;
	
	private Context mContext;
	private XmlProcessor xmlProcessor;
	/**
	 * mHandler receives the replies to this class's own branch query; handler belongs to the
	 * caller and gets the final result.
	 */
	private Handler mHandler, handler;
	
	public CardFpanImpl(){
		
	}
	
	public void getFpan(final Context mContext, final Handler handler, final int what, final String dpan, final String branchId) {

		this.handler = handler;
		this.mContext = mContext;
		this.msgwhat = what;
		this.dpan = dpan;
		this.branchId = branchId;
		// Both the parser and mHandler must exist before QueryCardInfo runs, because its reply is
		// parsed inside mHandler.
		xmlProcessor = new XmlProcessor();
		initHandler();
		// If the stored kind is neither "01" nor "02", no request is sent and the caller's handler
		// gets no message.
		if(TextUtils.isEmpty(branchId)) {
			HCECardModel card = HCECardModel.getHCECardByCardNo(mContext, dpan);
			
			if("01".equals(card.CARDKIND)) {
				MineCard mc = new MineCard();
				mc.setdPan(dpan);
				mc.setValidDate(card.EXPRDATE_5F24);
				TSMRequest.QueryCardInfo(mc, mContext, mHandler, QUERY_BRANCH_ID);
			} else if("02".equals(card.CARDKIND)) {
				HCECardModel.updatePanInstCode(mContext, dpan, "310210000");
				TSMRequest.DPAN(mContext, handler, what, dpan, "310210000");
			} 
		} else {
			TSMRequest.DPAN(mContext, handler, what, dpan, branchId);
		}
	}
	
	private void initHandler() {
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				try {
					switch (msg.what) {
					
					case QUERY_BRANCH_ID://查询机构号
						String doc10 = (String) msg.obj;
						MyLog.i("查询账户信息(机构号)返回报文\n" + doc10);
						// The parsed code is saved on the card first, so later calls can pass it
						// as branchId and skip this query.
						branchId = xmlProcessor.processBranchId(doc10);
						HCECardModel.updatePanInstCode(mContext, dpan, branchId);
						TSMRequest.DPAN(mContext, handler, msgwhat, dpan, branchId);
						break;
					// A network error is answered with a network error string on the caller's what code.
					case TSMRequest.NETWORK_ERROR://网络异常
						handler.sendMessage(handler.obtainMessage(msgwhat, "网络异常"));
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(msgwhat, "查询失败"));
				}
			};
		};
	}
}
