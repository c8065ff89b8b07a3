/*
 * An action that, when invoked, launches a coroutine in the given scope to request a search
 * result's details and then opens the detail pane.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.net.model.search.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 打开动态详情
 */
class OpenFeedDetails(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val data: Data,
    private val setIsDetailOpen: (Boolean) -> Unit
) : () -> Unit {
    /**
     * Returns at once; the launched coroutine does all the work.
     */
    override fun invoke() {
        // Only details are requested here: the detail pane asks for the replies once they arrive.
        // The pane opens after the send has returned.
        scope.launch {
            viewModel.channel.send(MainEvent.GetDetails(data.id.toInt()))
            setIsDetailOpen(true)
        }
    }
}
