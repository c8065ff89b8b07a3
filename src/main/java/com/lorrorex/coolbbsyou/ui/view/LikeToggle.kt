/*
 * Builds a callback that takes a post's current liked flag and sends the opposite event, carrying
 * that post's id, to the view model's channel.
 */
package com.lorrorex.coolbbsyou.ui.view

import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LikeToggle(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val detailsModel: DetailModel
) : (Boolean) -> Unit {
    override fun invoke(liked: Boolean) {
        scope.launch {
            // An already liked post gets unliked, otherwise liked
            val event = if (liked) {
                MainEvent.Unlike(detailsModel.data.id)
            } else {
                MainEvent.Like(detailsModel.data.id)
            }
            // The send happens inside launch because it is a suspending call; for example, liked =
            // true on post 42 sends Unlike(42) without blocking the caller.
            viewModel.channel.send(event)
        }
    }
}
