/*
 * Public-field record of travel restriction details.
 */
package com.tencent.map.ama.data.route;

public final class ForbiddenInfo {
    // 禁行城市，行政区划码分割
    public String city_list;

    // 是否仅限持通行证通行
    public int only_by_passport;

    // 文字说明，如有值则显示
    public String reminder;

    /**
     * Sets empty strings and 0 so the fields are non-null by default. The three-argument
     * constructor stores its arguments as given, nulls included.
     */
    public ForbiddenInfo() {
        city_list = "";
        only_by_passport = 0;
        reminder = "";
    }

    public ForbiddenInfo(String city_list, int only_by_passport, String reminder) {
        this.city_list = city_list;
        this.only_by_passport = only_by_passport;
        this.reminder = reminder;
    }
}
