/*
 * Gates each route on an authority level. process turns the postcard's extra bit flags into a
 * minimum level, and AuthorityUtil.getLevel combines it with the path into the level to enforce.
 * The checks then run in order: login, then real-name status, then face checks. The first failure
 * calls onInterrupt, shows a toast, and for login or real-name also starts that flow. Every path
 * through process calls exactly one of onInterrupt or onContinue.
 */
package com.qualavel.loveyinchuan.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.authority.AuthorityUtil;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.FaceUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;

@Interceptor(priority = 1,name = "CommonInterceptor")
public class CommonInterceptor implements IInterceptor{
    /**
     * The flags are separate bits so a route extra can combine them, and the highest set bit wins.
     * For example, extra 3 (LOGIN|V2) gives LEVEL_REAL_NAME and extra 5 gives LEVEL_FACE.
     */
    public static final int FLAG_LOGIN = 1;
    public static final int FLAG_V2 = 1<<1;
    public static final int FLAG_V3 = 1<<2;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        int flag = postcard.getExtra();

        int extra;
        if ((flag&FLAG_V3) == FLAG_V3){
            extra = AuthorityUtil.LEVEL_FACE;
        } else if ((flag & FLAG_V2) == FLAG_V2) {
            extra = AuthorityUtil.LEVEL_REAL_NAME;
        } else if ((flag &FLAG_LOGIN )== FLAG_LOGIN){
            extra = AuthorityUtil.LEVEL_LOGIN;
        } else {
            extra = AuthorityUtil.LEVEL_NONE;
        }


        int level = AuthorityUtil.getLevel(postcard.getPath(), extra);
        // The cases fall through on purpose. LOGIN stops after the user-id check, REAL_NAME after
        // the authorized check, and FACE runs every check. Any other level goes straight to
        // onContinue.
        switch(level) {
            case AuthorityUtil.LEVEL_LOGIN:
            case AuthorityUtil.LEVEL_REAL_NAME:
            case AuthorityUtil.LEVEL_FACE:
                // A user id of zero or less counts as not logged in. The path and extras are
                // handed to the login flow so it can redirect back to this route.
                if (UserStateLiveData.get().getUserID() <= 0) {
                    callback.onInterrupt(new RuntimeException("权限不足"));
                    ToastUtils.showToast(MyApplication.globalApplication.getResources().getString(R.string.authority_login_frist));
                    Navigator.instance().intoLoginThenRedirect(postcard.getPath(),postcard.getExtras());
                    return;
                }

                if (level == AuthorityUtil.LEVEL_LOGIN) {
                    break;
                }

                UserInfo userInfo = UserInfoLiveData.get().getValue();
                // With no cached user info, it requests a refresh and interrupts; the route is not
                // retried here.
                if (userInfo == null) {
                    UserInfoLiveData.get().notifyUserInfoChanged();
                    callback.onInterrupt(new RuntimeException("权限不足"));
                    ToastUtils.showToast(MyApplication.globalApplication.getResources().getString(R.string.authority_check_failed));
                    return;
                }
                if (!userInfo.authorized) {
                    callback.onInterrupt(new RuntimeException("权限不足"));
                    ToastUtils.showToast(MyApplication.globalApplication.getResources().getString(R.string.authority_real_name_first));
                    FaceUtils.instance().identityVerify(MyApplication.getTopActivity());
                    return;
                }

                if (level == AuthorityUtil.LEVEL_REAL_NAME) {
                    break;
                }

                // Face authorization and the face check are tested separately, each with its own
                // toast.
                if (!userInfo.faceAuthorized) {
                    callback.onInterrupt(new RuntimeException("权限不足"));
                    ToastUtils.showToast(CommonUtils.getString(R.string.authority_face_authority_first));
                    return;
                }
                if (!userInfo.faceChecked) {
                    callback.onInterrupt(new RuntimeException("权限不足"));
                    ToastUtils.showToast(CommonUtils.getString(R.string.authority_face_check_first));
                    return;
                }
        }

        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
