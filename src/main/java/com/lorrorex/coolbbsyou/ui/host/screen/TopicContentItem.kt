/*
 * Draws one row of the topic feed list. invoke looks up the Data at an index, converts it with
 * toFeedData and hands it to FeedView with fixed padding. The row's click goes to a
 * TopicContentFeedClick bound to that Data, and IgnoreAgree, IgnoreShare and IgnoreString fill the
 * other callbacks, with expansion turned off.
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

/**
 * items must be the same list that the key and content-type lookups read, so that an index names
 * the same feed in all three. TopicListBlock passes its itemSnapshotList.items to each.
 */
internal class TopicContentItem(
    private val items: List<Data>,
    private val onClickFeed: (Data) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within 0 until items.size, or the lookup throws IndexOutOfBoundsException.
        val data = items[index]
        // Padding is 10dp left and right and 5dp top and bottom, so stacked items sit 10dp apart.
        // Clicks report this row's Data.
        FeedView(
            modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
            feedData = data.toFeedData(),
            onClickOperate = TopicContentFeedClick(
                onClickFeed = onClickFeed,
                data = data
            ),
            onClickAgree = IgnoreAgree,
            onClickShare = IgnoreShare,
            onClickTopic = IgnoreString,
            isExpanded = false,
            expandImagesOnTap = false
        )
    }
}
