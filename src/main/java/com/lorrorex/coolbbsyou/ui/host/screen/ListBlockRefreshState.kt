package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class ListBlockRefreshState(
    private val refreshing: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only raises the flag; nothing here sets refreshing back to false.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        refreshing.value = true
    }
}
