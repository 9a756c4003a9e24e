/*
 * A ListView whose height ceiling is chosen on each measure. If isLimitByParent is set, the
 * ceiling is the parent's inner height, or the screen height when the parent has not been laid out
 * yet. Otherwise it is limitHeight when positive, or 100000 px, which lets the list show every
 * row. The setters only change fields; the new limit applies at the next measure pass.
 */
package com.qualavel.loveyinchuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class FullHeightListView extends ListView
{

    /**
     * When true, limitHeight is ignored.
     */
    private boolean isLimitByParent = false;

    /**
     * 期望的高度.
     */
    private int limitHeight = -1;

    public FullHeightListView(Context context)
    {
        super(context);
    }

    public FullHeightListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FullHeightListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int expandSpec;
        if (isLimitByParent)
        {
            ViewGroup viewGroup = (ViewGroup) this.getParent();
            // A parent height of 0 before its first layout falls through to the screen height.
            if (viewGroup != null && viewGroup.getHeight() > 0){
                // For example, a parent 800 px high with 16 px top and bottom padding gives a
                // ceiling of 768 px.
                int parentHeight = viewGroup.getHeight() - viewGroup.getPaddingBottom() - viewGroup.getPaddingTop();
                expandSpec = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST);
            }else{
                expandSpec = MeasureSpec.makeMeasureSpec(getContext().getResources().getDisplayMetrics().heightPixels, MeasureSpec.AT_MOST);
            }
        }else{
            // A limitHeight of 0 or less, including the default of -1, means effectively no limit:
            // 100000 px.
            expandSpec = MeasureSpec.makeMeasureSpec(limitHeight > 0 ? limitHeight : 100000,
                    MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public boolean isLimitByParent()
    {
        return isLimitByParent;
    }

    /**
     * Does not request a layout; the change shows up only when something else triggers a measure.
     */
    public void setLimitByParent(boolean limitByParent)
    {
        isLimitByParent = limitByParent;
    }

    public int getLimitHeight()
    {
        return limitHeight;
    }

    public void setLimitHeight(int limitHeight)
    {
        this.limitHeight = limitHeight;
    }
}
