/*
 * Renders one topic item per search-result entity inside the caller's column, then a fixed
 * trailing label. Tapping a topic starts a coroutine in the given scope. That coroutine first
 * sends a topic event to the view model's channel and then navigates to the topic screen.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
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
fun ColumnScope.TopicListColumn(
    data: Data,
    scope: CoroutineScope,
    viewModel: MainViewModel,
    navControllerScreen: NavHostController
) {
    data.entities.forEachIndexed { index, entity ->
        TopicItem(
            Modifier.padding(
                start = 10.dp,
                top = if (index == 0) 10.dp else 0.dp,
                end = 10.dp,
                bottom = 10.dp
            ),
            topicUrl = entity.logo,
            title = entity.title,
            hotNum = entity.hotNumTxt,
            feedNum = entity.feednum.toString(),
            onTopic = { topic ->
                scope.launch {
                    // The send call runs inside the launched coroutine, and navigation happens
                    // only after it returns.
                    viewModel.channel.send(MainEvent.GetTopic(topic))
                    navControllerScreen.navigate(ScreenManager.TopicScreen.route)
                }
            }
        )
    }
    Text(
        text = "更多相关话题",
        modifier = Modifier.padding(
            start = 10.dp,
            top = 5.dp,
            end = 10.dp,
            bottom = 10.dp
        )
    )
}
