/*
 * A shared FeedIntAction that accepts a feed item index and does nothing.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * Ignores the index; every call returns Unit with no side effect.
 */
internal object FeedItemReplyCallback : FeedIntAction {
    override fun invoke(index: Int) = Unit
}
