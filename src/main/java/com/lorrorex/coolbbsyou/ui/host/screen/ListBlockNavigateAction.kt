/*
 * Stores the selected index in the shared state, then navigates to that item's route. It pops back
 * to the graph's start destination, saving state there, so switching pages does not grow the back
 * stack.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

import kotlin.Unit

/**
 * 更新页面索引并导航到对应页面，保存并恢复各页面的状态
 */
class ListBlockNavigateAction(
    private val navController: NavHostController,
    private val items: List<NavigationItem>,
    private val indexState: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(
        index: Int,
    ) {
        // index must be a valid index into items, or the lookup below throws.
        indexState.intValue = index
        navController.navigate(items[indexState.intValue].route) {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            // launchSingleTop avoids a duplicate entry when the route is already on top, and
            // restoreState brings back state saved by an earlier popUpTo.
            launchSingleTop = true
            restoreState = true
        }
    }
}
