/*
 * Turns onClickFeed and one Data into a no-argument callback for FeedView's onClickOperate, and
 * each call passes that same Data on.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.net.model.feedList.Data

/**
 * Holds one feed, so every click reports that same feed to onClickFeed (TopicContentItem's
 * counterpart of SpaceContentTestFeedClickAction, which reports the id).
 */
internal class TopicContentFeedClick(
    private val onClickFeed: (Data) -> Unit,
    private val data: Data,
) : () -> Unit {
    override fun invoke() = onClickFeed(data)
}
