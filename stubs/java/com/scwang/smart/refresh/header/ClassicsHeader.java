// Stand-in for SmartRefreshLayout 2.x's ClassicsHeader (see SmartRefreshLayout): an empty view.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class ClassicsHeader extends View implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
