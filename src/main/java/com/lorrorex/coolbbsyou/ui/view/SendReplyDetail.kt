/*
 * Posts a GetReplyDetail event carrying the reply id to the view model's channel, and suspends
 * while send waits.
 */
package com.lorrorex.coolbbsyou.ui.view

import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

internal suspend fun sendReplyDetail(
    viewModel: MainViewModel,
    replyId: Int,
) {
    viewModel.channel.send(MainEvent.GetReplyDetail(replyId))
}
