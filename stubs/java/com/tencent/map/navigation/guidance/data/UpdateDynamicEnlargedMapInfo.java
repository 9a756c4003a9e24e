// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

public class UpdateDynamicEnlargedMapInfo {
}
