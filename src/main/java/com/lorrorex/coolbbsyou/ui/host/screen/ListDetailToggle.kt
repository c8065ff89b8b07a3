/*
 * Turns the shared detail-open MutableState into a (Boolean) -> Unit callback that forwards each
 * value to setIsDetailOpen.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

internal class ListDetailToggle(
    private val isDetailOpen: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        setIsDetailOpen(isDetailOpen, value)
    }
}
