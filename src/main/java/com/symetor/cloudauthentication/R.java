/* The bank SDK's resource class (aapt would write it for the package com.symetor.cloudauthentication with
 * --extra-packages); written by hand in the same shape: the ids of the app's R, which holds the SDK's resources. */
package com.symetor.cloudauthentication;

public final class R {
    public static final class id {
        public static final int tv_content = com.qualavel.loveyinchuan.R.id.tv_content;
        public static final int errorEtId = com.qualavel.loveyinchuan.R.id.errorEtId;
        public static final int pageEtId = com.qualavel.loveyinchuan.R.id.pageEtId;
        public static final int errorBtnId = com.qualavel.loveyinchuan.R.id.errorBtnId;
        public static final int errorTvId = com.qualavel.loveyinchuan.R.id.errorTvId;
        public static final int tv_left_label = com.qualavel.loveyinchuan.R.id.tv_left_label;
        public static final int tv_middle_content = com.qualavel.loveyinchuan.R.id.tv_middle_content;
        public static final int btn_right = com.qualavel.loveyinchuan.R.id.btn_right;
        public static final int leftGrayBtn = com.qualavel.loveyinchuan.R.id.leftGrayBtn;
        public static final int rightBlueBtn = com.qualavel.loveyinchuan.R.id.rightBlueBtn;
        public static final int leftBlueBtn = com.qualavel.loveyinchuan.R.id.leftBlueBtn;
        public static final int rightGrayBtn = com.qualavel.loveyinchuan.R.id.rightGrayBtn;
        public static final int listView = com.qualavel.loveyinchuan.R.id.listView;
        public static final int content = com.qualavel.loveyinchuan.R.id.content;
        public static final int bottom_selector_tv = com.qualavel.loveyinchuan.R.id.bottom_selector_tv;
    }

    public static final class layout {
        public static final int activity_text_sql = com.qualavel.loveyinchuan.R.layout.activity_text_sql;
        public static final int ccb_label_button_layout = com.qualavel.loveyinchuan.R.layout.ccb_label_button_layout;
        public static final int ccbbutton_group_blue_and_gray_border = com.qualavel.loveyinchuan.R.layout.ccbbutton_group_blue_and_gray_border;
        public static final int ccb_date_popwindow_selector = com.qualavel.loveyinchuan.R.layout.ccb_date_popwindow_selector;
        public static final int ccb_date_popwindow_selector_item = com.qualavel.loveyinchuan.R.layout.ccb_date_popwindow_selector_item;
        public static final int ccb_bottom_selector_item = com.qualavel.loveyinchuan.R.layout.ccb_bottom_selector_item;
    }

    public static final class styleable {
        public static final int[] Ccb_Custom = com.qualavel.loveyinchuan.R.styleable.Ccb_Custom;
        public static final int Ccb_Custom_generalSkin = com.qualavel.loveyinchuan.R.styleable.Ccb_Custom_generalSkin;
        public static final int Ccb_Custom_generalIcon = com.qualavel.loveyinchuan.R.styleable.Ccb_Custom_generalIcon;
        public static final int Ccb_Custom_generalIconName = com.qualavel.loveyinchuan.R.styleable.Ccb_Custom_generalIconName;
        public static final int[] CcbGridEdiText = com.qualavel.loveyinchuan.R.styleable.CcbGridEdiText;
        public static final int CcbGridEdiText_grid_number = com.qualavel.loveyinchuan.R.styleable.CcbGridEdiText_grid_number;
        public static final int[] CcbLabelButtonLayout = com.qualavel.loveyinchuan.R.styleable.CcbLabelButtonLayout;
        public static final int CcbLabelButtonLayout_labelBtnLayout_isNeedBtn = com.qualavel.loveyinchuan.R.styleable.CcbLabelButtonLayout_labelBtnLayout_isNeedBtn;
        public static final int CcbLabelButtonLayout_labelBtnLayout_label = com.qualavel.loveyinchuan.R.styleable.CcbLabelButtonLayout_labelBtnLayout_label;
        public static final int CcbLabelButtonLayout_labelBtnLayout_content = com.qualavel.loveyinchuan.R.styleable.CcbLabelButtonLayout_labelBtnLayout_content;
        public static final int CcbLabelButtonLayout_labelBtnLayout_btnText = com.qualavel.loveyinchuan.R.styleable.CcbLabelButtonLayout_labelBtnLayout_btnText;
        public static final int CcbLabelButtonLayout_labelBtnLayout_isLabelMatchParent = com.qualavel.loveyinchuan.R.styleable.CcbLabelButtonLayout_labelBtnLayout_isLabelMatchParent;
    }

    public static final class dimen {
        public static final int x6 = com.qualavel.loveyinchuan.R.dimen.x6;
        public static final int x32 = com.qualavel.loveyinchuan.R.dimen.x32;
        public static final int x35 = com.qualavel.loveyinchuan.R.dimen.x35;
        public static final int x43 = com.qualavel.loveyinchuan.R.dimen.x43;
        public static final int x49 = com.qualavel.loveyinchuan.R.dimen.x49;
        public static final int y46 = com.qualavel.loveyinchuan.R.dimen.y46;
        public static final int y63 = com.qualavel.loveyinchuan.R.dimen.y63;
    }

    public static final class drawable {
        public static final int arc_indicator = com.qualavel.loveyinchuan.R.drawable.arc_indicator;
        public static final int ccb_bottom_selector = com.qualavel.loveyinchuan.R.drawable.ccb_bottom_selector;
    }

    public static final class color {
        public static final int black = com.qualavel.loveyinchuan.R.color.black;
        public static final int transparent = com.qualavel.loveyinchuan.R.color.transparent;
        public static final int colorblue = com.qualavel.loveyinchuan.R.color.colorblue;
        public static final int spec_font_normal = com.qualavel.loveyinchuan.R.color.spec_font_normal;
    }

    public static final class style {
        public static final int AnimBottom = com.qualavel.loveyinchuan.R.style.AnimBottom;
    }

    public static final class mipmap {
        public static final int ccb_bottom_selector_close = com.qualavel.loveyinchuan.R.mipmap.ccb_bottom_selector_close;
    }
}
