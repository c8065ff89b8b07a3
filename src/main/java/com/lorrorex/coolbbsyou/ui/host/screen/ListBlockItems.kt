/*
 * Fills a lazy list from the current value of dataList, choosing a row layout by each Data's
 * entityType. "feed" entries become a padded FeedItem, "imageTextGridCard" entries become an
 * ArticleView, and any other type adds an item with no content. Tapping a feed item launches a
 * coroutine in scope that sends a GetDetails event with the item's id to the view model's channel.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.net.model.today.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.ui.view.ArticleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ListBlockItems(
    private val dataList: MutableState<List<Data>>,
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val setIsDetailOpen: (Boolean) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(dataList.value) { data ->
            if (data.entityType == "feed") {
                FeedItem(Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp), data) {
                    scope.launch {
                        viewModel.channel.send(
                            MainEvent.GetDetails(data.id)
                        )
                        // This runs only after send returns, so the detail view is flagged open
                        // once the channel has accepted the event. If send suspends, opening waits
                        // with it.
                        setIsDetailOpen(true)
                    }
                }
            } else if (data.entityType == "imageTextGridCard") {
                ArticleView(
                    Modifier.padding(bottom = 10.dp),
                    data
                )
            }
        }
    }
}
