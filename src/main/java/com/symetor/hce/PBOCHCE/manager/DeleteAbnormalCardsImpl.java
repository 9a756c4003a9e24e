/*
 * Deletes the locally stored abnormal HCE cards one at a time, with a Handler acting as a step
 * machine. For each card, QUERY fetches the missing institution code through BRANCHID when needed,
 * and DELETE then queries the card's DPAN status. Status "01" triggers a cancellation request
 * whose reply arrives as DELETESQL, and the card is deleted locally only after a success code;
 * other statuses delete the local card at once. After each local delete the next card is queued,
 * and onSuccess fires after the last card or when the list is empty.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.Response1004;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;
import com.symetor.hce.card.MobileCard;

import java.util.List;

/**
 * @Overview: 后台自动删除异常卡
 */
public class DeleteAbnormalCardsImpl{

	/**
	 * Message what codes for the steps; BRANCHID's value 4 matches the literal 4 passed to
	 * QueryCardInfo.
	 */
	public static final int QUERY = 1;
	public static final int DELETE= 2;
	public static final int DELETESQL= 3;
	public static final int BRANCHID = 4;
	private Context context;
	private XmlProcessor xmlProcessor;
	private TSMRequest request;
	private List<HCECardModel> list;//异常卡列表
	private HCECardModel model;// 当前异常卡
	private CallbackAggregation.DeleteAbnormalCallBack callback;
	/**
	 * Index of the card being processed, not a size; it moves forward only after a local delete
	 * succeeds.
	 */
	private int listSize;
	public void deleteAbnormalCards(Context mContext,CallbackAggregation.DeleteAbnormalCallBack callback){
		this.callback = callback;
		this.context = mContext;
		xmlProcessor = new XmlProcessor();
		request = new TSMRequest();
		// Reset so that every call starts again at the first abnormal card.
		listSize = 0;
		list = HCECardModel.getAbnormalHCECardList(mContext);
		if(list!=null&&list.size()>0){
			Message message = new Message();
			message.what = DeleteAbnormalCardsImpl.QUERY;
			// Only the first card is queued here; every later card is queued from the delete
			// steps.
			message.obj = list.get(listSize);
			handler.sendMessage(message);
		}else{
			if(callback!=null){
				callback.onSuccess();
			}
		}
	}
	
	
	/**
	 * Created with no Looper argument, so it is bound to the thread that constructs this object,
	 * and that thread must have a Looper.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case QUERY://账户信息查询
					model = (HCECardModel)msg.obj;
					// A card with no stored institution code takes the BRANCHID step before its
					// DPAN query.
					if(TextUtils.isEmpty(model.panInstCode)) {
						MineCard mc = new MineCard();
						mc.setdPan(model.CARDNO_5A);
						mc.setValidDate(model.CardValidTime_5F25);
						TSMRequest.QueryCardInfo(mc, context, handler, 4);
					} else {
						TSMRequest.DPAN(context, handler, DELETE,model.CARDNO_5A, model.panInstCode);
					}
					break;
					
					
				case BRANCHID:
					String doc10 = (String) msg.obj;
					MyLog.i("查询机构号返回报文\n" + doc10);
					String panInstCode = xmlProcessor.processBranchId(doc10);
					HCECardModel.updatePanInstCode(context, model.CARDNO_5A, panInstCode);
					// Also stored on model, because the DPAN request and the later steps read the
					// code from there.
					model.panInstCode = panInstCode;
					TSMRequest.DPAN(context, handler, DELETE, model.CARDNO_5A, model.panInstCode);
					break;
					
				case DELETE://查询DPAN
					String  doc3 = (String) msg.obj;
					MyLog.i("查询DPAN返回报文\n" + doc3);
					try {
						MineCard card = xmlProcessor.processCardInfo(doc3);
						// Only status "01" needs the remote cancellation before the local delete.
						if("01".equals(card.getCardStatus())) {
							
							// Card type is "2" for credit and "1" for debit; for any other kind
							// the request keeps whatever type it had before.
							if(model.getCardKind() == MobileCard.CardKind.Credit)
								request.setCardType("2");
							else if(model.getCardKind() == MobileCard.CardKind.Debit)
								request.setCardType("1");
							String doc4 = request.notifyResult("00", "A0000003330101010001080001000005", card.getfPan(), card.getdPan(),  model.processId,"4","4",context); 
							MyLog.i("注销账户上送报文\n"+doc4);
							// The reply to the cancellation comes back on this handler as
							// DELETESQL.
							request.doRequestCCB(context ,"ICMP04",  handler, doc4, DELETESQL);
						}else{
							//删除本地卡片
							boolean flag = HCECardModel.deleteAllByCardNo(context, model.getDpan());
							// If the local delete returns false, neither callback is called and
							// the remaining cards are not processed.
							if(flag){
								listSize++;
								// Checks that the new index is still in range: with 3 cards,
								// listSize becomes 3 after the third delete and 3 >= 4 fails, so
								// onSuccess is called.
								if(list.size()>=listSize+1){
									Message message = new Message();
									message.what = QUERY;
									message.obj = list.get(listSize);
									handler.sendMessage(message);
								}else{
									if(callback!=null){
										callback.onSuccess();
									}
								}
							}
							
						}
					} catch (Exception e) {
						e.printStackTrace();
						if(callback!=null){
							callback.onFailure(null);
						}
					}
					
					break;
				case DELETESQL://删除数据库
					 
					String doc9 = (String)msg.obj;
					MyLog.i("注销账户返回报文\n" + doc9);
					Response1004 response1004 = xmlProcessor
							.process1OO4(doc9);
					// "ECC01" is treated like success, so the local card is deleted; any other
					// code stops the chain and reports failure.
					if ("0000".equals(response1004
							.getStatusCode())
							|| "ECC01".equals(response1004
							.getStatusCode())) {
						boolean flag = HCECardModel.deleteAllByCardNo(context, model.getDpan());
						// 删除成功
						if(flag){
							listSize++;
							if(list.size()>=listSize+1){
								Message message = new Message();
								message.what = QUERY;
								message.obj = list.get(listSize);
								handler.sendMessage(message);
							}else{
								if(callback!=null){
									callback.onSuccess();
								}
							}
						}
					}else{
						if(callback!=null){
							callback.onFailure(null);
						}
					}
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
				
				if(callback!=null){
					callback.onFailure(null);
				}
			}
		}
	};
}
