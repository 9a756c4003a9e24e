package com.tencent.ocr.sdk.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

/**
 * 相机预览上的遮罩：中间是卡片框，框外变暗，框上方是提示文字。
 * 预览矩形（getPreViewRect）是相机帧（竖屏时为旋转后的帧）中与本视图同比例、居中的部分；
 * 检测矩形（getDetectRect）是卡片框在预览矩形中的位置（以预览矩形左上角为原点）。
 * 卡片框的宽高比随卡片类型：1 证件（默认），2 车牌，3 车架号，4 驾驶证，5 行驶证
 */
public class CameraMaskView extends View {
    /**
     * Width-to-height ratios indexed by cardType, clamped to 0..5. Indices 0 and 1 are both the ID
     * card (1.585), 2 plate, 3 VIN, 4 and 5 the licences.
     */
    private static final float[] CARD_RATIOS = {1.585f, 1.585f, 3.0f, 6.0f, 1.46f, 1.46f};

    public int frameColor = Color.parseColor("#2E7CF6");
    public Paint framePaint;
    private final Paint maskPaint = new Paint();
    private final Paint tipsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Camera.Size cameraSize;
    private int titleSize;
    private int cardType = 1;
    private int maskViewType;
    private String maskTips = "";
    private boolean land;

    public CameraMaskView(Context context) {
        this(context, null);
    }

    public CameraMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp, converted to pixels.
        framePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        framePaint.setColor(frameColor);
        // Alpha 0x99 is about 60% opaque black.
        maskPaint.setColor(0x99000000);
        tipsPaint.setColor(Color.WHITE);
        tipsPaint.setTextAlign(Paint.Align.CENTER);
        tipsPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** 相机预览尺寸（传感器方向：宽大于高）；竖屏页旋转后使用 */
    public void setCurrentCamera(Camera.Size size) {
        cameraSize = size;
        // Orientation is read again on each camera change. Landscape uses the frame as it is;
        // portrait swaps width and height.
        land = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        invalidate();
    }

    /** 标题栏高度：预览区域不含标题栏 */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setMaskTips(String tips) {
        maskTips = tips == null ? "" : tips;
        invalidate();
    }

    public void setMaskTipsColor(int color) {
        tipsPaint.setColor(color);
        invalidate();
    }

    /**
     * Applies on the next draw and the next getDetectRect call.
     */
    public void updateCardFrame(Context context, int type) {
        cardType = type;
        invalidate();
    }

    /** 0 通用，1 身份证人像面，2 身份证国徽面 */
    public void setMaskViewType(int type) {
        maskViewType = type;
        invalidate();
    }

    /**
     * Falls back to screen size before layout.
     */
    private int viewWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The fallback height excludes the title bar. It is at least 1 so the ratio at getPreViewRect
     * never divides by zero.
     */
    private int viewHeight() {
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels - titleSize;
        return Math.max(h, 1);
    }

    /**
     * Example: a 1920x1080 camera in portrait gives a 1080x1920 frame. With a 1080x2000 view
     * (ratio 0.54), 1080/1920 = 0.5625 > 0.54, so cropW = round(1920 * 0.54) = 1037, even 1036,
     * and left = 22. The result is Rect(22, 0, 1058, 1920).
     */
    public Rect getPreViewRect() {
        if (cameraSize == null) {
            return new Rect(0, 0, even(viewWidth()), even(viewHeight()));
        }
        int frameW = land ? cameraSize.width : cameraSize.height;
        int frameH = land ? cameraSize.height : cameraSize.width;
        float viewRatio = (float) viewWidth() / viewHeight();
        int cropW = frameW;
        int cropH = frameH;
        if ((float) frameW / frameH > viewRatio) {
            cropW = Math.round(frameH * viewRatio);
        } else {
            cropH = Math.round(frameW / viewRatio);
        }
        // Clamped to the frame, then rounded down to even. Left and top are also even, so all four
        // edges are even.
        cropW = even(Math.min(cropW, frameW));
        cropH = even(Math.min(cropH, frameH));
        int left = even((frameW - cropW) / 2);
        int top = even((frameH - cropH) / 2);
        return new Rect(left, top, left + cropW, top + cropH);
    }

    public Rect getDetectRect() {
        Rect preview = getPreViewRect();
        return cardRect(preview.width(), preview.height());
    }

    /**
     * Width is 60% (landscape) or 85% (portrait), and height follows the ratio, capped at 80% of
     * the area. Example: 1036x1920 with ratio 1.585 gives w = 881, h = 556, left = 77, top = 682.
     */
    private Rect cardRect(int width, int height) {
        float ratio = CARD_RATIOS[Math.max(0, Math.min(cardType, CARD_RATIOS.length - 1))];
        int w = Math.round(width * (land ? 0.6f : 0.85f));
        int h = Math.round(w / ratio);
        if (h > height * 0.8f) {
            h = Math.round(height * 0.8f);
            w = Math.round(h * ratio);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This uses the view size, while getDetectRect uses the preview size. They line up only
        // because the preview crop keeps the view's aspect ratio.
        Rect card = cardRect(getWidth(), getHeight());
        RectF frame = new RectF(card);
        // Four strips around the frame darken everything except the frame interior.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        framePaint.setColor(frameColor);
        canvas.drawRoundRect(frame, 12, 12, framePaint);
        if (maskViewType == 1) {
            // 人像面：右侧头像位置
            canvas.drawRect(frame.right - frame.width() * 0.35f, frame.top + frame.height() * 0.15f,
                    frame.right - frame.width() * 0.08f, frame.bottom - frame.height() * 0.2f, framePaint);
        } else if (maskViewType == 2) {
            // 国徽面：左上国徽位置
            canvas.drawCircle(frame.left + frame.width() * 0.16f, frame.top + frame.height() * 0.25f,
                    frame.height() * 0.14f, framePaint);
        }
        // The baseline is one text height above the frame, but never less than one text height
        // from the top, so the tips stay on screen.
        canvas.drawText(maskTips, getWidth() / 2f, Math.max(frame.top - tipsPaint.getTextSize(), tipsPaint.getTextSize()), tipsPaint);
    }

    /**
     * Clears the lowest bit: 23 becomes 22, and 22 stays 22.
     */
    private static int even(int v) {
        return v & ~1;
    }
}
