/*
 * Requests data for one item by sending GetDetails and then GetReply for the same itemId through
 * the view model's channel, in that order.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

internal class ListBlockRequests(
    private val viewModel: MainViewModel,
    private val itemId: Int,
) {
    suspend operator fun invoke() {
        viewModel.channel.send(MainEvent.GetDetails(itemId))
        viewModel.channel.send(MainEvent.GetReply(itemId))
    }
}
