package com.tencent.map.lib.mapstructure;

public class MapRouteSectionWithName {
}
