/*
 * Names the function types used for feed item callbacks and provides a Data callback that ignores
 * its argument, for places that need a callback but no reaction.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.net.model.search.Data

internal typealias FeedLikeAction = (Data) -> Unit
internal typealias FeedDataAction = (Data) -> Unit
internal typealias FeedIntAction = (Int) -> Unit
internal typealias FeedStringAction = (String) -> Unit
internal typealias FeedAction = () -> Unit

internal object FeedItemDataCallback : FeedDataAction {
    override fun invoke(data: Data) = Unit
}
