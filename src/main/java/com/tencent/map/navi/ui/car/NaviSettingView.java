/*
 * Builds the navigation settings panel from a layout and turns taps on its three radio groups (map
 * view, day/night, voice prompt) into calls on an OnSettingListener. init binds every widget in
 * the constructor, before any handler is registered, and the setters and applyTheme rely on those
 * fields. The public setters check radio buttons to mirror state held elsewhere, and a newly
 * checked button then runs its group's handler. applyTheme colours text and backgrounds through
 * ResourceUtils and styles each radio button by whether it is checked, so it is rerun after every
 * selection change.
 */
package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navisdk.R;
import com.tencent.map.util.ResourceUtils;

public class NaviSettingView extends RelativeLayout{

    /**
     * Receiver for the panel's user actions; this view raises the close, view-mode, day/night and
     * voice-mode callbacks through it.
     */
    public static interface OnSettingListener {

        void onRerouteClick();

        void quitEullView();

        void changeRoadType(int avoidCongestion);

        void continueNavi(int index);

        void onClose();

        void onNaviModeChange(NaviMode mode);

        void onDayNightModeChange(DayNightMode mode);

        void onNaviTtsModeChange(NavTtsMode mode);

    }

    private Context context;

    /**
     * Each group handler returns at once while this is null, skipping both the callback and
     * applyTheme.
     */
    private OnSettingListener settingListener;

    private TextView titleText;
    private ImageView closeButton;

    private RadioButton dayModeButton;
    private RadioButton nightModeButton;
    private RadioButton autoModeButton;
    private RadioGroup dayNightGroup;
    private View dayNightModeLayout;
    private RadioButton naviMode3dButton;
    private RadioButton naviModeNorthButton;
    private RadioGroup naviModeGroup;
    private RadioGroup naviTtsModeGroup;
    private RadioButton ttsSilentButton;
    private RadioButton ttsConciseButton;
    private RadioButton ttsNormalButton;

    private TextView dayNightModeText;
    private TextView naviModeText;
    private LinearLayout ttsLayout;
    private TextView naviTtsModeText;

    private LinearLayout settingModeLayout;

    /**
     * Last voice mode either set by setNavTtsMode or reported to the listener; the voice handler
     * compares against it so the same mode is not reported twice in a row.
     */
    private NavTtsMode ttsMode = NavTtsMode.MODE_TTS_NORMAL;

    @SuppressWarnings("deprecation")
    public NaviSettingView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Attaches the layout's children to this view, so the findViewById calls below search
        // them.
        inflate(context, R.layout.navi_setting_layout, this);

        titleText = (TextView) findViewById(R.id.navi_common_settings_text);
        closeButton = (ImageView) findViewById(R.id.navi_common_settings_close);

        dayModeButton = (RadioButton) findViewById(R.id.day_mode);
        nightModeButton = (RadioButton) findViewById(R.id.night_mode);
        autoModeButton = (RadioButton) findViewById(R.id.auto_mode);
        dayNightGroup = (RadioGroup) findViewById(R.id.day_night_radio);
        dayNightModeLayout = findViewById(R.id.day_night_mode);

        naviMode3dButton = (RadioButton) findViewById(R.id.navi_mode_3d);
        naviModeNorthButton = (RadioButton) findViewById(R.id.navi_mode_north);
        naviModeGroup = (RadioGroup) findViewById(R.id.navi_mode_view_group);

        dayNightModeText = (TextView) findViewById(R.id.day_night_mode_text);
        naviModeText = (TextView) findViewById(R.id.navi_mode_text);

        ttsLayout = (LinearLayout) findViewById(R.id.setting_nav_tts_layout);
        naviTtsModeGroup = (RadioGroup) findViewById(R.id.navi_tts_mode_view_group);
        ttsSilentButton = (RadioButton) findViewById(R.id.navi_tts_mode_silent);
        ttsConciseButton = (RadioButton) findViewById(R.id.navi_tts_mode_concise);
        ttsNormalButton = (RadioButton) findViewById(R.id.navi_tts_mode_normal);

