/*
 * Fills a lazy list with one reply row per item of the paged reply data and wires each row's
 * clicks to the main view model. A user tap sends a space request and then opens the space screen.
 * A reply tap requests that reply's detail and sets the caller-owned visible flag to true. A
 * picture tap gives the view model the tapped reply's own picture list, not the post's.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.net.model.reply.Data
import com.lorrorex.coolbbsyou.ui.host.screen.manager.ScreenManager
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReplyListBuilder(
    private val replyPagingItems: LazyPagingItems<Data>,
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val navControllerScreen: NavHostController,
    private val visible: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Rows are keyed by reply id, so each row keeps its state when pages load or shift; ids
        // must be unique across all loaded pages, because lazy lists reject repeated keys.
        lazyListScope.items(count = replyPagingItems.itemCount, key = replyPagingItems.itemKey { it.id }) { index ->
            val data = replyPagingItems[index]
            // Reading an index also prompts paging to load around it; the item can still be null
            // as a placeholder, and such slots draw nothing.
            if (data != null) {
                ReplyItem(
                    modifier = Modifier.fillMaxWidth(),
                    data = data,
                    itemPadding = PaddingValues(
                        start = 15.dp, top = 7.dp, end = 15.dp, bottom = 15.dp
                    ),
                    onClickUser = { uid: Int ->
                        scope.launch {
                            viewModel.channel.send(
                                MainEvent.GetSpace(uid)
                            )
                            // Navigation runs after the send, in the same coroutine, so the space
                            // request is queued before the screen opens.
                            navControllerScreen.navigate(
                                ScreenManager.SpaceScreen.route,
                            )
                        }
                    },
                    onClickReply = { id: Int ->
                        scope.launch {
                            // Only the send is launched; the visible flag after this block is set
                            // at once, without waiting for the event to be delivered.
                            viewModel.channel.send(
                                MainEvent.GetReplyDetail(id)
                            )
                        }
                        visible.value = true
                    },
                    onClickPic = { index ->
                        viewModel.showImage(index, data.picArr, navControllerScreen)
                    }
                )
            }
        }
    }
}
