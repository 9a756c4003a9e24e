/*
 * When ARouter.inject is called with a PictureListActivity, copies the int extra "spotID" from the
 * activity's launching Intent into its spotID field. If the extra is absent, the field keeps its
 * current value as the default.
 */
package com.qualavel.loveyinchuan.travel.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PictureListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PictureListActivity substitute = (PictureListActivity)target;
        substitute.spotID = substitute.getIntent().getIntExtra("spotID", substitute.spotID);
    }
}
