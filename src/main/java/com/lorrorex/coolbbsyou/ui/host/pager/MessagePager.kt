/*
 * Shows a notification screen that depends on the login flag in the view model's global state.
 * When logged in, it sends one GetNotification event to the view model's channel. It then reacts
 * to the notification state: a spinner while loading, a text on error or idle, and on success a
 * paged list whose rows NotificationItem lays out with constraints. When not logged in, it shows
 * only a centered button. BlockItem is a separate row with a bold title and an optional smaller
 * tip below it.
 */
package com.lorrorex.coolbbsyou.ui.host.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import coil.compose.AsyncImage
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.NotificationState
import com.lorrorex.coolbbsyou.net.model.nofitication.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.Utils

@Composable
fun MessagePager(viewModel: MainViewModel) {
    // Collected as Compose state, so this composable recomposes and picks the other branch
    // whenever the login flag changes.
    val state = viewModel.globalState.collectAsState()
    if(state.value.isLogin){
        val notificationState = viewModel.notificationState.collectAsState()

        // Read once per recomposition and passed to every row, so all relative times in one pass
        // are measured against the same instant.
        val currentTime = System.currentTimeMillis()

        // Keyed on a constant, so the event is sent only when the logged-in branch first enters
        // composition, not on every recomposition. Logging out and back in brings the branch back
        // into composition and sends it again.
        LaunchedEffect(true) {
            viewModel.channel.send(MainEvent.GetNotification)
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Remembered, so after a Success state the last list stays in place through later
            // Loading or Error states and keeps being drawn beside the spinner or text.
            var dataList by remember { mutableStateOf<LazyPagingItems<Data>?>(null) }

            when (val v = notificationState.value) {
                is NotificationState.Error -> {
                    Text(text = v.e, modifier = Modifier.align(Alignment.Center))
                }

                NotificationState.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

                is NotificationState.Success -> {
                    // The paging flow can only be collected while the state is Success, so the
                    // result is stored in dataList for the LazyColumn below to read.
                    dataList = v.pager.collectAsLazyPagingItems()
                }

                NotificationState.Idle -> {
                    Text(text = "加载失败！", modifier = Modifier.align(Alignment.Center))
                }
            }

            // Placed after the when block in the same Box, so the header and rows are drawn over
            // any spinner or message text.
            LazyColumn {
                item {
                    Text(text = "消息提醒")
                    HorizontalDivider()
                }
                dataList?.let {
                    // itemCount counts slots for pages not loaded yet. itemKey uses each
                    // notification id, so rows keep their identity as pages arrive.
                    items(count = it.itemCount, key = it.itemKey { d -> d.id }) { index ->
                        val notification = it[index]
                        // Slots whose data has not loaded return null and render nothing.
                        if (notification == null) return@items
                        // dateline is multiplied by 1000 to match currentTimeMillis. For example,
                        // 1000 becomes 1000000.
                        NotificationItem(
                            notification.fromUserAvatar,
                            notification.fromusername,
                            notification.note,
                            Utils.timeStampInterval(notification.dateline.toLong() * 1000, currentTime)
                        )
                    }
                }
            }
        }
    }else{
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Button(onClick = { }, modifier = Modifier.align(Alignment.Center)) {
                Text(text = "未登录")
            }
        }
    }
}

@Composable
internal fun BlockItem(modifier: Modifier = Modifier, title: String, tip: String? = null) {
    // The 40 dp height is set after the 10 dp padding, so the title and tip must fit inside 40 dp
    // and are centered vertically within it.
    Box(
        modifier
            .fillMaxWidth()
            .padding(10.dp)
            .height(40.dp)
    ) {
        Column(modifier = Modifier.align(Alignment.CenterStart)) {
            Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            if (tip != null)
                Text(
                    text = tip, fontSize = 14.sp
                )
        }
    }
}


@Composable
private fun NotificationItem(userAvatar: String, username: String, note: String, time: String) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        // The avatar is pinned top-start and the time top-end. The name starts 10 dp right of the
        // avatar, and the note sits under the name.
        val (avatar, name, noteRef, timeRef) = createRefs()
        AsyncImage(model = userAvatar,
            contentDescription = null,
            modifier = Modifier
                .size(45.dp)
                .clip(CircleShape)
                .constrainAs(avatar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        )
        Text(text = username, modifier = Modifier.constrainAs(name) {
            top.linkTo(avatar.top)
            start.linkTo(avatar.end, margin = 10.dp)
        })
        Text(
            text = Utils.richToString(note), modifier = Modifier.constrainAs(noteRef) {
                start.linkTo(name.start)
                end.linkTo(parent.end)
                top.linkTo(name.bottom)
                // Stretches the note between the name's start and the parent's end, so long notes
                // wrap within that span instead of using their full natural width.
                width = Dimension.fillToConstraints
            },
            fontSize = 13.sp,
            lineHeight = 17.sp
        )
        Text(text = time, modifier = Modifier.constrainAs(timeRef) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }, fontSize = 11.sp)
    }
}
