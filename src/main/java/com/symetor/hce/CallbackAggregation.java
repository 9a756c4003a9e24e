package com.symetor.hce;

import android.graphics.Bitmap;

import com.symetor.hce.PBOCHCE.db.HCE_TRANS_VRIFY_LOGModel;
import com.symetor.hce.card.MobileCard;
import com.symetor.hce.card.MobileCardDetail;

import java.util.List;

/**
 * HCE模块对外的回调接口
 */
public class CallbackAggregation {

    /** 获取短信验证码 */
    public interface SMSVerifyCallBack {
        void onSuccess();

        /**
         * DebitModel reports 1001 when the identity or SMS request fails, and 1 for network or
         * other errors.
         */
        void onFailure(int code, String msg);
    }

    /** 申请卡片 */
    public interface ApplyCardCallBack {
        void onSuccess(MobileCard card);

        /**
         * DebitModel always passes code 1 here. msg may be null when it comes from an exception.
         */
        void onFailure(int code, String msg);

        /**
         * DebitModel reports 10, 30, 60, 90 and 100, in that order, as the application advances.
         */
        void onProgress(int progress);
    }

    /** 删除异常卡片 */
    public interface DeleteAbnormalCallBack {
        void onSuccess();

        void onFailure(String msg);
    }

    /** 卡片详情 */
    public interface CardDetailCallback {
        void onSuccess(MobileCardDetail detail);

        void onFailure(String msg);
    }

    /** 删除卡片 */
    public interface DeleteCardCallback {
        void onSuccess();

        void onFailure(String msg);
    }

    /** 交易记录 */
    public interface TradeLogCallBack {
        void onSuccess(List<HCE_TRANS_VRIFY_LOGModel> logs);

        void onFailure(String msg);
    }

    /** 闪光支付 */
    public interface LightPayUICallBack {
        void onSuccess(String msg);

        void onFailure(String msg);
    }

    /** 二维码支付码 */
    public interface generateQRBitmapCallBack {
        void onSuccess(Bitmap bitmap);

        void onFailure(String msg);
    }

    /** 更新密钥 */
    public interface UpdateKeyCallBack {
        void onSuccess();

        void onFailure(String msg);
    }
}
