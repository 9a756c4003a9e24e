/*
 * Draws a fan of menu segments along an arc, with an outer stroked arc, a pointer aimed at the
 * checked segment and a filled disc at the centre, and turns touches into a selection.
 * onSizeChanged derives radius, rect and startAngle, which onDraw and onTouchEvent read, so both
 * rely on the view having been sized first. addMenuItem and ACTION_DOWN set pressedItemId; onDraw
 * then flags each item checked or not and has MenuItem.buildPath rebuild its path, bounds and text
 * anchor. Those bounds are what the next ACTION_DOWN hit-tests, and ACTION_UP hands the chosen
 * item to the listener.
 */
package com.symetor.framework.ui.component.arcmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CcbArcMenu extends View {

    private static final String TAG = "CcbArcMenu";

    private List<MenuItem> items = new ArrayList<>();

    private int outerArcColor = Color.parseColor("#61abd9");

    private int outerArcWidth = 10;

    private int margin = 60;

    /**
     * Thickness of each segment band, inset from rect; setHeight does not invalidate, so a new
     * value shows on the next draw.
     */
    private int height = 60;

    private int oddColor = Color.parseColor("#61abd9");

    private int evenColor = Color.parseColor("#9fc8e5");

    private int checkedColor = Color.parseColor("#84b8dd");

    private int shadowColor = Color.GRAY;

    /**
     * Span of the fan in degrees; startAngle centres it on 270 (straight up, as canvas angles run
     * clockwise from the right), e.g. 200 gives startAngle 170 and a span of 170 to 370.
     */
    private int sweepAngle = 200;

    private float density = getResources().getDisplayMetrics().density;

    private float textSize = density * 12;

    private float shadowRadius = 5f * density;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float radius = 0f;

    private RectF rect;

    private OnMenuItemClickListener menuItemClickListener;

    private int startAngle;

    /**
     * Links ACTION_DOWN to ACTION_UP: set only when a down touch hit an item, cleared once the
     * click is reported.
     */
    private boolean isItemPressed = false;

    /**
     * Id of the item drawn as checked; onDraw calls equals on each item's id, so every added item
     * needs a non-null id.
     */
    private String pressedItemId = null;

    private MenuItem checked;

    public CcbArcMenu(Context context) {
        super(context);
        init();
    }

    public CcbArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CcbArcMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOuterArcColor(int outerArcColor) {
        this.outerArcColor = outerArcColor;
    }

    public void setOuterArcWidth(int outerArcWidth) {
        this.outerArcWidth = outerArcWidth;
    }

    /**
     * Only read by onSizeChanged and onDraw, so the drawing rect follows a new margin after the
     * next size change.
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

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        invalidate();
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        // Integer division, e.g. 240 gives 180 - 30 = 150, spanning 150 to 390 around 270.
        startAngle = 180 - (sweepAngle - 180) / 2;
        invalidate();
    }

    public void setMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
    }

    /**
     * Null items are ignored; an item added already checked becomes the selection, and a later
     * checked item replaces an earlier one.
     */
    public void addMenuItem(MenuItem item) {
        if (item != null) {
            this.items.add(item);

            if (item.isChecked()) {
                pressedItemId = item.id;
                checked = item;
            }

            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first item in list order whose bounds hold the point wins; bounds stay empty
                // until a draw has run, so nothing can be hit before that.
                if (!items.isEmpty()) {
                    for (MenuItem item : items) {
                        if (rect.contains(x, y) && item.bounds.contains(x, y)) {
                            isItemPressed = true;
                            pressedItemId = item.id;
                            checked = item;
                            break;
                        }
                    }

                    invalidate();
                }

                break;
            case MotionEvent.ACTION_UP:
                // isItemPressed is only set when ACTION_DOWN hit an item, so ACTION_UP reports
                // checked only after an item was touched.
                if (isItemPressed) {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(checked);
                    }
                    isItemPressed = false;

                    invalidate();
                }

                break;
        }

        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w > h) {
            // Half the shorter side minus both paddings on that axis, e.g. 800x600 with no padding
            // gives 300.
            radius = h / 2 - (getPaddingTop() + getPaddingBottom());
        } else {
            radius = w / 2 - (getPaddingLeft() + getPaddingRight());
        }
        // A square inset by margin and sitting margin above the bottom: with radius 300, margin 60
        // and width 800, it spans x 160 to 640 and y 60 to 540 when the height is 600.
        int left = getWidth() / 2 - (int) radius + margin;
        int right = getWidth() / 2 + (int) radius - margin;
        int bottom = getHeight() - margin;
        int top = (bottom - ((int) radius) * 2) + margin * 2;
        Rect r = new Rect(left, top, right, bottom);
        rect = new RectF(r);

        // Repeated here so startAngle is set even if setSweepAngle is never called.
        startAngle = 180 - (sweepAngle - 180) / 2;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(this.outerArcColor);
        paint.setStrokeWidth(this.outerArcWidth);
        paint.setStyle(Paint.Style.STROKE);

        RectF outerRect = new RectF();
        // Grows rect by margin and pulls in by the stroke width, so the outer arc sits outside the
        // segments.
        outerRect.set(this.rect.left - margin + outerArcWidth, this.rect.top - margin + outerArcWidth, this.rect.right + margin - outerArcWidth, this.rect.bottom + margin - outerArcWidth);
        canvas.drawArc(outerRect, startAngle, sweepAngle, false, paint);

        paint.setStrokeWidth(1f);

        float checkedStartAngle = 0;

        if (!items.isEmpty()) {
            int size = items.size();
            float end = startAngle;
            // Integer division: 200 over 3 items gives 66, so the items cover 198 degrees and the
            // last 2 stay empty.
            float sweep = sweepAngle / size;
            float begin = sweep / 2;
            // step and begin turn each label so it reads along its segment: the rotation is the
            // segment's middle angle minus 270, e.g. 4 items of 50 give -75, -25, 25, 75, and 3
            // items of 66 give -66, 0, 66.
            int step = size / 2;
            if (size % 2 != 0) {
                step++;
                begin = 0f;
            }
            paint.setStyle(Paint.Style.FILL);
            int index = 0;

            for (MenuItem item : items) {
                index++;
                float checkedSweepAngle = -((step - index) * sweep + begin);
                float itemStart;
                float itemSweep;

                if (item.id.equals(pressedItemId)) {
                    // Set before buildPath, which widens the outer edge by 20 for a checked item.
                    item.setChecked(true);

                    paint.setShadowLayer(shadowRadius, 0, 0, checkedColor);
                    paint.setColor(checkedColor);

                    // the checked segment is drawn slightly narrower than the others
                    itemStart = end + 1f;
                    itemSweep = sweep - 2f;
                } else {
                    item.setChecked(false);
                    paint.setShadowLayer(0, 0, 0, shadowColor);

                    if (index % 2 == 0) {
                        paint.setColor(evenColor);
                    } else {
                        paint.setColor(oddColor);
                    }
                    itemStart = end;
                    itemSweep = sweep;
                }

                // Replaces the item's path, bounds and textCenter each draw, so touch hit-tests
                // always use the last drawn geometry.
                item.buildPath(this.rect, itemStart, itemSweep, radius, height);
                canvas.drawPath(item.path, paint);

                canvas.save();
                canvas.translate(item.textCenter.x, item.textCenter.y);
                canvas.rotate(checkedSweepAngle);

                if (item.id.equals(pressedItemId)) {
                    // Kept so the pointer below turns to face the checked segment; a rotation of 0
                    // leaves it pointing up.
                    checkedStartAngle = checkedSweepAngle;
                }

                float textWidth;

                // A shadow colour of 0 is fully transparent, so labels get no visible shadow.
                paint.setShadowLayer(shadowRadius, 0, 0, 0);
                paint.setColor(Color.WHITE);
                textWidth = paint.measureText(item.getName());
                // Centred horizontally on textCenter and offset margin + 20 along the rotated y
                // axis.
                canvas.drawText(item.getName(), -textWidth / 2, margin + 20, paint);
                canvas.restore();
                paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
                end += sweep;
            }
        }

        canvas.save();
        paint.setShadowLayer(shadowRadius / 2, 0, 0, Color.BLACK);
        paint.setColor(Color.RED);
        canvas.translate(rect.centerX(), rect.centerY());

        if (checkedStartAngle != 0) {
            canvas.rotate(checkedStartAngle);
        }
        Path path = new Path();
        path.moveTo(-15, 0);
        path.lineTo(15, 0);
        // Triangle with a 30-pixel base at the centre and its tip radius - 200 above it, e.g. 100
        // pixels when radius is 300.
        path.lineTo(0, -radius + 200);
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(rect.centerX(), rect.centerY());

        RectF innerArc = new RectF();
        int offsetL = -50;
        int offsetH = 50;
        // A disc of radius 50 around the centre, drawn last so it covers the pointer's base.
        innerArc.set(offsetL, offsetL, offsetH, offsetH);
        paint.setShadowLayer(shadowRadius, 0, 0, Color.WHITE);
        paint.setColor(Color.parseColor("#218bca"));
        canvas.drawArc(innerArc, 0, 360, true, paint);
        paint.setShadowLayer(shadowRadius, 0, 0, 0);

        canvas.restore();
    }

    /**
     * Pairs an id and label with a checked flag and with geometry that CcbArcMenu rebuilds on each
     * draw.
     */
    public static class MenuItem {
        private String id;

        private String name;

        private boolean checked;

        private RectF bounds;

        private Path path;

        private Point textCenter;

        public MenuItem() {
            this(null, null, false);
        }

        public MenuItem(String id, String name) {
            this(id, name, false);
        }

        public MenuItem(String id, String name, boolean checked) {
            this.id = id;
            this.name = name;
            this.checked = checked;
            this.bounds = new RectF();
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

        /**
         * The outer arc runs forward and the inner arc back over the same angles, so close()
         * yields a band between rect and rect inset by height; bounds is the box around that band,
         * not the band itself.
         */
        private void buildPath(RectF rect, float start, float sweep, float radius, int  height) {
            Point center = new Point((int) rect.centerX(), (int) rect.centerY());

            RectF inner = new RectF();
            inner.set(rect.left + height, rect.top + height, rect.right - height, rect.bottom - height);

            RectF outer = new RectF();
            outer.set(rect);
            if (checked) {
                outer.set(outer.left - 20, outer.top - 20, outer.right + 20, outer.bottom + 20);
            }

            bounds = new RectF();
            path = new Path();
            path.arcTo(outer, start, sweep);
            path.arcTo(inner, start + sweep, -sweep);
            path.close();
            path.computeBounds(bounds, true);

            // Anchor at radius - height - 30 from the centre along the segment's middle angle,
            // e.g. 300 - 60 - 30 = 210, between the band's edges at 180 and 240 in the earlier
            // example.
            this.textCenter = pointOnCircle(radius - height - 30, start + sweep / 2, center);
        }

        private Point pointOnCircle(float radius, float angleInDegrees, Point origin) {
            // Converts degrees to radians and truncates each coordinate to an int.
            int x = (int) (radius * Math.cos(angleInDegrees * Math.PI / 180F)) + origin.x;
            int y = (int) (radius * Math.sin(angleInDegrees * Math.PI / 180F)) + origin.y;

            return new Point(x, y);
        }
    }

    /**
     * Called on ACTION_UP with the item picked on the matching ACTION_DOWN.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }
}
