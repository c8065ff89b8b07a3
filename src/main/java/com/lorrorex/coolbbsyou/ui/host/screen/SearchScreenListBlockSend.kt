/*
 * Turns each search string into a GetSearch event for the view model's channel, packaged as a
 * (String) -> Unit callback.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchScreenListBlockSend(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The send runs in a coroutine on the given scope, so invoke returns at once without
        // waiting for the send to finish.
        scope.launch {
            viewModel.channel.send(MainEvent.GetSearch(it))
        }
    }
}
