/*
 * Topic screen in two panes. TopicScreen keeps one saveable isDetailOpen flag and gives
 * TwoPaneResponsiveLayout slots built from it and the view model. TopicListBlock draws
 * viewModel.topicState: nothing while Idle, a spinner while Loading, the error text on Error, or
 * on Success the header, a tab row and the paged feeds of the chosen tab. Picking a feed sends
 * GetDetails through the channel and raises the flag. The tab choice is keyed on the topic title
 * and the pager on title and tab, so a change of either starts afresh.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.window.layout.DisplayFeature
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.topic.TopicState
import com.lorrorex.coolbbsyou.net.model.feedList.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.ui.view.TwoPaneResponsiveLayout
import kotlinx.coroutines.launch

/**
 * Topic screen: the topic that the sender asked for with GetTopic, with its tabs and the feeds of
 * the chosen tab on one side, and the chosen feed's details on the other.
 */
@Composable
fun TopicScreen(
    navControllerScreen: NavHostController,
    windowSizeClass: WindowSizeClass,
    displayFeatures: List<DisplayFeature>,
    viewModel: MainViewModel,
) {
    // Saved across recreation and read here as .value, so flipping it recomposes TopicScreen and
    // the layout gets the new value. The same MutableState goes to the toggle and to both slots,
    // so all of them share one flag.
    val isDetailOpen = rememberSaveable(init = IsDetailOpenInitializer)
    Surface(modifier = Modifier.fillMaxSize()) {
        TwoPaneResponsiveLayout(
            windowSizeClass = windowSizeClass,
            displayFeatures = displayFeatures,
            railBar = { RailBarSlot(navControllerScreen)() },
            isDetailOpen = isDetailOpen.value,
            setIsDetailOpen = RailDetailToggle(isDetailOpen),
            list = { ListBlockSlot(navControllerScreen, windowSizeClass, isDetailOpen, viewModel)(it) },
            detail = { DetailBlockSlot(navControllerScreen, windowSizeClass, isDetailOpen, viewModel)(it) },
        )
    }
}

/** The write behind `isDetailOpen = value`, for the toggles that hold the state itself. */
internal fun setIsDetailOpen(isDetailOpen: MutableState<Boolean>, value: Boolean) {
    isDetailOpen.value = value
}

/**
 * List pane: the topic's header (TopicItem), its tabs, and the feeds of the chosen tab. A feed
 * asks for its details and opens the detail pane, which asks for the replies.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopicListBlock(
    navController: NavHostController,
    windowSizeClass: WindowSizeClass,
    onShowDetailView: (Boolean) -> Unit,
    viewModel: MainViewModel,
) {
    val scope = rememberCoroutineScope()
    val topicState by viewModel.topicState.collectAsState()
    // send runs in a coroutine because it suspends; with the unbounded channel it never waits. The
    // pane opens at once, before the details answer arrives, so the detail pane first sees
    // whatever detailsState holds at that moment.
    val onClickFeed: (Data) -> Unit = { feed ->
        scope.launch { viewModel.channel.send(MainEvent.GetDetails(feed.id)) }
        onShowDetailView(true)
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(text = stringResource(R.string.topic_screen)) },
            navigationIcon = {
                IconButton(onClick = PopBackAction(navController)) {
                    Icon(Icons.Default.ArrowBack, "back")
                }
            }
        )
    }) { pv ->
        Box(modifier = Modifier.fillMaxSize().padding(pv)) {
            // Copied into a local so the branches can smart-cast; the delegated topicState cannot
            // be.
            when (val state = topicState) {
                is TopicState.Error -> Text(text = state.e, modifier = Modifier.align(Alignment.Center))
                TopicState.Idle -> {}
                TopicState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                is TopicState.Success -> {
                    val topic = state.topicModel.data
                    // The tab the server marks as selected is shown first.
                    var selected by rememberSaveable(topic.title) {
                        // indexOfFirst gives -1 when no tab's pageName matches, or when the list
                        // is empty, and coerceAtLeast turns that into the first tab. Example:
                        // pageNames [hot, new, best] with selectedTab "new" start at 1, and with
                        // selectedTab "old" they start at 0. Because the state is keyed on the
                        // title, another topic gets its own starting tab.
                        mutableIntStateOf(topic.tabList.indexOfFirst { it.pageName == topic.selectedTab }.coerceAtLeast(0))
                    }
                    Column {
                        TopicItem(
                            Modifier.padding(10.dp),
                            topicUrl = topic.logo,
                            title = topic.title,
                            hotNum = topic.hotNumTxt,
                            feedNum = topic.commentnumTxt,
                        )
                        // Without tabs there is no page name to load, so neither the tab row nor
                        // the feed list is drawn; only the header shows.
                        if (topic.tabList.isNotEmpty()) {
                            ScrollableTabRow(selectedTabIndex = selected) {
                                topic.tabList.forEachIndexed { index, tab ->
                                    Tab(
                                        selected = index == selected,
                                        onClick = { selected = index },
                                        text = { Text(text = tab.title) },
                                    )
                                }
                            }
                            val tab = topic.tabList[selected]
                            // Remembered per title and tab. Each call replaces the view model's
                            // "topicFeed" slot and cancels the previous flow's cache, so calling
                            // it on every recomposition would restart paging. Going back to an
                            // earlier tab therefore loads its feeds from the first page again.
                            val feeds = remember(topic.title, tab.pageName) {
                                viewModel.topicFeedPagingDataFlow(topic.title, tab.pageName)
                            }.collectAsLazyPagingItems()
                            LazyColumn(modifier = Modifier.fillMaxSize()) {
                                // Holds only loaded items, with no null placeholders. The same
                                // list supplies the count, the key and content-type lookups and
                                // the rows, so one index means one feed throughout.
                                val items = feeds.itemSnapshotList.items
                                // Keys are feed ids, which must be unique within the list because
                                // LazyColumn rejects a repeated key. They let a row keep its state
                                // when the rows before it shift.
                                items(
                                    items.size,
                                    key = TopicContentItemKeyLookup({ it.id }, items),
                                    contentType = TopicContentItemTypeLookup(TopicContentNullContentType, items),
                                ) { index ->
                                    // Reading the item through the pager lets it load the next page.
                                    feeds[index]
                                    // The row is drawn from the snapshot list captured above; the
                                    // pager read before it is there only for its effect on
                                    // loading.
                                    TopicContentItem(items, onClickFeed)(this, index)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
