/*
 * Turns up to two upcoming electronic eyes into one bubble Bitmap by inflating a left- or
 * right-caret layout, filling its icons and texts, then measuring, laying out and drawing the view
 * off screen. getEyeIcon maps each eye's type to a drawable and, for the blank icon alone, hands
 * off to drawSpeedLabel, which paints the eye's speed number centered on a copy of that icon.
 */
package com.tencent.map.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.map.ama.data.route.ElectronicEye;
import com.tencent.map.navisdk.R;

import java.util.ArrayList;

/**
 * 电子眼泡泡
 */

public class EyeBubbleRenderer {
    /**
     * 创建电子眼泡泡。
     *
     * @param context     android context。
     * @param nextEyes    电子眼信息。
     * @param fromImport  未使用。
     * @param isLeftCaret 气泡指示标是否在左侧。
     * @param showDis     是否显示泡泡文字距离。
     * @return 构建好的气泡。
     */
    public static Bitmap createBubble(Context context, ArrayList<ElectronicEye> nextEyes, boolean fromImport, boolean isLeftCaret, boolean showDis) {
        // A null context, a null list or an empty list gives no bubble.
        if (context == null || nextEyes == null || nextEyes.size() == 0) {
            return null;
        }
        View layoutView = null;
        if (isLeftCaret) {
            layoutView = LayoutInflater.from(context).inflate(R.layout.car_electronic_bubble_left, null);
        } else {
            layoutView = LayoutInflater.from(context).inflate(R.layout.car_electronic_bubble_right, null);
        }

        ImageView iconView1 = (ImageView) layoutView.findViewById(R.id.navi_eye_bubble_icon_1);
        ImageView iconView2 = (ImageView) layoutView.findViewById(R.id.navi_eye_bubble_icon_2);
        TextView contentView = (TextView) layoutView.findViewById(R.id.navi_eye_bubble_content_desc);
        TextView distanceView = (TextView) layoutView.findViewById(R.id.navi_eye_bubble_content_distance);

        // With one eye the second icon is hidden; with more than two, the loop below ignores every
        // eye after the second.
        if (nextEyes.size() == 1) {
            iconView2.setVisibility(View.GONE);
        }

        // The distance shown is the largest of the first two: eyes at 120 and 300 give 300. The
        // tag is the first non-empty one among them.
        int preEyeDistance = 0;
        String tag = "";
        for (int i = 0; i < nextEyes.size() && i < 2; i++) {
            ElectronicEye eye = nextEyes.get(i);
            preEyeDistance = Math.max(preEyeDistance, eye.getDistance());
            if (TextUtils.isEmpty(tag)) {
                tag = eye.getTag();
            }

            if (i == 0) {
                iconView1.setImageBitmap(getEyeIcon(context, eye));
            } else if (i == 1) {
                iconView2.setImageBitmap(getEyeIcon(context, eye));
            }
        }

        // The distance text is hidden when showDis is false or the distance is zero or negative;
        // otherwise the number is shown with a fixed suffix.
        if (!showDis || preEyeDistance <= 0) {
            distanceView.setVisibility(View.GONE);
        } else {
            distanceView.setText(preEyeDistance + " \u7c73");
        }

        if (!TextUtils.isEmpty(tag)) {
            contentView.setText(tag);
        } else {
            contentView.setVisibility(View.GONE);
        }

        // The content block stays only when a distance or a tag is shown; if both were hidden, the
        // whole block is removed.
        if (showDis && preEyeDistance > 0 || !TextUtils.isEmpty(tag)) {
        } else {
            layoutView.findViewById(R.id.navi_eye_bubble_content).setVisibility(View.GONE);
        }

        // UNSPECIFIED with size 0 lets the view take its natural size, which then sets the layout
        // bounds and the size of the cached bitmap.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        layoutView.measure(measureSpec, measureSpec);

        layoutView
                .layout(0, 0, layoutView.getMeasuredWidth(), layoutView.getMeasuredHeight());
        // The result is the view's drawing cache; the view was inflated with a null parent and is
        // never attached.
        layoutView.setDrawingCacheEnabled(true);
        layoutView.buildDrawingCache();
        return layoutView.getDrawingCache();
    }

