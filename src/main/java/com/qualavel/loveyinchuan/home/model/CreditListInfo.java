/*
 * Carries a titled list of string-keyed rows: two name strings, one field map and a list of maps.
 * It has setters only, so readers use the public fields directly.
 */
package com.qualavel.loveyinchuan.home.model;

import java.util.List;
import java.util.Map;

public class CreditListInfo {
    public String cname;
    public String ename;
    public Map<String,String> FiledInfo;
    public List<Map<String,String>> content;

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setFiledInfo(Map<String, String> filedInfo) {
        FiledInfo = filedInfo;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setContent(List<Map<String, String>> content) {
        this.content = content;
    }
}
