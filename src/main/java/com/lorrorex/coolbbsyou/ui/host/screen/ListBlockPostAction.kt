/*
 * Navigates to PostScreen's route with default options, pushing it onto the current back stack.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.ui.host.screen.manager.ScreenManager

/**
 * 跳转到 PostScreen
 */
class ListBlockPostAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(ScreenManager.PostScreen.route)
    }
}
