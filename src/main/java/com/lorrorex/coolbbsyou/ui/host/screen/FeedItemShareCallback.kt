/*
 * A shared FeedIntAction for the share slot; it has no effect.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * Discards the index; behaves exactly like FeedItemReplyCallback.
 */
internal object FeedItemShareCallback : FeedIntAction {
    override fun invoke(index: Int) = Unit
}
