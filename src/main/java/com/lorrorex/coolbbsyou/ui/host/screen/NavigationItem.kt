package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.ui.graphics.painter.Painter

/**
 * One entry of the navigation bar and rail. A non-null [badgeCount] shows a badge on the icon.
 */
data class NavigationItem(
    val title: String,
    val icon: Painter,
    val route: String,
    val badgeCount: Int? = null,
)
