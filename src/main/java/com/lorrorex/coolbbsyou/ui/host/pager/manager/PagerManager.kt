/*
 * Lists the pager destinations as a closed set. Each pairs a NavHost route string with the string
 * resource for its navigation-bar title, so a when over PagerManager must cover all three.
 */
package com.lorrorex.coolbbsyou.ui.host.pager.manager

import androidx.annotation.StringRes
import com.lorrorex.coolbbsyou.R

/**
 * The pages of MainScreen's pager NavHost: each route with the title shown in the navigation bar.
 */
sealed class PagerManager(val route: String, @StringRes val resourceId: Int) {
    data object HomePager : PagerManager("home", R.string.home_pager)
    data object MessagePager : PagerManager("message", R.string.message_pager)
    data object MyPager : PagerManager("my", R.string.my_pager)
}
