/*
 * Small action classes and composables for the rail. Navigate actions are each bound to one index,
 * constraint lambdas place items by index, and the remaining parts draw the icon, the label and
 * the settings entry.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lorrorex.coolbbsyou.R

/*
 * The pieces RailBarLayoutContent lays out: the page items from the top, the third one and the
 * setting entry at the bottom.
 */

internal class RailBarItemNavigate(
    private val onNavigate: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    /**
     * index is fixed at construction, so each rail item reports its own position.
     */
    override fun invoke() = onNavigate(index)
}

internal class RailBarItemConstraint(
    private val index: Int,
    private val first: ConstrainedLayoutReference,
    private val third: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Index 0 goes to the parent top and 1 goes under the first item. Every index above 1, not
        // only 2, takes the bottom placement.
        when (index) {
            0 -> top.linkTo(parent.top)
            1 -> top.linkTo(first.bottom)
            // The third sits at the bottom, just above the setting entry.
            else -> bottom.linkTo(parent.bottom, 70.dp)
        }
    }
}

@Composable
internal fun RailBarItemIcon(item: NavigationItem) = NavigationIcon(item)

@Composable
internal fun RailBarItemLabel(item: NavigationItem) = Text(item.title)

internal class RailBarSettingAction(private val onSetting: () -> Unit) : () -> Unit {
    // Forwards to onSetting with no arguments.
    override fun invoke() = onSetting()
}

@Composable
internal fun RailBarSettingIcon() = Icon(
    painter = painterResource(R.drawable.baseline_settings_24),
    contentDescription = stringResource(R.string.setting_screen),
)

/**
 * Pinned to the parent bottom; items at index 2 or above sit 70 dp above this edge.
 */
internal fun RailBarSettingConstraint(scope: ConstrainScope) = with(scope) {
    bottom.linkTo(parent.bottom)
}
