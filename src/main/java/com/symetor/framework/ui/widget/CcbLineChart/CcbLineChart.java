/*
 * Draws a line chart as a custom Android view and turns taps on it into callbacks and legend
 * toggles. onDraw uses the CcbChartInfo settings to draw the title, frame, x grid and labels, and
 * y segments with labels. It then draws each CcbLineInfo as dots joined by segments, plus an
 * optional legend along the bottom. While drawing, it rebuilds two lists of screen positions: one
 * per plotted value and one per legend entry. onTouchEvent hit-tests ACTION_DOWN against those
 * lists, so touches only match what was last drawn. The legend comes from a copy of the lines made
 * on the first draw that had any lines, so removed lines keep their legend entry and can be added
 * back.
 */
package com.symetor.framework.ui.widget.CcbLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CcbLineChart extends View {

    Typeface font = Typeface.create("宋体",Typeface.NORMAL);
    Typeface blodFont = Typeface.create("宋体",Typeface.BOLD);
    private Paint paint;
    private Rect rect;
    private List<PointInfo> points;
    private List<Point> bottomPoint;
    private List<CcbLineInfo> lineInfos;
    /**
     * Copy of lineInfos made on the first draw with at least one line. Index j here matches index
     * j in bottomPoint, because drawLineTag appends in this array's order.
     */
    private CcbLineInfo[] allLine;
    private CcbChartInfo charInfo;
    /**
     * Pixels per y unit, recomputed on every draw once the plot height is known.
     */
    private double lowStepY ;           //比较y轴刻度值为1对应的偏移值
    /**
     * Not assigned anywhere else in this class, so it stays 0 and onTouchEvent tests each point's
     * own y instead of shifting it by chartPointRadius.
     */
    private float chartHistogramWidth = 0;       	  //柱状图的宽度
    private float chartPointRadius = 5;                   //折线图节点的半径
    private Point mTapPoint = null;           //触摸点
    private ICcbChartTapListener mListener;
    /**
     * Tap box size in pixels (68). Around a touch at (x, y) the box spans x-34 to x+68 and y-34 to
     * y+34.
     */
    private final int oneFingerTap = 34 * 2;

    /**
     * 手指触摸到图表的数据点的监听
     */
    public interface ICcbChartTapListener extends Serializable {
        /**
         * pointIndex indexes the flattened list of every drawn value, line after line in lineInfos
         * order, so it only equals the position within a line for the first line. yInfo is the
         * value as text and xInfo is its x label.
         */
        public void onTap(Point point, int pointIndex, String yInfo, String xInfo);
    }

    /**
     * onTouchEvent returns before any hit test while this is null, so without a listener neither
     * data-point taps nor legend toggles work.
     */
    public void setOnTapListener(ICcbChartTapListener listener) {
        mListener = listener;
    }

    public CcbLineChart(Context context) {
        super(context);
        initData();
    }

    public CcbLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public CcbLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * lineInfos starts as an empty list so onDraw can read its size before setLineInfos is called.
     */
    private void initData() {
        points = new ArrayList<PointInfo>();
        bottomPoint = new ArrayList<>();
        rect = new Rect();
        paint = new Paint();
        if(lineInfos == null)
            lineInfos = new ArrayList<CcbLineInfo>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
    private boolean isFirst = true;
    @Override
    protected void onDraw(Canvas canvas) {
        // Both hit-test lists are rebuilt on every draw, so they always describe the current
        // layout.
        points.clear();
        bottomPoint.clear();
        //记录工作
        if(isFirst){
            allLine = new CcbLineInfo[lineInfos.size()];
            for (int i = 0; i < lineInfos.size(); i++) {
                allLine[i] = lineInfos.get(i);
                isFirst = false;
            }
        }

        // Without chart settings nothing is drawn and the hit lists stay empty, so touches match
        // nothing.
        if(charInfo == null) return;
        int xScaleNum, yScaleNum;                              //分别是x，y轴刻度数
        paint.setColor(charInfo.getTitleColor());
        paint.setTextSize(charInfo.getTitleSize());
        paint.getTextBounds(charInfo.getTitle(), 0, charInfo.getTitle().length(), rect);
        canvas.drawText(charInfo.getTitle(), getWidth()/2 - paint.measureText(charInfo.getTitle())/2, rect.height(), paint);
        // When counts are not configured, the y count is the number of left labels and the x count
        // is the number of values in the first line, falling back to 1 with no lines.
        if(charInfo.isConfigXYNum()) {
            yScaleNum = charInfo.getyScaleNum();
            xScaleNum = charInfo.getxScaleNum();
        } else {
            yScaleNum = charInfo.getyScaleLeftLable().size();
            if(lineInfos.size() != 0) {
                xScaleNum = lineInfos.get(0).getPoints().size();
            } else {
                xScaleNum = 1;
            }
        }

        // Plot rectangle in view pixels: the view size minus the chart's own paddings.
        int left = charInfo.getPaddingLeft(), top = charInfo.getPaddingTop(), right = getWidth() - charInfo.getPaddingRight(),
                bottom = getHeight() - charInfo.getPaddingBottom();
        int chartWidth = right - left;                         //绘制图表区域的宽度
        // The legend is placed with the view's full height and x from 0, independent of the plot
        // rectangle.
        if (charInfo.isShowBottomText()) {
            drawLineTag(canvas, chartWidth);
        }
        int chartHeight = bottom>top ? bottom - top :top - bottom;                   //绘制图表区域的高度
        //绘制x轴
        paint.setStrokeWidth(charInfo.getxLineStrokeWidth());
        // Draws the bottom, top and left border. The right edge comes from the last x grid line
        // below.
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, right, top, paint);
        //绘制y轴
        canvas.drawLine(left, bottom, left, top, paint);
        paint.setColor(charInfo.getScaleColor());
        charInfo.getScaleSize();
        //绘制x轴刻度
        Integer[] xScaleX = new Integer[xScaleNum];
        // Integer step. For example, chartWidth 600 with 6 scales gives 100, so xScaleX holds
        // left, left+100 … left+500 and grid lines are drawn at left+100 … left+600.
        int xScaleWidth = chartWidth/xScaleNum;
        int xTempXX = left;
        for (int i = 0; i < xScaleNum; i++) {
            xScaleX[i] = xTempXX;

            xTempXX += xScaleWidth;
            canvas.drawLine(xTempXX, bottom, xTempXX, top, paint);

        }
        //绘制x轴刻度值
        List<String> xScaleLable = charInfo.getxScaleDownLable();
        // With right alignment, drawing at xScaleX[i] plus half the text width centers each label
        // on its grid position, 15 px under the bottom border. The label list needs at least
        // xScaleNum entries.
        for (int i = 0; i < xScaleX.length; i++) {
            paint.setColor(charInfo.getxTextColor());
            paint.setTextSize(charInfo.getxTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.getTextBounds(xScaleLable.get(i), 0, xScaleLable.get(i).length(), rect);
            // The label at the origin is drawn only when enabled.
            if (i == 0) {
                if(charInfo.isShowXStart())
                    canvas.drawText(xScaleLable.get(i), (rect.width()/2 + left), bottom+15+rect.height()/2, paint);
            } else {
                canvas.drawText(xScaleLable.get(i), (xScaleX[i] + rect.width()/2), bottom+15+rect.height()/2, paint);
            }
        }

        //绘制y轴刻度值
        List<String> yScaleLable = charInfo.getyScaleLeftLable();                   //y轴左刻度值
        List<String> yScaleRightLable = charInfo.getyScaleRightLable();             //y轴右刻度值
        Integer[] yScaleY = new Integer[yScaleNum];
        int yScaleHeight = chartHeight/yScaleNum;
        int smallBottom = bottom;
        // Boundaries are walked upward from bottom, and the last one is pinned to top so the
        // integer remainder lands in the top segment. For example, height 500 with 3 scales gives
        // bottom-166, bottom-332 and top, so the top segment is 168 px tall.
        for (int i = 0; i < yScaleNum; i++) {
            if(i == yScaleNum-1){
                smallBottom = top;
            } else {
                smallBottom -= yScaleHeight;
            }
            yScaleY[i] = smallBottom;
            paint.setColor(charInfo.getySplitLineColor());
        }
        // Each pass draws the left-axis piece between the previous boundary (or bottom for i = 0)
        // and yScaleY[i], then its labels.
        for (int i = 0; i<yScaleY.length; i++) {
            paint.reset();
            paint.setStrokeWidth(charInfo.getyLineStrokeWidth());
            // Colored mode paints the first six segments with fixed colors by index. Later
            // segments keep the reset paint's default black.
            if(charInfo.isYLineColor()){
                switch (i){
                    case 0: paint.setColor(Color.GREEN); //绿色
                        canvas.drawLine(left, bottom, left, (yScaleY[i]), paint);
                        // The y origin text is drawn at the bottom-left corner, right-aligned 6 px
                        // left of the axis.
                        if (charInfo.isShowYStart()) {
                            paint.reset();
                            paint.setColor(charInfo.getyTextColor());
                            paint.setTextSize(charInfo.getyTextSize());
                            paint.setTextAlign(Paint.Align.RIGHT);
                            canvas.drawText(charInfo.getyStartContent(), (left - 6), bottom, paint);
                        } break;
                    case 1: paint.setColor(Color.YELLOW); //黄色
                        canvas.drawLine(left, yScaleY[i-1], left, (yScaleY[i]), paint);
                        break;
                    case 2:  paint.setColor(0xFFFF7E00);   //橙色
                        canvas.drawLine(left, yScaleY[i-1], left, (yScaleY[i]), paint);
                        break;
                    case 3:  paint.setColor(Color.RED);  //红色
                        canvas.drawLine(left, yScaleY[i-1], left, (yScaleY[i]), paint);
                        break;
                    case 4:   paint.setColor(0xFF8E1752);
                        canvas.drawLine(left, yScaleY[i-1], left, (yScaleY[i]), paint);
                        break;
                    case 5:   paint.setColor(0xFF781631);
                        canvas.drawLine(left, yScaleY[i-1], left, (yScaleY[i]), paint);
                        break;
                    default:
                        canvas.drawLine(left, yScaleY[i-1], left, (yScaleY[i]), paint);
                        break;

                }
            }else{
                if(i != 0) {
                    paint.setColor(charInfo.getyLineColor());
                    canvas.drawLine(left, yScaleY[i-1], left, (yScaleY[i]), paint);
                } else {
                    paint.setColor(charInfo.getyLineColor());
                    canvas.drawLine(left, bottom, left, (yScaleY[i]), paint);
                    if(charInfo.isShowYStart()) {
                        paint.setColor(charInfo.getyTextColor());
                        paint.setTextSize(charInfo.getyTextSize());
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(charInfo.getyStartContent(), (left - 6), bottom, paint);
                    }
                }
            }
            // The paint is reset so the segment's stroke and color settings don't leak into the
            // label text.
            paint.reset();
            paint.setColor(charInfo.getyTextColor());
            paint.setTextSize(charInfo.getyTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            if(yScaleLable!=null){
                // Left labels sit on the boundary lines, while right labels are centered
                // vertically within their segment, 6 px inside the axis. Each list needs yScaleNum
                // entries.
                canvas.drawText(yScaleLable.get(i), (left - 6), yScaleY[i], paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
            if(yScaleRightLable!=null){
                if(i ==0) canvas.drawText(yScaleRightLable.get(i), (left + 6), (yScaleY[i]+bottom)/2, paint);
                else  canvas.drawText(yScaleRightLable.get(i), (left + 6), (yScaleY[i-1]+yScaleY[i])/2, paint);
            }
        }
        //	此公式用于计算像素点与坐标轴刻度的联系，有了它，可以更精确地画出图表
        //	公式： h = chartHeight/delta_y 即 1个y轴刻度所对应的坐标高度
        lowStepY = chartHeight / (charInfo.getyMaxHeight());

        //没有线时不再绘制
        if(lineInfos.size() <=0){
            return ;
        }

        //绘制所有的线
        for (int i = 0; i < lineInfos.size(); i++) {

            CcbLineInfo li = lineInfos.get(i);
            int tempStartX=-1, tempStartY=-1;
            for (int j = 0; j < li.getPoints().size(); j++) {
                // Value j sits on grid position xScaleX[j], one step per value.
                float xX = j * xScaleWidth + left;
                float yY;
                // Values at or above the maximum are drawn on the top border rather than above the
                // plot.
                if(li.getPoints().get(j) >= charInfo.getyMaxHeight()) {
                    yY = top;
                }else
                {
                    yY = (float)(bottom - lowStepY * li.getPoints().get(j));
                }
                // A transparent point color means none was set, so the dot takes the line color.
                if(li.getPointColor() == Color.TRANSPARENT) {           //没有设置点的颜色
                    paint.setColor(li.getLineColor());
                } else {                                                //设置了点的颜色
                    paint.setColor(li.getPointColor());
                }
                canvas.drawCircle(xX, yY, li.getPointRadius(), paint);


                // Records each dot's pixel position and texts for onTouchEvent. The x label list
                // must be at least as long as the line.
                PointInfo pInfo = new PointInfo();
                pInfo.setPoint(new Point((int)xX, (int)yY));
                pInfo.setyInfo(String.valueOf(li.getPoints().get(j)));
                pInfo.setxInfo(charInfo.getxScaleDownLable().get(j));
                points.add(pInfo);

                // The first value of each line only sets the start position. Each later value
                // draws a segment from the previous one.
                if (-1 == tempStartX || -1 == tempStartY) {             //初始化图表起始坐标
                    tempStartX = (int) xX;
                    tempStartY = (int) yY;
                    continue;
                }
                //绘制线条;
                paint.setColor(li.getLineColor());
                paint.setStrokeWidth(li.getLineWidth());


                canvas.drawLine(tempStartX, tempStartY, xX, yY, paint);
                tempStartX = (int) xX;
                tempStartY = (int) yY;
            }
        }
    }

    /**
     * @param widwidth       图表宽度
     */
    private void drawLineTag(Canvas canvas, int widwidth) {
        for (int i = 0; i < allLine.length; i++) {
            CcbLineInfo li = allLine[i];
            // The width is split into equal slots, one per legend entry, with a 10 px offset. For
            // example, width 600 with 3 lines gives starts at 10, 210 and 410. Entries for lines
            // that are currently removed are still drawn.
            int start = widwidth/allLine.length*i+10;                       //起始位置偏移10像素
            int btTop = this.getHeight()-li.getBottomTextMarginBottom();       //底部标签的纵坐标
            paint.reset();
            if(li.getPointColor() == Color.TRANSPARENT) {           //没有设置点的颜色
                paint.setColor(li.getLineColor());                  //点的颜色默认是线条颜色
            } else {                                                //设置了点的颜色
                paint.setColor(li.getPointColor());
            }
            //绘制节点
            canvas.drawCircle(start+li.getBottomLineLength()/2, btTop, li.getBottomCircleRadius(), paint);
            //绘制线条
            paint.setColor(li.getLineColor());
            paint.setStrokeWidth(li.getBottomLineWidth());
            canvas.drawLine(start, btTop, start+li.getBottomLineLength(), btTop, paint);
            //绘制标题
            paint.reset();
            paint.setColor(li.getBottomTextColor());
            paint.setTextSize(li.getBottomTextSize());
            paint.getTextBounds(li.getName(), 0, li.getName().length(), rect);       //获取底部tag字符大小
            canvas.drawText(li.getName(), (start + li.getBottomLineLength()),
                    (rect.height()/2 + btTop - li.getBottomLineWidth()/2.0F),paint);
            // Tap target for this entry: right of the stroke, about half the text width plus 10
            // px, at the text's baseline height.
            bottomPoint.add(new Point( (start+li.getBottomLineLength())+rect.width()/2+10,
                    (int)(rect.height()/2+btTop-(li.getBottomLineWidth()/2.0F))));
        }
    }

    public CcbChartInfo getCharInfo() {
        return charInfo;
    }
    /**
     * Does not redraw by itself. The caller has to invalidate the view after changing the
     * settings.
     */
    public void setCharInfo(CcbChartInfo charInfo) {
        this.charInfo = charInfo;
    }

    public List<CcbLineInfo> getLineInfos() {
        return lineInfos;
    }

    /**
     * Stores the caller's list itself, so addLine and remove change that list. The legend keeps
     * the copy taken on the first draw, even if a new list is set later.
     */
    public void setLineInfos(List<CcbLineInfo> lineInfos) {
        this.lineInfos = lineInfos;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logs every touch event, not just taps.
        Log.i("TAG", points.toString() + "长度" + points.size());
        //处理触摸事件
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            float mTouchX = event.getX();
            float mTouchY = event.getY();
            Rect rect = new Rect(   (int)(mTouchX-oneFingerTap/2),
                                    (int)(mTouchY-oneFingerTap/2),
                                    (int)(mTouchX+oneFingerTap),
                                    (int)(mTouchY+oneFingerTap/2));
            if(mListener == null || points == null || points.size() == 0) {
                return super.onTouchEvent(event);
            }
            int len = points.size();
            Point p = null;
            // The first drawn point inside the box wins, so one tap reports at most one value.
            for (int i = 0; i < len; i++) {
                p = points.get(i).getPoint();
                int y = 0==chartHistogramWidth? p.y:(int)(p.y-chartPointRadius);
                if (rect.contains(p.x, y)) {
                    mTapPoint = p;
                    mListener.onTap(p, i, points.get(i).getyInfo(), points.get(i).getxInfo());
                    invalidate();
                    break;
                }
            }

            for (int j = 0; j < bottomPoint.size(); j++) {
                p = bottomPoint.get(j);
                if (rect.contains(p.x, p.y)) {
                    // Tapping a legend entry toggles its line. contains and remove rely on equals.
                    // A line that is added back goes to the end of lineInfos, which changes its
                    // draw order and the pointIndex values.
                    if(lineInfos.contains(allLine[j])) {            //如果已经有此线，操作为“删除”
                        this.remove(allLine[j]);
                    }else{                                          //如果没有此线，操作添加
                        this.addLine(allLine[j]);
                    }
                    // Stops a second match against old positions until the redraw started by
                    // invalidate refills the list.
                    bottomPoint.clear();                            //移除底部点信息，防止出现堆积现象
                    break;
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Removes the first line equal to tar and redraws. Lines not in the list leave it unchanged.
     */
    public void remove(CcbLineInfo tar){
        lineInfos.remove(tar);
        this.invalidate();
    }

    /**
     * The index refers to the current lineInfos order, not to the legend order.
     */
    public void remove(int tarIndex){
        lineInfos.remove(tarIndex);
        this.invalidate();
    }

    /**
     * Appends and redraws. Adding a line that is already present draws it twice.
     */
    public void addLine(CcbLineInfo tar){
        lineInfos.add(tar);
        this.invalidate();
    }

    /**
     * Screen position and display texts for one drawn value, kept between a draw and the next
     * touch.
     */
    class PointInfo{
        private String yInfo;
        private String xInfo;
        private Point point;
        public PointInfo() {
            super();
        }
        public Point getPoint() {
            return point;
        }
        public void setPoint(Point point) {
            this.point = point;
        }

        public String getxInfo() {
            return xInfo;
        }

        public void setxInfo(String xInfo) {
            this.xInfo = xInfo;
        }

        public String getyInfo() {
            return yInfo;
        }

        public void setyInfo(String yInfo) {
            this.yInfo = yInfo;
        }
    };
}