        naviTtsModeText = (TextView) findViewById(R.id.navi_tts_mode_text);

        // Close only notifies; hiding or removing the panel is left to the listener.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (settingListener != null) {
                    settingListener.onClose();
                }
            }
        });

        // 视图模式设置监听
        naviModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                if (settingListener == null) {
                    return;
                }
                // Only the two view-mode ids send a callback; any other id, such as -1 from a
                // cleared group, sends nothing but still restyles.
                if (arg1 == R.id.navi_mode_3d) {
                    settingListener.onNaviModeChange(NaviMode.MODE_3DCAR_TOWARDS_UP);
                } else if (arg1 == R.id.navi_mode_north) {
                    settingListener.onNaviModeChange(NaviMode.MODE_2DMAP_TOWARDS_NORTH);
                }
                // The check state has just changed, so the checked and unchecked styling from
                // setRadioBtnBg must be redone.
                applyTheme();
            }
        });

        // 黑夜模式设置监听
        dayNightGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                if (settingListener == null) {
                    return;
                }
                if (arg1 == R.id.day_mode) {
                    settingListener.onDayNightModeChange(DayNightMode.DAY_MODE);
                } else if (arg1 == R.id.night_mode) {
                    settingListener.onDayNightModeChange(DayNightMode.NIGHT_MODE);
                } else {
                    settingListener.onDayNightModeChange(DayNightMode.AUTO_MODE);
                }
                applyTheme();
            }
        });

        naviTtsModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                if (settingListener == null) {
                    return;
                }
                final NavTtsMode newMode;
                if (arg1 == R.id.navi_tts_mode_silent) {
                    newMode = NavTtsMode.MODE_TTS_SILENT;
                } else if (arg1 == R.id.navi_tts_mode_concise) {
                    newMode = NavTtsMode.MODE_TTS_CONCISE;
                } else {
                    newMode = NavTtsMode.MODE_TTS_NORMAL;
                }

                // Skips the callback when the mode matches ttsMode; setNavTtsMode writes ttsMode
                // before checking a button, so its programmatic change is not reported back.
                if (ttsMode != newMode) {
                    ttsMode = newMode;
                    settingListener.onNaviTtsModeChange(newMode);
                }
                applyTheme();
            }
        });

        settingModeLayout = (LinearLayout) findViewById(R.id.setting_mode_layout);
    }

    public void setSettingCallback(OnSettingListener listener) {
        settingListener = listener;
    }

    /**
     * Checking a button that is not already checked runs dayNightGroup's handler, so with a
     * callback set the listener also hears onDayNightModeChange for this programmatic change.
     */
    public void setDayNightMode(DayNightMode mode) {
        switch (mode) {
        case DAY_MODE:
            dayModeButton.setChecked(true);
            break;
        case NIGHT_MODE:
            nightModeButton.setChecked(true);
            break;
        case AUTO_MODE:
            autoModeButton.setChecked(true);
            break;
        }
        applyTheme();
    }

    public void setNaviMode(NaviMode mode) {
        // Anything other than MODE_3DCAR_TOWARDS_UP, including null, selects north-up; as in
        // setDayNightMode, the group handler may report the change back to the listener.
        if (mode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            naviMode3dButton.setChecked(true);
        } else {
            naviModeNorthButton.setChecked(true);
        }
        applyTheme();
    }

    public void setNavTtsMode(NavTtsMode mode) {
        // Written before setChecked so the group handler finds newMode equal to ttsMode and sends
        // no callback.
        ttsMode = mode;
        if (mode == NavTtsMode.MODE_TTS_SILENT) {
            ttsSilentButton.setChecked(true);
        } else if (mode == NavTtsMode.MODE_TTS_CONCISE) {
            ttsConciseButton.setChecked(true);
        } else {
            ttsNormalButton.setChecked(true);
        }
        applyTheme();
    }

    public void setTtsLayoutHidden(boolean hidden) {
        if (ttsLayout != null) {
            // GONE rather than INVISIBLE, so the row's space is freed in the layout.
            ttsLayout.setVisibility(hidden?GONE:VISIBLE);
        }
    }

    /**
     * In the turn-by-turn view the day/night row is hidden and the heading-up option is labelled
     * route-forward instead of follow-car-heading; the north-up label is the same in both cases.
     */
    public void updateNaviModeLabels(boolean isTbtView){
      dayNightModeLayout.setVisibility(isTbtView?View.GONE:View.VISIBLE);
      if (isTbtView) {
        naviMode3dButton.setText("路线朝前");
        naviModeNorthButton.setText("正北朝上");
      } else {
        naviMode3dButton.setText("跟随车头");
        naviModeNorthButton.setText("正北朝上");
      }
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // Consumes every touch that reaches the panel, so taps on its empty areas do not fall
        // through to views behind it.
        return true;
    }

    /**
     * Reads each button's isChecked, so it must run after the new check is in place; every handler
     * and setter above calls it for that reason.
     */
    public void applyTheme() {
        // getNightColor and getNightDrawable take a base resource id and return the id that
        // getColor or getDrawable then loads.
        titleText.setTextColor(getResources().getColor(ResourceUtils.getNightColor(context, R.color.tencent_car_navi_setting_text_color_main)));
        closeButton.setImageDrawable(getResources().getDrawable(ResourceUtils.getNightDrawable(context, R.drawable.car_navi_setting_close)));

        dayNightModeText.setTextColor(getResources().getColor(ResourceUtils.getNightColor(context, R.color.tencent_car_navi_setting_text_color_main)));
        dayNightGroup.setBackgroundResource(ResourceUtils.getNightDrawable(context, R.drawable.navi_modle_type_bg));
        setRadioBtnBg(dayModeButton);
        setRadioBtnBg(nightModeButton);
        setRadioBtnBg(autoModeButton);

        naviModeText.setTextColor(getResources().getColor(ResourceUtils.getNightColor(context, R.color.tencent_car_navi_setting_text_color_main)));
        naviModeGroup.setBackgroundResource(ResourceUtils.getNightDrawable(context, R.drawable.navi_modle_type_bg));
        setRadioBtnBg(naviMode3dButton);
        setRadioBtnBg(naviModeNorthButton);

        naviTtsModeText.setTextColor(getResources().getColor(ResourceUtils.getNightColor(context, R.color.tencent_car_navi_setting_text_color_main)));
        naviTtsModeGroup.setBackgroundResource(ResourceUtils.getNightDrawable(context, R.drawable.navi_modle_type_bg));
        setRadioBtnBg(ttsSilentButton);
        setRadioBtnBg(ttsConciseButton);
        setRadioBtnBg(ttsNormalButton);

        settingModeLayout.setBackground(getResources().getDrawable(ResourceUtils.getNightDrawable(context, R.drawable.navi_setting_content_bg)));
        setBackground(getResources().getDrawable(ResourceUtils.getNightDrawable(context, R.drawable.navi_setting_panel_bg)));
    }

    /**
     * Checked buttons get the checked colour and radio_bg through ResourceUtils; unchecked ones
     * get the unchecked colour and the fixed trans_bg, which is not passed through ResourceUtils.
     */
    private void setRadioBtnBg(RadioButton btn) {
        btn.setTextColor(getResources().getColor(ResourceUtils.getNightColor(context, btn.isChecked() ? R.color.tencent_car_navi_setting_text_color_ratio_checked : R.color.tencent_car_navi_setting_text_color_ratio_unchecked)));
        if (btn.isChecked()) {
            btn.setBackgroundResource(ResourceUtils.getNightDrawable(context, R.drawable.radio_bg));
        } else {
            btn.setBackgroundResource(R.drawable.trans_bg);
        }
    }

}
