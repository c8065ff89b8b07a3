package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class RailBarSlot(
    private val navControllerScreen: NavHostController,
) {
    @Composable
    operator fun invoke() {
        // The rail's onBack action only pops the screen back stack.
        NewsRailBar(onBack = PopBackAction(navControllerScreen))
    }
}
