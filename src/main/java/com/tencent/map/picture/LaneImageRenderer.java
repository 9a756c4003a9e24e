/*
 * Builds a lane guidance Bitmap from the four per-lane character strings of a LaneInfo. Each
 * lane's arrow, flag and property characters name an asset icon, which is loaded from the lane
 * folder for day or night and scaled to one slot; combineLanes then places the slots side by side
 * on a filled background, with thin dividers and a gradient behind lanes whose recommend character
 * is '1'. Slot sizes and the divider paint are static and set only by init, so init must run
 * before createLaneBitmap; release clears the paint so the next init measures again.
 */
package com.tencent.map.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.StringUtils;

/**
 * 车道信息图片渲染工具
 */
public class LaneImageRenderer {
    private static Paint linePaint;
    private static int itemWidth;
    private static int itemHeight;
    private static int lineWidth;
    private static int topMargin;
    private static int spacing;
    public static void init(Context context, boolean isNight) {
        // The null check makes init do its work once; later calls keep the first context's sizes
        // until release.
        if(linePaint == null) {
            itemWidth = MapUtil.dpToPx(context, 38.0f);
            itemHeight = MapUtil.dpToPx(context, 56.0f);
            lineWidth = MapUtil.dpToPx(context, 1.0f);
            topMargin = MapUtil.dpToPx(context, 11.0f);
            spacing = MapUtil.dpToPx(context, 3.0f);
            linePaint = new Paint();
            int lineColor = Color.parseColor("#33FFFFFF");
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(NaviUtil.dp2px(context, 1f));
        }
    }

    /**
     * Only the paint is cleared; the sizes stay, but the null paint lets the next init recompute
     * them.
     */
    public static void release() {
        if(linePaint != null) {
            linePaint = null;
        }
    }

    /**
     * 生成车道图
     */
    public static Bitmap createLaneBitmap(Context context, LaneInfo laneInfo, boolean isNight) {
        // 输入内容检验
        if (laneInfo == null || StringUtils.isEmpty(laneInfo.arrow) || StringUtils.isEmpty(laneInfo.flag)
                || StringUtils.isEmpty(laneInfo.property) || StringUtils.isEmpty(laneInfo.recommend)
                ||(laneInfo.flag.length() == 0) || (laneInfo.property.length() == 0)) {
            // A null LaneInfo or any empty arrow, flag, property or recommend string gives no
            // image.
            return null;
        }
        char[] arrow = laneInfo.arrow.toCharArray();
        char[] flag = laneInfo.flag.toCharArray();
        char[] property = laneInfo.property.toCharArray();
        char[] recommend = laneInfo.recommend.toCharArray();
        // 加载各车道图标
        Bitmap[] bitmaps = decodeLaneIcons(context, arrow, flag, property, itemWidth, itemHeight, isNight);
        // Null here means the arrow, flag and property strings differ in length.
        if (bitmaps == null || bitmaps.length <= 0) {
            return null;
        }
        // recommend must also have one character per lane, otherwise combineLanes returns null.
        return combineLanes(bitmaps, recommend, itemWidth, itemHeight, spacing);
    }

    public static int getLaneCount(LaneInfo laneInfo) {
        // Gives -1 when there is no arrow string; otherwise one lane per character, so "ABC"
        // counts 3.
        if(laneInfo == null || laneInfo.arrow == null) {
            return -1;
        }
        char[] arrow = laneInfo.arrow.toCharArray();
        return arrow.length;
    }

