/*
 * Opens the settings screen through the screen-level navigation controller rather than the pager
 * controller.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.navigation.NavHostController

import com.lorrorex.coolbbsyou.ui.host.screen.manager.ScreenManager

class OpenSettingsAction(
    private val navControllerScreen: NavHostController
) : () ->Unit{
    override fun invoke() {
        // This navigate call sets no options such as single-top, so repeated calls push repeated
        // copies.
        navControllerScreen.navigate(ScreenManager.SettingScreen.route)
    }
}
