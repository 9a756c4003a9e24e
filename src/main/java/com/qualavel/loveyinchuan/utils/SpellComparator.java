package com.qualavel.loveyinchuan.utils;

import com.qualavel.loveyinchuan.my.model.CarInfo;

import java.util.Comparator;

/**
 * 描述：按首字母进行排序，"#"排在最后
 */
public class SpellComparator implements Comparator<CarInfo> {
    /**
     * Entries whose initial is "#" sort after all others; when both are "#" they compare
     * as equal.
     */
    @Override
    public int compare(CarInfo o1, CarInfo o2) {
        if (o2.getInitial().equals("#")) {
            return o1.getInitial().equals("#") ? 0 : -1;
        } else if (o1.getInitial().equals("#")) {
            return 1;
        } else {
            return o1.getInitial().compareTo(o2.getInitial());
        }
    }
}
