/*
 * On each call, stores the laid-out node's pixel height in the shared firstItemHeight state, so
 * readers of that state get the latest value.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class SpaceContentTestHeightListener(
    private val firstItemHeight: MutableIntState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        firstItemHeight.intValue = layoutCoordinates.size.height
    }
}
