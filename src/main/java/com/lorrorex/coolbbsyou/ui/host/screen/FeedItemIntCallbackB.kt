package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * Discards the index; behaves exactly like FeedItemIntCallbackA.
 */
internal object FeedItemIntCallbackB : FeedIntAction {
    override fun invoke(index: Int) = Unit
}
