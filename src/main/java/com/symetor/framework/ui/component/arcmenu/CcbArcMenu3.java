/*
 * Draws a data breakdown as a horseshoe-shaped ring of coloured slices under a grey outer arc, and
 * reports which slice the user taps. Items are added through setItems or addMenuItem, which keep a
 * running total of their percents. onSizeChanged must run before drawing or touching, because it
 * sets the radius, the bounding rectangle and the start angle that onDraw and onTouchEvent both
 * read. On each draw, every MenuItem builds its own path and label anchor points from those
 * values. A touch converts the finger position into an arc angle and walks the slices with the
 * same width formula as onDraw, so hit-testing stays aligned with the drawn slices.
 */
package com.symetor.framework.ui.component.arcmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CcbArcMenu3 extends View {
    private static final String TAG = CcbArcMenu3.class.getSimpleName();
    /**
     * Every slice gets at least this many degrees, whatever its percent, so very small shares stay
     * visible and tappable.
     */
    private static final float MIN_ANGLE = 7f;

    private static final String COLOR_FORMAT = "#%sffffff";
    /**
     * Fill palette for slices, chosen by position and wrapping after ten entries.
     */
    private static final List<Integer> COLORS = new ArrayList<Integer>();

    static {
        COLORS.add(Color.parseColor("#19c2f3"));
        COLORS.add(Color.parseColor("#ff5f9f"));
        COLORS.add(Color.parseColor("#fb995e"));
        COLORS.add(Color.parseColor("#f5c952"));
        COLORS.add(Color.parseColor("#83b4fd"));
        COLORS.add(Color.parseColor("#63d7aa"));
        COLORS.add(Color.parseColor("#d89bd9"));
        COLORS.add(Color.parseColor("#8da7e3"));
        COLORS.add(Color.parseColor("#b9d865"));
        COLORS.add(Color.parseColor("#ac81e5"));
    }

    /**
     * Sum of all item percents; each slice takes its percent divided by this, so percents need not
     * add up to 100.
     */
    private float total = 0;
    /**
     * Currently selected item, passed to the listener on finger-up; null until an item is checked
     * or tapped.
     */
    private MenuItem checked;
    private RectF rect;
    /**
     * Canvas arc angle where the first slice begins (0 is three o'clock, growing clockwise), set
     * in onSizeChanged.
     */
    private float startAngle;
    private boolean isTouchEnabled = true;

    /* 判断是否点击在内部的上圆弧 */
    private float angle = 0;
    private OnMenuItemClickListener menuItemClickListener;
    private List<MenuItem> items = new ArrayList<MenuItem>();

    private int outerArcColor = Color.parseColor("#dadada");
    private int outerArcWidth = getResources().getDimensionPixelSize(R.dimen.x6);
    private int margin = getResources().getDimensionPixelSize(R.dimen.x43);
    private int height = getResources().getDimensionPixelSize(R.dimen.y46);
    private int checkedItemHeight = getResources().getDimensionPixelSize(R.dimen.y63);
    private int oddColor = Color.parseColor("#61abd9");
    private int evenColor = Color.parseColor("#9fc8e5");
    private int checkedColor = Color.parseColor("#84b8dd");
    private int shadowColor = Color.GRAY;
    private float sweepAngle = 223;
    private float density = getResources().getDisplayMetrics().density;
    private float textSize = getResources().getDimensionPixelSize(R.dimen.x32);
    private float nameTextSize = getResources().getDimensionPixelSize(R.dimen.x35);
    private float shadowRadius = 2 * density;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius = 0;

    /**
     * Set when a touch moves the selection to another slice; finger-up fires the listener only
     * while it is set, then clears it. Starting true means the first finger-up fires even if no
     * slice was hit.
     */
    private boolean isItemPressed = true;
    /**
     * Selection key compared against each item's id in onDraw, which decides which slice is drawn
     * enlarged.
     */
    private String pressedItemId = null;

    private Bitmap indicator = BitmapFactory.decodeResource(getResources(), R.drawable.arc_indicator);

    public CcbArcMenu3(Context context) {
        super(context);
        init();
    }

    public CcbArcMenu3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CcbArcMenu3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setItems(List<MenuItem> data) {
        // Replaces the list, but checked and pressedItemId survive, so a new item with the same id
        // as the old selection is still drawn as selected.
        this.items = new ArrayList<MenuItem>();
        this.total = 0;
        for (CcbArcMenu3.MenuItem item : data) {
            addMenuItem(item);
        }
        invalidate();
    }

    public void setOuterArcColor(int outerArcColor) {
        this.outerArcColor = outerArcColor;
    }

    public void setOuterArcWidth(int outerArcWidth) {
        this.outerArcWidth = outerArcWidth;
    }

    /**
     * The slice rectangle keeps the margin from the last size change; only the outer ring and text
     * offset read the new value at draw time.
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setOddColor(int oddColor) {
        this.oddColor = oddColor;
    }

    public void setEvenColor(int evenColor) {
        this.evenColor = evenColor;
    }

    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
    }

    /**
     * Applied at the next draw, since onDraw resets the text size before each label.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * 设置所占的角度。
     *
     * @param sweepAngle
     */
    public void setSweepAngle(int sweepAngle) {
        // Slice widths use the new value at once, but startAngle is recomputed only in
        // onSizeChanged.
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    /**
     * 设置监听器
     *
     * @param menuItemClickListener
     */
    public void setMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
    }

    //添加菜单项
    public void addMenuItem(CcbArcMenu3.MenuItem item) {
        if (item != null) {
            this.items.add(item);
            // When several added items are checked, the last one becomes the selection.
            if (item.isChecked()) {
                this.pressedItemId = item.id;
                this.checked = item;
            }
            // A null item is skipped and adds nothing to the total.
            this.total += item.getPercent();
        }
    }

    /**
     * 清空菜单项
     */
    public void clear() {
        this.items.clear();
        this.total = 0;
        this.checked = null;
        this.pressedItemId = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // rect must already be set by onSizeChanged, because the hit test measures the
                // angle around its centre.
                MenuItem tcheck = null;
                int count = items.size();
                // With the default 223-degree sweep this is 68.5, and lastAngle is 158.5, which
                // equals startAngle.
                float firstAngle = (360 - sweepAngle) / 2;
                float lastAngle = 90 + (360 - sweepAngle) / 2;
                Point top = new Point((int) rect.centerX(), 0);
                Point start = new Point((int) rect.centerX(), (int) rect.centerY());
                Point end = new Point((int) event.getX(), (int) event.getY());
                // getAngleABC measures clockwise from straight up; subtracting 90 moves it into
                // canvas arc angles, so a touch straight above the centre gives -90.
                angle = getAngleABC(top, start, end) + -90;
                if (angle < firstAngle) {
                    // Lifts angles into the range [firstAngle, firstAngle + 360), so the arc is
                    // one continuous span. Example: -90 becomes 270, which lies inside 158.5 to
                    // 381.5.
                    angle = angle + 360;
                }
                if (angle <= 90 - firstAngle || angle > lastAngle) {
                    float from = startAngle;
                    float sweep = 0;
                    // Rebuilds the slice boundaries in the same order and with the same width
                    // formula as onDraw. A touch past the last slice matches nothing and leaves
                    // the selection unchanged.
                    for (MenuItem i : items) {
                        // When total is zero this is NaN, so no slice matches.
                        float percent = i.getPercent() / total;
                        if (angle >= from) {
                            // Slice widths add up to sweepAngle exactly. Example: percents 50, 30
                            // and 20 with a 223-degree sweep leave 223 - 21 = 202 degrees to
                            // share, giving 108, 67.6 and 47.4.
                            sweep = MIN_ANGLE + (sweepAngle - MIN_ANGLE * count) * percent;
                            if (angle < from + sweep) {
                                tcheck = i;
                                if (checked != tcheck) {
                                    isItemPressed = true;
                                    pressedItemId = tcheck.id;
                                    checked = tcheck;
                                }
                                break;
                            }
                        }
                        from = from + sweep;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isItemPressed) {
                    if (menuItemClickListener != null) {
                        // May pass null if no item was ever checked or hit.
                        menuItemClickListener.onMenuItemClick(checked);
                    }
                    isItemPressed = false;
                    invalidate();
                }
                break;
        }
        // Consuming every event keeps the view receiving the later ACTION_UP for the same gesture.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //半径
        if (w > h) {
            // Integer halving of the shorter side, minus padding and a fixed 100 px. Example: 1080
            // x 800 with no padding gives radius 300.
            radius = h / 2 - (getPaddingTop() + getPaddingBottom()) - 100;
        } else {
            radius = w / 2 - (getPaddingLeft() + getPaddingRight()) - 100;
        }
        // Builds a square of side 2 x (radius - margin), centred horizontally and resting margin
        // pixels above the bottom edge. Example: with radius 300 and width 1080, the left and
        // right edges are 240 + margin and 840 - margin.
        int left = getWidth() / 2 - (int) radius + margin;
        int right = getWidth() / 2 + (int) radius - margin;
        int bottom = getHeight() - margin;
        int top = bottom - (int) radius * 2 + margin * 2;
        Rect rect = new Rect(left, top, right, bottom);
        this.rect = new RectF(rect);
        //起始角度
        startAngle = 270 - sweepAngle / 2;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画外围圆弧
        paint.setColor(outerArcColor);
        paint.setStrokeWidth(outerArcWidth);
        paint.setStyle(Paint.Style.STROKE);
        RectF outerArcRect = new RectF();
        // The grey ring lies outside the slice rectangle: it is grown by margin and pulled back by
        // the stroke width.
        outerArcRect.set(rect.left - margin + outerArcWidth, rect.top - margin + outerArcWidth, rect.right + margin - outerArcWidth, rect.bottom + margin - outerArcWidth);
        canvas.drawArc(outerArcRect, startAngle, sweepAngle, false, paint);
        paint.setStrokeWidth(1);
        if (!items.isEmpty()) {
            int count = items.size();
            float start = startAngle;
            float sweep = sweepAngle;
            float needDegree = count;
            int half = count / 2;
            int odd = count % 2;
            paint.setStyle(Paint.Style.FILL);
            int index = 0;
            // 圆弧样式的菜单
            for (MenuItem i : items) { // 遍历并绘制每片圆弧
                index += 1;
                float percent = i.getPercent() / total;
                sweep = MIN_ANGLE + (sweepAngle - MIN_ANGLE * needDegree) * percent;
                // Rotation that turns text toward the slice's middle; a slice centred straight up
                // (middle 270) needs no rotation.
                float degree = (sweep / 2) + start - 270;
                //判断是否选中，选中则扩大圆弧。
                if (i.id.equals(pressedItemId)) {
                    // The checked flag must be set before buildPath, which reads it to decide
                    // whether to enlarge this slice.
                    i.setChecked(true);
                    paint.setShadowLayer(shadowRadius, 0f, 0f, checkedColor);
                    paint.setColor(checkedColor);
                    // Trims one degree from each side of the selected slice; the next slice then
                    // starts from this trimmed end.
                    start = start + 1;
                    sweep = sweep - 2;
                } else {
                    i.setChecked(false);
                    paint.setShadowLayer(0, 0f, 0f, shadowColor);
                }
                // 每片依次变色
                paint.setColor(COLORS.get((index - 1) % COLORS.size()));
                i.buildPath(rect, start, sweep, radius, height, checkedItemHeight);
                canvas.drawPath(i.path, paint);
                if (i.checked) {
                    //绘制百分比文字,并旋转角度
                    canvas.save();
                    canvas.translate(i.percentCenter.x, i.percentCenter.y);
                    canvas.rotate(degree);
                    if (i.id.equals(pressedItemId)) {

                    }
                    paint.setShadowLayer(shadowRadius, 0f, 0f, 0);
                    paint.setColor(Color.parseColor("#333333"));
                    paint.setTextSize(textSize);
                    // The raw percent, not its share of total, is shown to two decimal places,
                    // rounded half up; for example 33.333f shows as "33.33%".
                    BigDecimal tempPercent = new BigDecimal(i.getPercent());
                    String perStr = tempPercent.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
                    // Centred horizontally on the anchor and pushed outward by margin + 20 px
                    // along the rotated axis.
                    canvas.drawText(perStr, -paint.measureText(perStr) / 2, margin + 20, paint);
                    canvas.restore();
                    //绘制指示图标
                    canvas.save();
                    canvas.translate(i.indicatorCenter.x, i.indicatorCenter.y);
                    canvas.rotate(degree);
                    paint.setShadowLayer(shadowRadius, 0f, 0f, 0);
                    paint.setColor(Color.WHITE);
                    int skinMainColor = CcbSkinColorTool.getInstance().getSkinColor();
                    int red = Color.red(skinMainColor);
                    int green = Color.green(skinMainColor);
                    int blue = Color.blue(skinMainColor);
                    // Per the ColorMatrix layout, each colour row ignores the source and outputs
                    // the skin colour's channel as a constant offset, while the alpha row copies
                    // the source alpha. The indicator keeps its shape but is filled with the skin
                    // colour.
                    float[] mat = new float[]{0, 0, 0, 0, red,
                            0, 0, 0, 0, green,
                            0, 0, 0, 0, blue,
                            0, 0, 0, 1, 0};
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    matrix.set(mat);
                    //创建ColorMatrixFilter对象并将matrix作为参数传入
                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
                    //设置paint的ColorFilter
                    paint.setColorFilter(colorFilter);
                    // Fixed pixel offsets place the bitmap relative to the anchor.
                    canvas.drawBitmap(indicator, -28, -50, paint);
                    // Cleared so the tint does not spill into the next slice fill.
                    paint.setColorFilter(null);
                    canvas.restore();
                }
                paint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
                start = start + sweep;
            }
        }
    }

    /**
     * Holds one slice's data together with the geometry computed by buildPath during the last
     * draw; id must not be null, because onDraw calls equals on it.
     */
    public static class MenuItem {
        private Point percentCenter;
        private Point indicatorCenter;
        private Point nameCenter;
        private String id;
        private String name;
        private float percent;
        private BigDecimal amount;
        private boolean checked;
        private RectF bounds;
        private Path path;

        public MenuItem(String id, String name, BigDecimal amount, float percent) {
            this(id, name, amount, percent, false);
        }

        public MenuItem(String id, String name, BigDecimal amount, float percent, boolean checked) {
            this.id = id;
            this.name = name;
            this.amount = amount;
            this.percent = percent;
            this.checked = checked;
            bounds = new RectF();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        private void buildPath(RectF rect, float start, float sweep, float radius, int height, int checkedItemHeight) {
            Point center = new Point((int) rect.centerX(), (int) rect.centerY());
            // add the arc
            RectF inner = new RectF();
            inner.set(rect.left + height, rect.top + height, rect.right - height, rect.bottom - height);
            RectF outer = new RectF();
            outer.set(rect);
            // A selected slice reaches further outward by checkedItemHeight - height, while its
            // inner edge stays put.
            if (checked) {
                outer.set(outer.left - (checkedItemHeight - height), outer.top - (checkedItemHeight - height), outer.right + (checkedItemHeight - height), outer.bottom + (checkedItemHeight - height));
            }
            bounds = new RectF();
            path = new Path();
            // Traces the outer edge forward, then the inner edge backward; arcTo joins the two
            // with straight lines, and close finishes the ring segment.
            path.arcTo(outer, start, sweep);
            path.arcTo(inner, start + sweep, -sweep);
            // finish the pie
            path.close();
            path.computeBounds(bounds, true);
            float middle = start + sweep / 2;
            // Anchors are set on the slice's middle angle, measured from radius rather than from
            // the rectangle's half-width: the percent text sits inside the ring, the indicator
            // just outside it.
            percentCenter = pointOnCircle(radius - height - 10 * 3, middle, center);
            indicatorCenter = pointOnCircle(radius + 10, middle, center);
            nameCenter = pointOnCircle(radius + 80, middle, center);
        }

        private Point pointOnCircle(float radius, float angle, Point center) {
            // convert from degrees to radians via multiplication by PI/180
            double radians = angle * Math.PI / 180;
            // Canvas y grows downward, so 270 degrees lies above the centre. Example: radius 100,
            // angle 270, centre (500,500) gives (500,400).
            int x = (int) (Math.cos(radians) * radius) + center.x;
            int y = (int) (radius * Math.sin(radians)) + center.y;
            return new Point(x, y);
        }

        public float getPercent() {
            return percent;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }


    /**
     * Returns the angle at B from ray B→A to ray B→C, in whole degrees from 0 up to 359, using
     * atan2 of the cross and dot products. With A straight above B, a point straight above gives 0
     * and a point to the right gives 90. Fractions are cut off before the negative angles are
     * shifted.
     */
    private int getAngleABC(Point pntA, Point pntB, Point pntC) {
        Point pntV1 = new Point(pntB.x - pntA.x, pntB.y - pntA.y);
        Point pntV2 = new Point(pntB.x - pntC.x, pntB.y - pntC.y);
        float cosAngle;
        cosAngle = pntV1.x * pntV2.x + pntV1.y * pntV2.y;
        float sinAngle;
        sinAngle = pntV1.x * pntV2.y - pntV1.y * pntV2.x;
        double angle = (float) Math.atan2(sinAngle, cosAngle);

        if ((int) Math.toDegrees(angle) < 0) {
            return ((int) Math.toDegrees(angle)) + 360;
        } else {
            return (int) Math.toDegrees(angle);
        }


    }

    /**
     * Called on finger-up with the selected item after a touch changes the selection.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(CcbArcMenu3.MenuItem item);
    }
}
