// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

import java.util.ArrayList;

/** The car left the route it was on for a companion route: the route now followed and those dropped. */
public class CompanionRouteOffCourseInfo {
    public String currentRouteId;
    public ArrayList<String> deletedRouteIds = new ArrayList<>();
}
