/*
 * Renders NewsListBlock with the same dependencies and the same kind of flag setter as the detail
 * content. If both are built with one MutableState, either block can change the shared detail-open
 * flag.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

class NewsListBlockContent(
    private val navControllerScreen: NavHostController,
    private val windowSizeClass: WindowSizeClass,
    private val isDetailOpen: MutableState<Boolean>,
    private val viewModel: MainViewModel,
) {
    @Composable
    operator fun invoke(
        isDetailVisible: Boolean,
    ) {
        // Keyed on the holder, not its value, so the setter is rebuilt only when another
        // MutableState is passed.
        val onDetailOpenChange = remember(isDetailOpen) {
            IsDetailOpenSetter(isDetailOpen)
        }

        // The block receives a function rather than the state itself, so through this argument it
        // can write the flag but not read it.
        NewsListBlock(
            navController = navControllerScreen,
            windowSizeClass = windowSizeClass,
            setIsDetailOpen = onDetailOpenChange,
            viewModel = viewModel
        )
    }
}
