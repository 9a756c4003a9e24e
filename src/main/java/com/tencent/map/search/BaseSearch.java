/*
 * Base class holding a Context for subclasses.
 */
package com.tencent.map.search;

import android.content.Context;

public class BaseSearch {
    protected Context mContext;

    public BaseSearch(Context context) {
        mContext=context;
    }
}
