package com.symetor.hce.PBOCHCE.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.impl.YunpayHBImpl;
import com.symetor.hce.card.MobileCard;
import com.symetor.hce.PBOCHCE.manager.CardManagerImpl;

/**
 * 密钥更新服务：密钥入库后启动，检查各HCE卡的可用密钥，不足时向TSM更新
 */
public class UpdateKeyService extends Service {

    public static void init(Context context) {
        context.startService(new Intent(context, UpdateKeyService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // HCE cards are chosen by their own LUK check; QR and light cards come from the card
        // table's lists.
        ShouldUpdateDapnBean bean = new ShouldUpdateDapnBean();
        for (MobileCard card : CardManagerImpl.getHCECardList()) {
            if (HCE_LUKModel.isShouldUpdateKey(this, card.getDpan())) {
                bean.setHCEList(card.getDpan());
            }
        }
        ShouldUpdateDapnBean qr = HCECardModel.getShouldUpdateDpanBean(this);
        for (String d : qr.getQRList()) {
            bean.setQRList(d);
        }
        for (String d : qr.getLightList()) {
            bean.setLightList(d);
        }
        // A key update is requested only when some list is non-empty, and it is sent with no
        // callback.
        if (bean.isHaveContent()) {
            YunpayHBImpl.mInstance.updateKeyNew(bean, null);
        }
        // Stopping by startId keeps a newer start request alive. Not sticky, so a killed service
        // is not restarted.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
