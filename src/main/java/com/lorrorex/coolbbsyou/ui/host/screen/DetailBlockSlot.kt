/*
 * Shows NewsDetailBlock, passing in the screen's nav controller, window size class and
 * MainViewModel. The shared detail-open flag is handed over as a DetailBlockToggle callback, so
 * the detail block can change the flag that the host also holds.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.lorrorex.coolbbsyou.ui.main.MainViewModel

internal class DetailBlockSlot(
    private val navControllerScreen: NavHostController,
    private val windowSizeClass: WindowSizeClass,
    private val isDetailOpen: MutableState<Boolean>,
    private val viewModel: MainViewModel,
) {
    @Composable
    operator fun invoke(isListVisible: Boolean) {
        // Keying remember on the state object keeps one toggle across recompositions, so the
        // callback stays stable; a new toggle is built only when a different MutableState is
        // passed in.
        val onToggleDetail = remember(isDetailOpen) {
            DetailBlockToggle(isDetailOpen)
        }
        NewsDetailBlock(
            navController = navControllerScreen,
            windowSizeClass = windowSizeClass,
            setIsDetailOpen = onToggleDetail,
            viewModel = viewModel
        )
    }
}