    /**
     *图片缩放
     */
    private static Bitmap scaleBitmap(Bitmap origin, int width, int height) {
        if (origin == null) {
            return null;
        }
        int oW = origin.getWidth();
        int oH = origin.getHeight();
        Matrix matrix = new Matrix();
        // The factors map the source exactly onto the target size, so a 100x150 icon scaled to
        // 76x112 uses 0.76 and about 0.747, and the aspect ratio is not kept.
        float sx = width / (float) oW;
        float sy = height / (float) oH;
        matrix.postScale(sx, sy);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, oW, oH, matrix, true);
        return newBM;
    }

    private static Bitmap combineLanes(Bitmap[] bitmaps, char[] recommends, int itemWidth, int itemHeight, int spacing) {
        if(bitmaps == null || bitmaps.length < 1)
        {
            return null;
        }

        int len = bitmaps.length;
        if(len != recommends.length) {
            return null;
        }

        // Worked layout with itemWidth 76, spacing 6 and three lanes: the canvas is 240 wide, and
        // lane i starts at x 76*i + 6, so lane 1 covers 82 to 158.
        int normalWidth = itemWidth * len;
        try {
            // RGB_565 has no alpha channel, so the fill below is fully opaque.
            Bitmap laneBitmap = Bitmap.createBitmap(normalWidth + 2 * spacing, itemHeight, Bitmap.Config.RGB_565);
            //载入色彩
            Canvas cv = new Canvas(laneBitmap);
            cv.drawARGB(255, 29, 115, 251);
            for(int i = 0; i < len; ++i) {
                //分割线
                if(i != 0) {
                    // Dividers sit on the left edge of every lane but the first, inset by
                    // topMargin at top and bottom.
                    cv.drawLine(i * itemWidth + spacing, topMargin, i * itemWidth + spacing, itemHeight - topMargin, linePaint);
                }
                //推荐车道背景矩形
                if(recommends[i] == '1') {
                    Paint paint = new Paint();
                    Shader mShader = new LinearGradient(0, 0, 0, itemHeight, Color.parseColor("#0080FF"), Color.parseColor("#1DB1FB"), Shader.TileMode.CLAMP);
                    paint.setDither(true);
                    paint.setShader(mShader);
                    // The first and last recommended lanes stretch over the side padding: lane 0
                    // starts at x 0 and the last lane ends at the full width; a single-lane image
                    // takes the first branch, so its right padding stays uncovered.
                    if(i == 0) {
                        Rect r = new Rect(0, 0, (i + 1) * itemWidth + spacing,  itemHeight);
                        cv.drawRect(r, paint);
                    } else if(i == len - 1) {
                        Rect r = new Rect( i * itemWidth + spacing, 0 , (i + 1) * itemWidth + 2 * spacing, itemHeight);
                        cv.drawRect(r, paint);
                    } else {
                        Rect r = new Rect( i * itemWidth + spacing, 0 , (i + 1) * itemWidth + spacing, itemHeight);
                        cv.drawRect(r, paint);
                    }
                }
                Bitmap bitmap = bitmaps[i];
                if(bitmap != null) {
                    // Icons are inset by spacing at top and bottom; a lane whose icon failed to
                    // load shows only its background.
                    Rect dstRect = new Rect(i * itemWidth + spacing, spacing, (i + 1) * itemWidth + spacing, itemHeight - spacing);
                    cv.drawBitmap(bitmap, null, dstRect, null);
                }
            }
            cv.save();
            cv.restore();
            return laneBitmap;
        } catch (OutOfMemoryError error) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 车道图标解析入口
     */
    private static Bitmap[] decodeLaneIcons(Context context, char[] arrow, char[] flag, char[] property, int itemWidth, int itemHeight, boolean isNight) {
        Bitmap[] result = null;
        if(arrow == null || flag == null || property == null || arrow.length != flag.length || arrow.length != property.length) {
            return null;
        }
        int len = arrow.length;
        result = new Bitmap[len];

        for(int i = 0; i < len; ++i) {
            String iconName = getLaneIconName(arrow[i], flag[i], property[i]);
            // Icons are looked up by name in the lane asset folder using the night flag; a null
            // load stays null after scaling.
            Bitmap bitmap = MapUtil.loadAssetBitmapInDir(context, "lane", iconName, isNight, false, true);
            result[i] = scaleBitmap(bitmap, itemWidth, itemHeight);
        }
        return result;
    }

    /**
     * Examples: arrow A, flag 1 and property 0 give tnk_lane_A_1.png; property 2 gives
     * tnk_lane_A_1_2.png; arrow D always gives tnk_lane_D.png, and arrow ! is written as text in
     * the name.
     */
    private static String getLaneIconName(char arrow, char flag, char property) {
        if(arrow == 'D')
        {
            return "tnk_lane_D.png";
        }
        String name = "" + arrow;
        if(arrow == '!')
        {
            name = "text";
        }
        if (property == '0') {
            name += "_" + flag;
        } else {
            name += "_" + flag + "_" + property;
        }
        name = "tnk_lane_" + name + ".png";
        return name;
    }
}
