package com.tencent.map.ama.navigation.data;

public interface NavigationListener {
}
