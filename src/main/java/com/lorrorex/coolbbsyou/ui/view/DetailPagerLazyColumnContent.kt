/*
 * Fills the detail screen's lazy list with one header item for the post, an optional loading row,
 * then one item per reply from the paging source. Every reply item gets a ReplyItemContent that
 * shares the same scope, view model, visibility flag and nav controller. Reply taps therefore open
 * the reply detail, and picture taps open the image viewer.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.net.model.reply.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

internal class DetailPagerLazyColumnContent(
    private val replyPagingItems: LazyPagingItems<Data>,
    private val detailsModel: DetailModel,
    private val viewModel: MainViewModel,
    private val navControllerScreen: NavHostController,
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The header is added first with no key or content type, so it always sits above the
        // loading row and the replies.
        lazyListScope.item(null, null) {
            DetailPagerHeaderItem(
                detailsModel,
                viewModel,
                navControllerScreen
            )(this)
        }
        // Loading row while the reply list is refreshing
        replyPagingItems.apply {
            if (loadState.refresh is LoadState.Loading) {
                lazyListScope.item(null, null, DetailPagerComposables.loadingRow)
            }
        }

        // Keys come from reply ids through ReplyIdSelector. A slot not loaded yet reads as null
        // when indexed, and ReplyItemContent skips it.
        lazyListScope.items(
            replyPagingItems.itemCount,
            replyPagingItems.itemKey(ReplyIdSelector),
        ) { index ->
            ReplyItemContent(
                scope,
                viewModel,
                visibleState,
                navControllerScreen,
            )(this, replyPagingItems[index])
        }

    }

}
