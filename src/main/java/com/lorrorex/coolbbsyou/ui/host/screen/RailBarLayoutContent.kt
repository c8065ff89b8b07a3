/*
 * Lays out a navigation rail inside a ConstraintLayout, with one rail item per navigation entry
 * followed by a settings item. Each entry gets its own constraint reference and a constraint built
 * from its index and the first and third references, while the settings item uses its own fixed
 * constraint. The selected index decides which entry is highlighted. Clicks go to onNavigate with
 * the entry's index, or to onSetting for the settings item.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class RailBarLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val items: List<NavigationItem>,
    private val onSetting: () -> Unit,
    private val selectedItemIndex: Int,
    private val onNavigate: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Clears the scope's references so the refs created below start anew on each recomposition
        // instead of piling up.
        scope.reset()
        val (first, second, third) = scope.createRefs()
        val references = listOf(
            first, second, third
        )
        val setting = scope.createRef()
        // Only three references exist, so items must hold at most three entries; a fourth index
        // would throw.
        items.forEachIndexed { index, item ->
            val reference = references[index]
            NavigationRailItem(
                selected = selectedItemIndex == index,
                onClick = remember(onNavigate, index) { RailBarItemNavigate(onNavigate, index) },
                icon = { RailBarItemIcon(item) },
                modifier = with(scope) {
                    Modifier.padding(
                        horizontal = 0.dp,
                        vertical = 5.dp
                    ).constrainAs(
                        reference,
                        remember(index, first, third) { RailBarItemConstraint(index, first, third) }
                    )
                },
                // The third item is shown without a label
                label = if (index != 2) {
                    { RailBarItemLabel(item) }
                } else {
                    null
                },
                alwaysShowLabel = true
            )
        }
        NavigationRailItem(
            selected = false,
            onClick = remember(onSetting) { RailBarSettingAction(onSetting) },
            icon = { RailBarSettingIcon() },
            modifier = with(scope) {
                Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 5.dp
                ).constrainAs(
                    setting,
                    ::RailBarSettingConstraint
                )
            },
            alwaysShowLabel = true
        )
    }
}
