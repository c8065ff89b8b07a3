/*
 * Shows TopicListBlock, passing in the screen's nav controller, window size class and
 * MainViewModel. It also passes a ListDetailToggle as onShowDetailView, so the list can set the
 * same detail-open flag the host holds.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.lorrorex.coolbbsyou.ui.main.MainViewModel

internal class ListBlockSlot(
    private val navControllerScreen: NavHostController,
    private val windowSizeClass: WindowSizeClass,
    private val isDetailOpen: MutableState<Boolean>,
    private val viewModel: MainViewModel,
) {
    @Composable
    operator fun invoke(isDetailVisible: Boolean) {
        // Keying remember on the state object reuses one toggle across recompositions; a new one
        // is made only when a different MutableState instance arrives.
        val onToggleDetail = remember(isDetailOpen) {
            ListDetailToggle(isDetailOpen)
        }
        TopicListBlock(
            navController = navControllerScreen,
            windowSizeClass = windowSizeClass,
            onShowDetailView = onToggleDetail,
            viewModel = viewModel
        )
    }
}
