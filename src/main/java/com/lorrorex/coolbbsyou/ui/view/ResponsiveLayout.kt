/*
 * Arranges screen content into layouts that adapt to window width. ResponsiveLayout compares the
 * configuration's screen width with a breakpoint. At or above it, it shows an optional rail, a
 * 400dp content column and an optional details block; below it, only the content.
 * TwoPaneResponsiveLayout uses the width size class instead: when Expanded it adds the rail and
 * lets ListDetail put list and detail side by side. Otherwise ListDetail shows one pane, chosen by
 * the caller-held isDetailOpen flag, which Back clears.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.window.layout.DisplayFeature
import com.google.accompanist.adaptive.HorizontalTwoPaneStrategy
import com.google.accompanist.adaptive.TwoPane
import com.google.accompanist.adaptive.TwoPaneStrategy

@Composable
fun ResponsiveLayout(
    modifier: Modifier = Modifier,
    breakpoint: Dp = 800.dp,
    railBar: @Composable (() -> Unit)? = null,
    detailsBlock: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // Read from LocalConfiguration as an Int of dp, so the layout is recomputed when the
        // configuration reports a new width.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With the default 800dp breakpoint, a 600dp screen hides rail and details and leaves
            // the column unsized, while an 840dp screen shows both and fixes the column at 400dp.
            val shouldDetail = screenWidthDp.dp >= breakpoint
            railBar?.let { if (shouldDetail) it() }
            // The caller's modifier lands on this column, not on the Surface or Row, and in wide
            // mode width(400.dp) is chained after it.
            Column(
                modifier = if (shouldDetail) modifier.width(400.dp) else modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                content()
            }
            detailsBlock?.let {
                if (shouldDetail) {
                    it()
                }
            }
        }
    }
}

@Composable
fun TwoPaneResponsiveLayout(
    modifier: Modifier = Modifier,
    windowSizeClass: WindowSizeClass,
    displayFeatures: List<DisplayFeature>,
    railBar: @Composable (() -> Unit)? = null,
    isDetailOpen: Boolean,
    setIsDetailOpen: (Boolean) -> Unit,
    list: @Composable (isDetailVisible: Boolean) -> Unit,
    detail: @Composable (isListVisible: Boolean) -> Unit
) {
    // Both the rail and side-by-side mode check for Expanded only, so Compact and Medium widths
    // both get a single pane.
    val widthSizeClass = rememberUpdatedState(windowSizeClass.widthSizeClass)
    // Saved across activity recreation and passed to ListDetail as the key around the detail pane;
    // a new value would discard the detail's remembered state.
    val selectIndex: MutableState<Int?> = rememberSaveable() {
        mutableStateOf(null)
    }
    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        railBar?.let { if (widthSizeClass.value == WindowWidthSizeClass.Expanded) it() }
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // List pane width: a third of the screen, kept between 375dp and 425dp
        val thirdOfScreenDp = screenWidthDp / 3
        // Worked: 900dp gives 300, raised to 375; 1200dp gives 400, kept; 1500dp gives 500, capped
        // at 425.
        val listPaneWidthDp = (if (thirdOfScreenDp < 375) 375 else thirdOfScreenDp).coerceAtMost(425)
        // The split sits this many dp from the start edge, so the list pane gets that width and
        // the detail pane takes the rest.
        val strategy = HorizontalTwoPaneStrategy(
            splitOffset = (listPaneWidthDp).dp,
        )
        // Arguments are positional and follow ListDetail's parameter order, so reordering either
        // signature silently swaps meanings.
        ListDetail(
            isDetailOpen,
            setIsDetailOpen,
            widthSizeClass.value == WindowWidthSizeClass.Expanded,
            selectIndex.value,
            list,
            detail,
            strategy,
            displayFeatures,
            modifier
        )
    }
}

/**
 * Both panes side by side when [showListAndDetail], else the detail while [isDetailOpen] and the
 * list otherwise; there Back closes the detail. Each pane is told whether the other one shows.
 */
@Composable
fun ListDetail(
    isDetailOpen: Boolean,
    setIsDetailOpen: (Boolean) -> Unit,
    showListAndDetail: Boolean,
    selectIndex: Int?,
    list: @Composable (isDetailVisible: Boolean) -> Unit,
    detail: @Composable (isListVisible: Boolean) -> Unit,
    strategy: TwoPaneStrategy,
    displayFeatures: List<DisplayFeature>,
    modifier: Modifier = Modifier,
) {
    // Back is taken only in single-pane mode with the detail showing; in side-by-side mode it
    // passes on to outer handlers.
    BackHandler(enabled = isDetailOpen && !showListAndDetail) { setIsDetailOpen(false) }
    if (showListAndDetail) {
        // displayFeatures lets TwoPane place the split around folds or hinges reported by the
        // window.
        TwoPane(
            first = { list(true) },
            second = { key(selectIndex) { detail(true) } },
            strategy = strategy,
            displayFeatures = displayFeatures,
            modifier = modifier,
        )
    } else if (isDetailOpen) {
        // Keyed like the side-by-side detail, so a different selectIndex rebuilds the detail
        // instead of reusing its state.
        key(selectIndex) { detail(false) }
    } else {
        list(false)
    }
}
