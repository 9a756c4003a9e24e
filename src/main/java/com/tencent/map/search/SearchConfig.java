/*
 * Holds one public mutable static domain string.
 */
package com.tencent.map.search;

public class SearchConfig {
    public static String domain = "";
}
