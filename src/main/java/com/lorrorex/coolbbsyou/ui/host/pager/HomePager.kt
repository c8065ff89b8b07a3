/*
 * Composes the home tab as one lazy list. Its first row navigates to the news screen, and the
 * remaining rows are the paged index feeds from MainViewModel. Tapping a feed launches
 * ListBlockRequests for that feed's id in a scope tied to this composable. Without waiting for
 * those requests, it opens the detail pane through setIsDetailOpen, so the pane can appear before
 * its data arrives.
 */
package com.lorrorex.coolbbsyou.ui.host.pager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.ui.host.screen.ListBlockRequests
import com.lorrorex.coolbbsyou.ui.host.screen.manager.ScreenManager
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.ui.view.FeedView
import com.lorrorex.coolbbsyou.ui.view.toFeedData
import kotlinx.coroutines.launch

/**
 * The home feed, page by page, under the way to today's picks. A tap on a feed asks for its
 * detail and replies and opens the detail pane.
 */
@Composable
fun HomePager(
    navControllerScreen: NavHostController,
    navControllerPager: NavHostController,
    setIsDetailOpen: (Boolean) -> Unit,
    viewModel: MainViewModel,
) {
    // This scope belongs to the composition, so leaving the home tab cancels requests that tapped
    // feeds started and that are still running.
    val scope = rememberCoroutineScope()
    // collectAsLazyPagingItems collects the view model's paging flow. Reading rows by index is
    // what makes Paging load further pages.
    val feeds = viewModel.indexPagingDataFlow.collectAsLazyPagingItems()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The way to today's picks (NewsScreen), above the feed.
        item {
            TextButton(onClick = { navControllerScreen.navigate(ScreenManager.NewsScreen.route) }) {
                Text(text = stringResource(R.string.news_screen))
            }
        }
        // Rows are keyed by feed id, so a row's state follows its feed across refreshes and page
        // loads. LazyColumn requires these keys to be unique. A slot that is still null draws
        // nothing.
        items(count = feeds.itemCount, key = feeds.itemKey { it.id }) { index ->
            val data = feeds[index] ?: return@items
            // toFeedData converts the row's data each time the row composes.
            FeedView(
                modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                feedData = data.toFeedData(),
                onClickOperate = {
                    scope.launch { ListBlockRequests(viewModel, data.id)() }
                    setIsDetailOpen(true)
                },
            )
        }
    }
}
