package com.tencent.ocr.sdk.fragment;

import android.content.Context;
import android.util.Base64;

import com.tencent.could.component.common.eventreport.utils.OcrUtils;
import com.tencent.ocr.sdk.holder.FrameworkEventCallback;

import java.util.HashMap;

/**
 * 检测框架的事件：ui_tips 换提示文字（字符串资源名），ui_action 为 succeed 时把检测到的图片
 * （ocr_image）送去识别，为 timeout 时弹出切换手动拍摄的提示
 */
public class FrameworkCallback implements FrameworkEventCallback {
    public final BaseFragment fragment;

    public FrameworkCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFrameworkEvent(HashMap<String, Object> event) {
        Object tips = event.get("ui_tips");
        Context context = fragment.getActivity();
        if (tips instanceof String && context != null && fragment.tipsView != null) {
            int id = context.getResources().getIdentifier((String) tips, "string", context.getPackageName());
            if (id != 0) {
                fragment.tipsView.setShowText(context.getString(id));
            }
        }
        Object action = event.get("ui_action");
        if ("succeed".equals(action) && !fragment.imageSent) {
            Object image = event.get("ocr_image");
            if (image instanceof byte[]) {
                if (fragment.tipsView != null) {
                    fragment.tipsView.setTextColor(fragment.successTextColor);
                }
                String base64 = Base64.encodeToString((byte[]) image, Base64.NO_WRAP);
                fragment.imageBase64 = base64;
                fragment.showDialog(fragment.loadingDialog);
                OcrUtils.recognize(base64, fragment.netClient);
                fragment.imageSent = true;
                if (fragment.cameraHolder != null) {
                    fragment.cameraHolder.closeCamera();
                }
            }
        } else if ("timeout".equals(action)) {
            fragment.showDialog(fragment.tipsDialog);
        }
    }
}
