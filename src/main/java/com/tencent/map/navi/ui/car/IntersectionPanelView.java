/*
 * Builds a car-navigation panel with two parts. The top bar stacks a gradient progress view under
 * a row of distance text, turn icon, road name and a following-turn hint. An optional enlarged
 * intersection image sits below that bar. The constructor stores the parent navigation view before
 * createNaviPanel runs, because setPanelRegionMargin, called during construction, reads that
 * view's width. panelWidth, aspectRatio and enlargedHeight are shared state: margin and
 * aspect-ratio changes recompute them and resize the image, and setEnlargedBitmap crops incoming
 * bitmaps to the same size.
 */
package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.ViewIdGenerator;
import com.tencent.map.navi.car.CarNaviView;
import com.tencent.map.ui.CarNaviPanel;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class IntersectionPanelView extends RelativeLayout {
    /**
     * Top bar container; its generated id anchors the enlarged image below it, and its visibility
     * follows the progress-enabled flag.
     */
    private RelativeLayout mLinearLayout;
    private ImageView mTurnIcon;
    private int panelViewId;
    private TextView distanceText;
    private TextView roadNameText;
    private TextView nextNextText;
    private ImageView nextNextIcon;
    private GradientProgressView progressView;
    private ImageView enlargedImage;
    private boolean progressEnabled = true;
    private boolean mIsNightMode; // 日夜色（默认为日间）
    private CarNaviView carNaviView;
    private Bitmap enlargedBitmap = null;
    private int mDistance;
    private String mNextRoadName;

    /**
     * Height of the top bar in px (60dp); getPanelHeightWithTop adds it to the image height.
     */
    private final int progressHeight;
    /**
     * Default top margin (10dp) that createNaviPanel applies through setPanelRegionMargin.
     */
    private final int enlargedTop;
    /**
     * Height given to the top bar and progress view when they are created; set to 0 once progress
     * is disabled.
     */
    private int panelHeight;
    private int panelWidth;

    /**
     * panelWidth divided by this gives enlargedHeight, so a larger ratio yields a shorter image.
     */
    private float aspectRatio;
    private int enlargedHeight;
    private int roadStartDistance;
    /**
     * Copy-on-write, so the click loop iterates a snapshot, and listeners that add or remove
     * themselves during a callback cause no ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<OnEnlargedClickListener> clickListeners = new CopyOnWriteArrayList<>();

    public interface OnEnlargedClickListener{
        void onEnlargedClick();
    }

    public IntersectionPanelView(Context context, CarNaviView parent, float aspectRatio){
        super(context);
        this.carNaviView = parent;
        int margin = (int)NaviUtil.dp2px(context, 20);
        // With a parent 1080 px wide and 20dp converting to 60 px, panelWidth is 1020, and an
        // aspect ratio of 1.7 gives an enlargedHeight of 600.
        panelWidth = parent.getWidth() - margin;
        this.aspectRatio = aspectRatio;
        this.enlargedHeight = (int)(panelWidth/aspectRatio);
        this.progressHeight = (int)NaviUtil.dp2px(context, 60);
        this.enlargedTop =  (int)NaviUtil.dp2px(context, 10);
        // Must be set before createNaviPanel, which sizes the top bar and progress view from it.
        panelHeight = progressHeight;
        createNaviPanel(context);
    }

    public void setEnlargedIntersectionAspectRatio(float val){
        // Float.compare tests exact equality, so only a changed ratio recomputes the height and
        // resizes an existing image; the width stays panelWidth.
        if(Float.compare(val, aspectRatio)!=0) {
            enlargedHeight = (int) (panelWidth / val);
            resizeEnlargedImage(panelWidth, enlargedHeight);
        }
        aspectRatio = val;
    }

    public void addOnClickEnlargedListener(OnEnlargedClickListener clickListener){
        if(clickListener == null)    return;
        // indexOf compares with equals, so a listener equal to one already present is not added
        // twice; null is ignored.
        int index = clickListeners.indexOf(clickListener);
        if(index == -1)  clickListeners.add(clickListener);
    }

    public void removeClickEnlargedListener(OnEnlargedClickListener clickListener){
        if(clickListener ==null) return;
        clickListeners.remove(clickListener);
    }

    public int getIntersectionProgressHeight(){
       return progressHeight;
    }

    public int getEnlargedTop(){
       return enlargedTop;
    }

    public void enlargedIntersectionProgressEnabled(boolean enable) {
        this.progressEnabled = enable;
        // Disabling progress hides the whole top bar, not just the gradient, and records a height
        // of 0.
        panelHeight = enable?progressHeight:0;
        if (enable && mLinearLayout!=null) {
            mLinearLayout.setVisibility(VISIBLE);
        } else {
            if(mLinearLayout!=null)
                mLinearLayout.setVisibility(GONE);
        }
    }
    /**
     * 设置导航面板的日夜色
     *
     * @param isNightMode 是否是夜间模式
     */
    public void setDayNightMode(boolean isNightMode) {
        // mIsNightMode starts false and the bar is built with the day background, so an initial
        // day call changes nothing.
        if (mIsNightMode == isNightMode) {
            return;
        }
        mIsNightMode = isNightMode;
        mLinearLayout.setBackgroundDrawable(createPanelBackground(isNightMode));
    }

    /**
     * 更新转向图标
     * @param bitmap
     */
    public void updateTurnIcon(Bitmap bitmap){
        mTurnIcon.setImageBitmap(bitmap);
    }

    /**
     * 若Bitmap为空，则清除放大图，valid为false时同时移除放大图控件
     * 若Bitmap不为空，判断是否存在放大图，如果不存在就创建并且绑定事件，然后设置图片
     * @param bitmap
     */
    public void updateEnlargedIntersection(Bitmap bitmap, boolean valid) {
        // A null bitmap empties the image. If valid, the image view is kept or created along with
        // its click handler, so the area stays reserved; if not valid, the view is removed
        // entirely.
        if(bitmap == null){
            clearEnlargedBitmap(enlargedBitmap);
            if(valid) {
                ensureEnlargedImage();
                bindEnlargedClick();
            }else{
                removeEnlargedImage();
            }
            return;
        }

        // A recycled bitmap is ignored and the current image stays. The view must exist before
        // setEnlargedBitmap, which dereferences enlargedImage.
        if(!bitmap.isRecycled()){
            ensureEnlargedImage();
            bindEnlargedClick();
            setEnlargedBitmap(bitmap);
        }
    }

    /**
     * 更新放大图信息，总距离有效时更新进度条视图
     * @param isEnlarged
     * @param nextRoadName
     * @param enlargedDis
     * @param totalDistance
     */
    public void updateEnlargedInfo(boolean isEnlarged, String nextRoadName,  int enlargedDis, int totalDistance) {
        // Enlarged mode overwrites the road-name text with plain styled text, adds a 10dp left
        // margin and hides the turn icon and following-turn hint. The other branch restores only
        // the margin and visibility.
        if(isEnlarged) {
            setDistanceText(enlargedDis);
            roadNameText.setTextSize(18);
            roadNameText.setTypeface(null, Typeface.BOLD);
            roadNameText.setTextColor(0xFFFFFFFF);
            roadNameText.setText(nextRoadName);
            ((LayoutParams)roadNameText.getLayoutParams()).leftMargin = (int)NaviUtil.dp2px(getContext(), 10);
            mTurnIcon.setVisibility(View.GONE);
            nextNextText.setVisibility(GONE);
            nextNextIcon.setVisibility(GONE);
        }else{
            ((LayoutParams)roadNameText.getLayoutParams()).leftMargin = (int) NaviUtil.dp2px(getContext(), 0);
            mTurnIcon.setVisibility(View.VISIBLE);
            nextNextText.setVisibility(VISIBLE);
            nextNextIcon.setVisibility(VISIBLE);
        }

        // A non-positive total skips the update, avoiding division by zero. For example,
        // enlargedDis 150 of 300 passes 0.5, and the gradient view fills width × (1 − 0.5). This
        // is also the only place the progress view is made visible.
        boolean validTotalDistance = totalDistance > 0;
        if (progressView != null && validTotalDistance) {
            progressView.setVisibility(VISIBLE);
            progressView.setProgress(enlargedDis*1.0f/totalDistance);
        }
    }

    /**
     * 设置导航面板距离屏幕左侧、顶部的距离 距离右侧的距离
     * 单位均为px
     * @param margins
     * 第一个参数 left
     * 第二个参数 top
     * 第三个参数 right
     */
    public void setPanelRegionMargin(int... margins) {
        // Exactly three values are needed; null or any other count leaves the layout untouched.
        if (margins == null || margins.length != 3) {
            return;
        }

        int left = margins[0]; //距离屏幕左侧的距离(Margin left)，-1表示使用默认边距
        int top = margins[1]; // 距离屏幕顶部的距离(Margin top)，-1表示不修改
        int right = margins[2]; //距离屏幕右侧的距离(Margin right)，-1表示使用默认边距

        // The cast expects FrameLayout params when params exist; at construction none exist yet,
        // so new MATCH_PARENT by WRAP_CONTENT params are made.
        FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) this.getLayoutParams();
        if (rl == null) {
            rl = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int defaultMargin =  (int)NaviUtil.dp2px(getContext(), 10);
        // Panel width is the navigation view's width less both side margins. A side given as -1
        // subtracts the 10dp default but leaves that side's margin field as it was. For example,
        // width 1080, left 30, right -1 and 10dp as 30 px give 1020.
        int realWidth = carNaviView.getWidth();
        if (left != -1) {
            rl.leftMargin = left;
            realWidth = realWidth - left;
        } else {
            realWidth = realWidth - defaultMargin;
        }

        if (right != -1) {
            rl.rightMargin = right;
            realWidth = realWidth - right;
        } else {
            realWidth = realWidth - defaultMargin;
        }

        panelWidth = realWidth;
        // The assignment inside the argument updates enlargedHeight before resizing, so later
        // crops in setEnlargedBitmap use the new size.
        resizeEnlargedImage(realWidth, enlargedHeight = (int)(panelWidth/aspectRatio));

        if (top != -1) {
            rl.topMargin = top;
        }

        this.setLayoutParams(rl);
    }

    /**
     * 设置到达路口的距离和下一条道路名称
     * @param distance 到达路口的距离
     * @param nextRoadName 下一条路的道路名称
     */
    public void setNextRoadDistanceAndName(int distance, String nextRoadName) {

        mDistance = distance;
        // roadStartDistance resets to the current distance only when the road name changes,
        // including the first call when no name is stored yet.
        if(mNextRoadName==null||!mNextRoadName.equals(nextRoadName)) {
            roadStartDistance = mDistance;
        }

        mNextRoadName = nextRoadName;
        setDistanceText(distance);
        setEnterRoadText();
    }

    /**
     * 显示入口
     * @param direction
     */
    public void showEntrance(String direction) {
    }

    /**
     * 隐藏入口
     */
    public void hideEntrance() {
    }

    /**
     * 显示出口
     * @param direction
     */
    public void showExit(String direction) {
    }

    /**
     * 隐藏出口
     */
    public void hideExit() {
    }

    /**
     * 设置GPS信号状态
     * @param enable
     */
    public void setGPSSignal( Boolean enable) {
    }

    public void setOnClickPanelListener(CarNaviPanel.IClickPanelListener listener){
    }

    /**
     * 设置导航面板的Panel
     * @param context
     */
    private void createNaviPanel(Context context) {
        // 创建面板容器
        mLinearLayout = new RelativeLayout(context);
        // Generated ids let the RIGHT_OF rules chain the bar's children and let the enlarged image
        // sit BELOW the bar.
        panelViewId = ViewIdGenerator.generateViewId();
        mLinearLayout.setId(panelViewId);
        mLinearLayout.setBackgroundDrawable(createPanelBackground(mIsNightMode));
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight);
        this.addView(mLinearLayout, linearParams);
        int left = (int)NaviUtil.dp2px(context, 10);
        // Runs after the bar is attached and gives this view its FrameLayout params and panel
        // width. Its resize step does nothing yet because no enlarged image exists.
        setPanelRegionMargin(left, enlargedTop, left); //设置默认位置
        //添加进度条
        progressView = new GradientProgressView(getContext());
        RelativeLayout.LayoutParams progressParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight);
        // Added first and kept invisible until updateEnlargedInfo gets a positive total distance,
        // so the text and icons added later draw over the gradient.
        progressView.setVisibility(INVISIBLE);
        mLinearLayout.addView(progressView, progressParams);
        // 距离文本
        distanceText = new TextView(context);
        distanceText.setMaxLines(1);
        distanceText.setEllipsize(TextUtils.TruncateAt.END);
        distanceText.setIncludeFontPadding(false);
        int distanceId = ViewIdGenerator.generateViewId();
        distanceText.setId(distanceId);
        LayoutParams distanceParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        distanceParam.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        distanceParam.leftMargin = (int)NaviUtil.dp2px(context, 15);
        mLinearLayout.addView(distanceText, distanceParam);
        // 转向图标
        mTurnIcon = new ImageView(context);
        int turnId = ViewIdGenerator.generateViewId();
        mTurnIcon.setId(turnId);
        int turnIconSize = (int) NaviUtil.dp2px(context, 44);
        LayoutParams turnIconParams = new LayoutParams(turnIconSize, turnIconSize);
        // Each child sits to the right of the previous one by id: distance, turn icon, road name,
        // following-turn text, then following-turn icon, all centered vertically.
        turnIconParams.addRule(RelativeLayout.RIGHT_OF, distanceId);
        turnIconParams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        turnIconParams.leftMargin = turnIconParams.rightMargin = (int) NaviUtil.dp2px(context, 4);
        mLinearLayout.addView(mTurnIcon, turnIconParams);
        // 道路名称
        roadNameText = new TextView(context);
        roadNameText.setMaxLines(1);
        roadNameText.setEllipsize(TextUtils.TruncateAt.END);
        roadNameText.setIncludeFontPadding(false);
        int roadNameId = ViewIdGenerator.generateViewId();
        roadNameText.setId(roadNameId);
        LayoutParams roadTextParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        roadTextParams.addRule(RelativeLayout.RIGHT_OF, turnId);
        roadTextParams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        roadTextParams.rightMargin = left;
        mLinearLayout.addView(roadNameText, roadTextParams);
        //nextNext文本
        nextNextText = new TextView(context);
        nextNextText.setMaxLines(1);
        nextNextText.setEllipsize(TextUtils.TruncateAt.END);
        nextNextText.setIncludeFontPadding(false);
        int nextNextId = ViewIdGenerator.generateViewId();
        nextNextText.setId(nextNextId);
        LayoutParams nextNextParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nextNextParams.addRule(RelativeLayout.RIGHT_OF, roadNameId);
        nextNextParams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        mLinearLayout.addView(nextNextText, nextNextParams);
        //nextNext图标
        nextNextIcon = new ImageView(context);
        int nextNextIconId = ViewIdGenerator.generateViewId();
        nextNextIcon.setId(nextNextIconId);
        int nextNextIconSize = (int)NaviUtil.dp2px(context, 24);
        LayoutParams nextNextIconParams = new  LayoutParams(nextNextIconSize, nextNextIconSize);
        nextNextIconParams.addRule(RelativeLayout.RIGHT_OF, nextNextId);
        nextNextIconParams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        nextNextIconParams.leftMargin = (int)NaviUtil.dp2px(context, 2);
        mLinearLayout.addView(nextNextIcon, nextNextIconParams);

        if(!progressEnabled){
            mLinearLayout.setVisibility(GONE);
        }
    }

    /**
     * 给放大图添加点击事件
     */
    private void bindEnlargedClick() {
        if(enlargedImage == null)   return;
        // Each call installs a new handler that replaces the previous one; it forwards a click to
        // every registered listener in insertion order.
        enlargedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(OnEnlargedClickListener clickEnlargedListener : clickListeners) {
                    clickEnlargedListener.onEnlargedClick();
                }
            }
        });
    }

    private void ensureEnlargedImage() {
        if(enlargedImage == null){
            enlargedImage = new ImageView(getContext());
            // CENTER_CROP applies until setEnlargedBitmap switches to FIT_XY for its pre-cropped
            // bitmap.
            enlargedImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams enlargedParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, enlargedHeight);
            // The height comes from enlargedHeight at creation time; later changes go through
            // resizeEnlargedImage.
            enlargedParams.addRule(RelativeLayout.BELOW, panelViewId);
            enlargedParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            addView(enlargedImage, enlargedParams);
        }
    }

    private void removeEnlargedImage(){
        if(enlargedImage != null){
            // Dropping the reference makes the next ensureEnlargedImage build a fresh view using
            // the current enlargedHeight.
            removeView(enlargedImage);
            enlargedImage = null;
        }
    }

    private void resizeEnlargedImage(int width, int height){
        if(enlargedImage != null) {
            RelativeLayout.LayoutParams enlargedParams =  (LayoutParams) enlargedImage.getLayoutParams();
            enlargedParams.height = height;
            enlargedParams.width = width;
            enlargedImage.setLayoutParams(enlargedParams);
        }

    }

    /**
     * 设置距离
     * @param distance
     */
    private void setDistanceText(int distance) {
        String text = NaviUtil.formatDistance(distance, false);
        String sourceStr = String.format(Locale.getDefault(), "%s", text);

        // Spans split the number from its unit: the number up to endIndex at firstUnitLen sp, the
        // unit from endIndex to length at 16 sp. For example, "350米" gives endIndex 3 and length
        // 4, and "1.2公里" gives 3 and 5.
        int endIndex = 2;
        int firstUnitLen = 40;
        int length;
        // For "现在", endIndex 2 equals length 2, so the whole word is 32 sp and the unit spans are
        // empty.
        if (text.equals("0米")) { // 格式化后为0米时，显示“现在”
            sourceStr = "现在";
            length = 2;
            firstUnitLen = 32;
        } else if (text.endsWith("米")) {
            endIndex = sourceStr.indexOf("米");
            length = endIndex + 1;
        } else {
            // This branch expects the formatted text to contain 公里.
            endIndex = sourceStr.indexOf("公里");
            length = endIndex + 2;
        }

        SpannableString spannableString = new SpannableString(sourceStr);
        spannableString.setSpan(new AbsoluteSizeSpan(firstUnitLen, true), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), endIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), endIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), endIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        distanceText.setText(spannableString);
    }

    private void setEnterRoadText() {
        String complexStr = "进入 " + String.format(Locale.getDefault(), "%s", mNextRoadName);
        SpannableString spannableString = new SpannableString(complexStr);

        // length/2 is 2, so "进入" is drawn at 0x66 alpha (about 40% white) and the space plus road
        // name in opaque white, all 16 sp bold.
        int length = 4;
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, length/2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66FFFFFF")), 0, length/2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, length/2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), length/2, complexStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), length/2, complexStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), length/2, complexStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        roadNameText.setText(spannableString);
    }

    /**
     * 创建面板背景（上方两角为圆角）
     */
    private GradientDrawable createPanelBackground(boolean isNightMode) {
        int defaultColor = Color.parseColor("#121D33");
        defaultColor = isNightMode ? Color.parseColor("#1B1F26") : defaultColor;
        float cornerRad = NaviUtil.dp2px(getContext(), 20);
        // GradientDrawable reads radii as x/y pairs clockwise from top-left, so only the top
        // corners are rounded; the image bitmap is rounded at the bottom to match.
        float[] radius = { cornerRad, cornerRad, cornerRad, cornerRad, 0, 0, 0, 0 };
        GradientDrawable drawable  = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radius);
        drawable.setColor(defaultColor);
        return drawable;
    }

    private void setEnlargedBitmap(Bitmap bitmap){
        Bitmap scaledBitmap = null;
        try{
            // The bitmap is cropped to panelWidth × enlargedHeight, then its bottom corners are
            // rounded with the same radius the bar uses on top; the radii array mirrors the
            // background's.
            scaledBitmap = NaviUtil.centerCropBitmap(bitmap, panelWidth, enlargedHeight);
            // 预先切割底部圆角
            float cornerRad = NaviUtil.dp2px(getContext(), 20);
            enlargedBitmap = NaviUtil.roundBitmapCorners(scaledBitmap, new float[]{0, 0, 0, 0, cornerRad, cornerRad, cornerRad, cornerRad});

        }catch(OutOfMemoryError e){
            return;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // clearEnlargedBitmap ignores its argument and only empties the image view, so both
            // calls just blank the view before the result below is set; neither bitmap is recycled
            // here.
            clearEnlargedBitmap(bitmap);
            clearEnlargedBitmap(scaledBitmap);
        }

        // A missing or recycled result leaves the view blank; a usable one is shown with FIT_XY,
        // since it is already cropped to the target size.
        if(enlargedBitmap == null || enlargedBitmap.isRecycled()){
            enlargedImage.setImageBitmap(null);
        }else{
            enlargedImage.setScaleType(ImageView.ScaleType.FIT_XY);
            enlargedImage.setImageBitmap(enlargedBitmap);
        }

    }

    // 只清空放大图控件上的图片，传入的Bitmap不做处理
    private void clearEnlargedBitmap(Bitmap bitmap){
        try{
            if(enlargedImage!=null)  enlargedImage.setImageBitmap(null);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public int getPanelHeightWithTop ()
    {
        // Image height plus bar height plus 10dp is reported only while VISIBLE; INVISIBLE or GONE
        // give 0. For example, 600 + 180 + 30 = 810 when 60dp is 180 px and 10dp is 30 px.
        if(getVisibility() == VISIBLE) {
            return enlargedHeight + progressHeight + (int)NaviUtil.dp2px(this.getContext(),10);
        } else{
            return 0;
        }
    }

    public void destory(){
        // Detaches every child, including the top bar and any enlarged image.
        removeAllViews();
    }

    public void updateNextNextInfo(Bitmap bitmap, String roadName){
        // A null icon hides both the "然后" label and its icon. Otherwise both are shown, the label
        // at 16 sp and 0x80 alpha (about half-opaque white).
        if(bitmap == null){
            nextNextText.setText("");
            nextNextText.setVisibility(View.GONE);
            nextNextIcon.setImageBitmap(null);
            nextNextIcon.setVisibility(View.GONE);
        }else{
            nextNextText.setText("然后");
            nextNextText.setTextSize(16);
            nextNextText.setTextColor(Color.parseColor("#80FFFFFF"));
            nextNextText.setVisibility(View.VISIBLE);
            nextNextIcon.setImageBitmap(bitmap);
            nextNextIcon.setVisibility(View.VISIBLE);
        }

    }
}
