/*
 * Renders a follow label whose text is picked once from the constructor's followStatus flag, so
 * showing a new status needs a new instance.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

private class FollowLabel(
    private val followStatus: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val text = if (followStatus) "已订阅" else "订阅"
        Text(text = text, modifier = Modifier)
    }
}
