/*
 * Shows the stored user's identity level, name, phone and certificate number on a profile screen,
 * masking all but the level. onCreate binds the text views after setting the layout, then fills
 * each from UserInfoLocalUtil through its masking helper.
 */
package com.qualavel.loveyinchuan.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;

public class ProfileActivity extends BaseActivity {

    @BindView(R.id.user_phone)
    TextView userPhoneText;
    @BindView(R.id.auth_level)
    TextView authLevelText;
    @BindView(R.id.license_info)
    TextView licenseInfoText;
    @BindView(R.id.user_name)
    TextView userNameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_ac);
        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);
        String idenLevel = UserInfoLocalUtil.getIdenLevel(this);
        authLevelText.setText(idenLevel);
        String name = UserInfoLocalUtil.getCustName(this);
        userNameText.setText(desensitizeName(name));
        String phone = UserInfoLocalUtil.getPhoneNo(this);
        userPhoneText.setText(desensitizePhone(phone));
        String license = UserInfoLocalUtil.getCertNo(this);
        licenseInfoText.setText(desensitizeIdCard(license));
    }

    private String desensitizeName(String name) {
        // Keeps the first character and stars the rest, so "abcd" becomes "a***"; null, empty and
        // one-character names are returned unchanged.
        if (name != null && name.length() > 1) {
            return name.substring(0, 1) + ProfileActivity$$ExternalSyntheticBackport0.repeat("*", name.length() - 1);
        }
        return name;
    }
    private String desensitizePhone(String phone) {
        // Only 11-character values are masked, hiding indices 3 to 6: "12345678901" becomes
        // "123****8901"; null and other lengths are shown as they are.
        if (phone != null && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    private String desensitizeIdCard(String idCard) {
        // Only 18-character values are masked, keeping the first six and last four characters and
        // putting eight stars over indices 6 to 13.
        if (idCard != null && idCard.length() == 18) {
            return idCard.substring(0, 6) + "********" + idCard.substring(14);
        }
        return idCard;
    }
}
