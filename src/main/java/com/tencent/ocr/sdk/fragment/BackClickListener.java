/*
 * Handles a click on the detection page's back icon by logging it, closing the host activity
 * through the fragment, then reporting a user cancel for that activity.
 */
package com.tencent.ocr.sdk.fragment;

import android.view.View;

import com.tencent.could.component.common.eventreport.utils.OcrUtils;
import com.tencent.ocr.sdk.utils.Logger;

/**
 * The return listener on the detection page
 */
public class BackClickListener implements View.OnClickListener {
    public final OcrDetectFragment fragment;

    public BackClickListener(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Logger.INSTANCE.debug("OcrDetectFragment", "click back!");
        fragment.finishActivity();
        OcrUtils.notifyUserCancel(fragment.getActivity());
    }
}
