/*
 * Shows NewsRailBar and pops the screen navigation back stack when its trailing callback runs.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class NewsRailBarContent(
    private val navControllerScreen: NavHostController,
) {
    @Composable
    operator fun invoke() {
        NewsRailBar {
            navControllerScreen.popBackStack()
        }
    }
}
