/*
 * Same as SpaceContentFeedClickAction: when invoked, it passes the stored feed's id to
 * onClickFeed.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.net.model.feedList.Data

class SpaceContentTestFeedClickAction(
    private val onClickFeed: (Int) -> Unit,
    private val feed: Data
) : () -> Unit {
    override fun invoke() = onClickFeed.invoke(feed.id)
}
