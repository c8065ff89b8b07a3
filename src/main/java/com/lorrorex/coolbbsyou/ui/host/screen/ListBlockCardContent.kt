/*
 * Shows the users from a search result as a horizontally scrolling row of avatar items, with a
 * caption under it in the enclosing column. Tapping a user passes their id to the view model and
 * opens the space screen.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.net.model.search.Data
import com.lorrorex.coolbbsyou.ui.host.screen.manager.ScreenManager
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.ListBlockCardContent(
    data: Data,
    scope: CoroutineScope,
    viewModel: MainViewModel,
    navControllerScreen: NavHostController
) {
    LazyRow {
        data.entities.forEachIndexed { index, entity ->
            item {
                // Only the first item gets a 10dp start inset, and every item has 10dp at its end.
                // This keeps the gap between neighbours and the row's outer edges at 10dp.
                UserItem(
                    modifier = Modifier
                        .padding(
                            start = if (index == 0) 10.dp else 0.dp,
                            top = 10.dp,
                            end = 10.dp,
                            bottom = 10.dp
                        ),
                    avatarUrl = entity.userAvatar,
                    userName = entity.username
                ) {
                    // The event is sent before navigating, in the same coroutine, so the space
                    // screen opens only after the channel accepts the request. The send suspends
                    // while the channel cannot take it.
                    scope.launch {
                        viewModel.channel.send(
                            MainEvent.GetSpace(entity.uid.toInt())
                        )
                        navControllerScreen.navigate(
                            ScreenManager.SpaceScreen.route
                        )
                    }
                }
            }
        }
    }
    Text(
        text = "更多相关用户",
        modifier = Modifier.padding(
            start = 10.dp,
            top = 5.dp,
            end = 10.dp,
            bottom = 10.dp
        )
    )
}
