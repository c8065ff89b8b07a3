/*
 * A suspend action that marks the list as refreshing and sends GetToday to the view model's
 * channel.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

internal class ListBlockRefreshAction(
    private val refreshing: MutableState<Boolean>,
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Raises the flag and asks for today's items again; nothing here sets refreshing back to
     * false.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The flag is set before the send, so the indicator already shows while the send suspends.
        refreshing.value = true
        viewModel.channel.send(MainEvent.GetToday)
    }
}
