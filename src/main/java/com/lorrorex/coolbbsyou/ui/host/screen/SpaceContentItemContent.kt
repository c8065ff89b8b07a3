/*
 * Draws one lazy-list row, chosen by index, as a collapsed FeedView. Only the operate click does
 * anything: it reaches the caller's callback with the feed id. Each call builds a new
 * SpaceContentFeedClickAction bound to that row's Data, while the agree, share and topic handlers
 * are shared no-op objects.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrorex.coolbbsyou.net.model.feedList.Data
import com.lorrorex.coolbbsyou.ui.view.FeedView
import com.lorrorex.coolbbsyou.ui.view.toFeedData

class SpaceContentItemContent(
    private val items: List<Data>,
    private val onClickFeed: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
        val item = items[index]
        // The feed is drawn with isExpanded and expandImagesOnTap false and 10 dp below; agree,
        // share and topic clicks do nothing.
        FeedView(
            modifier = Modifier.padding(bottom = 10.dp),
            feedData = item.toFeedData(),
            isExpanded = false,
            expandImagesOnTap = false,
            onClickOperate = SpaceContentFeedClickAction(
                onClickFeed = onClickFeed,
                feed = item
            ),
            onClickAgree = SpaceContentFeedNoOpAgreeAction,
            onClickShare = SpaceContentFeedNoOpShareAction,
            onClickTopic = SpaceContentFeedNoOpStringAction
        )
    }
}
