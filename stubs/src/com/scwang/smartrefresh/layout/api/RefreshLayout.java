/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout: the type the
 * listeners and creators receive. The app calls nothing through it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