    private static Bitmap getEyeIcon(Context context, ElectronicEye eye) {
        // Types not listed below keep the default icon.
        int iconId = R.drawable.car_monitor_icon_default;
        switch (eye.getEyeType()) {
            case 1:
                iconId = R.drawable.car_monitor_icon_traffic_light;
                break;
            case 2:
            case 13:
            case 14:
            case 15:
            case 16:
                iconId = R.drawable.car_monitor_icon_hov;
                iconId = R.drawable.car_monitor_icon_default;
                break;
            // Types 3 and 4 pick the blank icon, the only one that getEyeIcon passes on to
            // drawSpeedLabel.
            case 3:
            case 4:
                iconId = R.drawable.car_monitor_icon_empty;
                break;
            case 5:
                iconId = R.drawable.car_monitor_icon_bus;
                break;
            case 6:
                iconId = R.drawable.car_monitor_icon_one_way;
                break;
            case 8:
                iconId = R.drawable.car_monitor_icon_no_motor;
                break;
            case 7:
                iconId = R.drawable.car_monitor_icon_emergency;
                break;
            case 31:
                iconId = R.drawable.car_monitor_icon_forbidden_line;
                break;
            case 32:
                iconId = R.drawable.car_monitor_icon_forbidden_parking;
                break;
            case 42:
                iconId = R.drawable.car_monitor_icon_forbidden_call;
                break;
            case 41:
                iconId = R.drawable.car_monitor_icon_life_belt;
                break;
            case 10:
            case 12:
                iconId = R.drawable.car_monitor_icon_end;
                break;
            case 9:
            case 11:
                iconId = R.drawable.car_monitor_icon_start;
                break;
            case 50:
                iconId = R.drawable.car_monitor_icon_etc;
                break;
            case 44:
                iconId = R.drawable.car_monitor_icon_pedestrian_first;
                break;
            case 17:
                iconId = R.drawable.car_monitor_icon_default;
                break;
            case 23:
                iconId = R.drawable.car_monitor_icon_forbidden_ring;
                break;
        }

        // Decoded from resources on every call, with no caching.
        Bitmap bgBitmap = BitmapFactory.decodeResource(context.getResources(), iconId);
        if (iconId == R.drawable.car_monitor_icon_empty) {
            return drawSpeedLabel(context, eye.getSpeed(), bgBitmap);
        }
        return bgBitmap;
    }

    private static Bitmap drawSpeedLabel(Context context, int speedNum, Bitmap bgBitmap) {
        String speed = String.valueOf(speedNum);
        int width = bgBitmap.getWidth();
        int height = bgBitmap.getHeight();
        // The label is drawn on a new ARGB_8888 bitmap the size of the icon, so the decoded icon
        // itself is not drawn on.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(bgBitmap, 0, 0, null);
        float textSize = 0f;
        // Speeds of three or more characters use 20sp text and shorter ones 23sp, so 120 gets the
        // smaller size and 60 the larger.
        if (speed.length() > 2) {
            textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    20f,
                    context.getResources().getDisplayMetrics());
        } else {
            textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    23f,
                    context.getResources().getDisplayMetrics());
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);//抗锯齿

        // x is the horizontal center, which works with Align.CENTER.
        float x = width / 2f;
        // The baseline comes from font metrics: top is negative and bottom positive, so height
        // 100, top -30 and bottom 8 give 50 + 15 - 4 = 61, placing the text box from 31 to 69,
        // centered on the bitmap's middle.
        int y = (int) (height / 2.0 - (paint.getFontMetrics().top / 2.0) - (paint.getFontMetrics().bottom / 2.0));
        cv.drawText(speed, x, y, paint);
        cv.save();
        cv.restore();
        return newBitmap;
    }
}
