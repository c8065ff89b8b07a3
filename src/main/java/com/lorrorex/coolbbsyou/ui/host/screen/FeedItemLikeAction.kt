/*
 * Binds one Data item to a like callback, so invoking it calls onLike with that item.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.net.model.search.Data

internal class FeedItemLikeAction(
    private val onLike: FeedLikeAction,
    private val data: Data
) : FeedAction {
    override fun invoke() = onLike(data)
}
