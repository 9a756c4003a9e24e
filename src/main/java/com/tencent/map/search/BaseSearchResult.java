package com.tencent.map.search;

/**
 * 搜索结果的基类。
 */
public class BaseSearchResult {
}
