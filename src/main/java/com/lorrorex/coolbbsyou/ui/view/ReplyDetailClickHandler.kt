/*
 * Handles a tap on a reply's detail link. The reply id is sent to the view model from a new
 * coroutine, and the shared visibility flag is set to true.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.runtime.MutableState
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReplyDetailClickHandler(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val visibleState: MutableState<Boolean>,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        scope.launch {
            sendReplyDetail(
                viewModel,
                it
            )
        }
        // Launch returns without waiting for the send to finish, so the flag is set before the
        // event is sure to be delivered.
        visibleState.value = true

    }

}
