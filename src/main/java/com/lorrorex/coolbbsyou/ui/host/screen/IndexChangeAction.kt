/*
 * Handles a tab selection by storing the index and navigating the pager controller to that item's
 * route.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

class IndexChangeAction(
    private val navControllerPager: NavHostController,
    private val items: List<NavigationItem>,
    private val indexState: MutableIntState
) : (Int) -> Unit{
    override fun invoke(index: Int) {
        // The index must lie within items; otherwise the lookup below throws after the state has
        // already changed.
        indexState.intValue = index
            navControllerPager.navigate(items[indexState.intValue].route) {
                // Pops back to the graph's start destination and saves the popped tab's state, so
                // the stack never grows past one tab.
                popUpTo(navControllerPager.graph.findStartDestination().id) {
                    saveState = true
                }
                // Single-top stops a reselected tab from being pushed twice, and restoreState
                // brings back what was saved for it.
                launchSingleTop = true
                restoreState = true
            }
    }
}
