/*
 * Builds the news screen: a list of today's feed posts and a detail pane for one post, arranged by
 * TwoPaneResponsiveLayout. Requests go to the view model as MainEvent values through
 * viewModel.channel, and results come back as the todayState and detailsState StateFlows, which
 * the list and detail blocks collect. The saveable isDetailOpen flag is shared by both panes and
 * decides which one shows when only one fits. NewsListBlock keeps its last successful items
 * locally so that a reload does not blank the list, and NewsDetailBlock asks for replies once a
 * post's details arrive.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.window.layout.DisplayFeature
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.DetailsState
import com.lorrorex.coolbbsyou.intent.state.TodayState
import com.lorrorex.coolbbsyou.net.model.today.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.ui.view.DetailPager
import com.lorrorex.coolbbsyou.ui.view.HtmlText
import com.lorrorex.coolbbsyou.ui.view.TwoPaneResponsiveLayout
import com.lorrorex.coolbbsyou.util.Utils
import com.lorrorex.coolbbsyou.util.Utils.Companion.clickableNoRipple
import kotlinx.coroutines.launch

@Composable
fun NewsScreen(
    navControllerScreen: NavHostController,
    windowSizeClass: WindowSizeClass,
    displayFeatures: List<DisplayFeature>,
    viewModel: MainViewModel,
) {
    // rememberSaveable keeps the flag across configuration changes such as rotation, so an open
    // detail pane stays open after the activity is recreated.
    val isDetailOpen = rememberSaveable { mutableStateOf(false) }
    // Today's items are asked for once on entry; a pull on the list asks again.
    LaunchedEffect(Unit) {
        // With Unit as the key, recomposition never resends the event; only leaving and
        // re-entering composition does.
        viewModel.channel.send(MainEvent.GetToday)
    }
    Surface(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.surface)) {
        // On wide windows list and detail can show side by side; isDetailOpen decides which pane
        // is visible when only one fits.
        TwoPaneResponsiveLayout(
            windowSizeClass = windowSizeClass,
            displayFeatures = displayFeatures,
            railBar = { NewsRailBarContent(navControllerScreen)() },
            isDetailOpen = isDetailOpen.value,
            setIsDetailOpen = IsDetailOpenSetter(isDetailOpen),
            list = { NewsListBlockContent(navControllerScreen, windowSizeClass, isDetailOpen, viewModel)(it) }
        ) {
            // The trailing lambda is the detail pane, and it receives the same isDetailOpen state
            // as the list pane.
            NewsDetailBlockContent(navControllerScreen, windowSizeClass, isDetailOpen, viewModel)(it)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun NewsListBlock(
    navController: NavHostController,
    windowSizeClass: WindowSizeClass,
    setIsDetailOpen: (Boolean) -> Unit,
    viewModel: MainViewModel,
) {
    // This scope is bound to NewsListBlock's composition, so a pending refresh coroutine is
    // cancelled when the block leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    val windowSize = rememberUpdatedState(newValue = windowSizeClass.widthSizeClass)
    val configuration = LocalConfiguration.current
    // Delegating with by makes the block recompose on every new TodayState value.
    val todayState by viewModel.todayState.collectAsState()
    // A plain remember, not saveable, so the refreshing flag starts false again after recreation.
    val refreshing = remember {
        mutableStateOf(false)
    }
    val refreshState =
        rememberPullRefreshState(refreshing = refreshing.value,
            onRefresh = {
                // Raises the indicator and asks for today's items again; the indicator is lowered
                // when todayState next composes as Error, Idle or Success.
                coroutineScope.launch(block = ListBlockRefreshAction(refreshing, viewModel))
            })
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(text = "Coolbbs") },
            navigationIcon = { ListBlockBackButton(navController)() }
        )
    }) { pv ->
        Box(modifier = Modifier.fillMaxSize().padding(pv)) {
            // Being remembered, listItems keeps the last Success data while a later Loading state
            // is shown. For example, after 20 items have loaded, a pull emits Loading, the list
            // still holds 20 items, and so the spinner below is skipped.
            val listItems = remember { mutableStateOf(emptyList<Data>()) }
            when (todayState) {
                is TodayState.Error -> {
                    // Clearing the flag here hides the pull indicator. The error text is drawn
                    // over whatever items the list below still holds.
                    refreshing.value = false
                    Text(text = (todayState as TodayState.Error).e, modifier = Modifier.align(Alignment.Center))
                }
                TodayState.Idle -> {
                    refreshing.value = false
                    Text(text = "idle", modifier = Modifier.align(Alignment.Center))
                }
                TodayState.Loading -> {
                    // Only show the spinner when there is nothing to display yet
                    if (listItems.value.isEmpty()) {
                        CircularProgressIndicator(modifier = (Modifier.align(Alignment.Center)))
                    }
                }
                is TodayState.Success -> {
                    refreshing.value = false
                    // The response replaces the whole list; nothing is appended or merged.
                    listItems.value = (todayState as TodayState.Success).todayCoolEntity.data
                }
            }
            // pullRefresh sits on the column, so the pull gesture is read from the list, and
            // fillMaxHeight stretches the column over the whole box.
            LazyColumn(
                contentPadding = PaddingValues(top = 10.dp, bottom = 10.dp),
                modifier = Modifier
                    .pullRefresh(refreshState)
                    .fillMaxHeight(),
            ) {
                // ListBlockItems returns the item content, which is applied to this LazyListScope;
                // it gets setIsDetailOpen so a tap can open the detail pane.
                ListBlockItems(listItems, coroutineScope, viewModel, setIsDetailOpen)(this)
            }
            // Declared after the list, so the Box draws the indicator on top of it.
            PullRefreshIndicator(
                refreshing = refreshing.value,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = MaterialTheme.colorScheme.surfaceTint
            )
        }
    }
}

@Composable
internal fun FeedItem(
    modifier: Modifier = Modifier,
    data: Data,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The clock is read on each recomposition of the card, and the relative time below is measured
    // against it.
    val timeMillis = System.currentTimeMillis()
    Card(
        modifier = modifier.clickableNoRipple {
            onClick()
        }.fillMaxWidth(),
        shape = RoundedCornerShape(15.dp)
    ) {
        HtmlText(
            data.message,
            Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
            fontSize = 15.sp,
            lineHeight = 21.sp,
            linkClick = {
            }
        )
        // Posts without pictures get no row at all, so they carry no empty padded gap.
        if (data.picArr.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
                content = FeedItemPictures(data, context)
            )
        }
        // createTime is scaled by 1000 to milliseconds so that it matches currentTimeMillis. For
        // example, 1,000 seconds becomes 1,000,000 ms before the interval is computed.
        Text(
            text = "${data.username} ${data.replynum}评论 ${
                Utils.timeStampInterval(
                    data.createTime.toLong() * 1000,
                    timeMillis
                )
            }",
            modifier = Modifier.padding(10.dp),
            fontSize = 13.sp
        )
    }
}

@Composable
internal fun NewsDetailBlock(
    navController: NavHostController,
    windowSizeClass: WindowSizeClass,
    setIsDetailOpen: (Boolean) -> Unit,
    viewModel: MainViewModel
) {
    val state by viewModel.detailsState.collectAsState()
    Box(
        modifier = Modifier.fillMaxSize().background(Color(if(isSystemInDarkTheme()) 0xFF0D0D0D else 0xFFF5F5F5)),
    ) {
        when (state) {
            is DetailsState.Error -> {
                Text(text = (state as DetailsState.Error).e, modifier = Modifier.align(Alignment.Center))
            }
            is DetailsState.Idle -> {
                // Idle means no post is loaded yet, so a large logo and title fill the pane as a
                // placeholder.
                Row(modifier = Modifier.align(Alignment.Center).padding(10.dp),horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                    Icon(painter = painterResource(id = R.drawable.coolapk),
                        contentDescription = "icon",
                        modifier = Modifier.size(100.dp),
                        tint = Color(if(isSystemInDarkTheme()) 0xFF161616 else 0xFFF1F1F1))
                    // The condition is written inverted but gives the same colors as the icon
                    // tint: 0xFF161616 in dark and 0xFFF1F1F1 in light. Both sit just off the pane
                    // background, so the title reads as a faint watermark.
                    Text(text = "Coolbbs", color = Color(if(!isSystemInDarkTheme()) 0xFFF1F1F1 else 0xFF161616),
                        fontSize = 55.sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold)
                }
            }
            is DetailsState.Loading -> {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            is DetailsState.Success -> {
                val detailsEntity = (state as DetailsState.Success).detailsEntity
                // Keyed on detailsEntity, so replies are requested once for each loaded entity.
                // Recomposing with the same entity does not send GetReply again.
                LaunchedEffect(detailsEntity) {
                    viewModel.channel.send(MainEvent.GetReply(detailsEntity.data.id))
                }
                // DetailPager gets setIsDetailOpen so it can close the pane from inside, and it
                // gets the view model to send its own events.
                DetailPager(
                    Modifier.fillMaxWidth(),
                    navController,
                    detailsEntity, windowSizeClass, setIsDetailOpen, viewModel
                )
            }
        }
    }
}

@Composable
internal fun NewsRailBar(onBack: () -> Unit) {
    // Everything is placed in the header slot, and the rail's main content is left empty.
    NavigationRail(
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        header = {
            val context = LocalContext.current
            Text(text = "Space", modifier = Modifier
                .padding(5.dp)
                .alpha(0.15f), color = Color(if(!isSystemInDarkTheme()) 0xFF161616 else 0xFFF1F1F1), fontSize = 16.sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold)
            IconButton(onClick = onBack, modifier = Modifier.padding(top = 10.dp, bottom = 30.dp).size(50.dp).background(
                MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp)
            ).clip(RoundedCornerShape(7.dp))) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
    ) {
    }
}
