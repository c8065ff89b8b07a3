/*
 * Renders NewsDetailBlock, passing it the navigation controller, window size, view model and a
 * setter for the detail-open flag. Constructor fields stay fixed for each instance. Only the
 * setter is created inside composition, and it is remembered against the holder.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

class NewsDetailBlockContent(
    private val navControllerScreen: NavHostController,
    private val windowSizeClass: WindowSizeClass,
    private val isDetailOpen: MutableState<Boolean>,
    private val viewModel: MainViewModel,
) {
    @Composable
    operator fun invoke(
        isListVisible: Boolean,
    ) {
        // Keying on the holder keeps one setter across recompositions until a different
        // MutableState arrives.
        val onDetailOpenChange = remember(isDetailOpen) {
            IsDetailOpenSetter(isDetailOpen)
        }

        // Every write through setIsDetailOpen goes into isDetailOpen, so composables that read
        // that holder recompose.
        NewsDetailBlock(
            navController = navControllerScreen,
            windowSizeClass = windowSizeClass,
            setIsDetailOpen = onDetailOpenChange,
            viewModel = viewModel
        )
    }
}
