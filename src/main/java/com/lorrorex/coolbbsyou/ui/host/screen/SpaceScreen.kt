/*
 * A two-pane screen for a user's space. SpaceScreen keeps in saveable state whether the detail
 * pane is open. It hands TwoPaneResponsiveLayout a rail, the list block and a detail slot, all
 * sharing that flag through NestedDetailOpenSetter. ListBlock follows spaceState and shows an
 * error text, a spinner, nothing while idle, or a lazy column of cover, profile row and the user's
 * paged feeds.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.window.layout.DisplayFeature
import coil.compose.AsyncImage
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.space.SpaceState
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.ui.view.TwoPaneResponsiveLayout
import kotlinx.coroutines.launch

/**
 * A user's space, which the sender asked for with GetSpace: cover, avatar, name and counts, then
 * the user's feeds on one side, and the chosen feed's details on the other.
 */
@Composable
fun SpaceScreen(
    navControllerScreen: NavHostController,
    windowSizeClass: WindowSizeClass,
    displayFeatures: List<DisplayFeature>,
    viewModel: MainViewModel,
) {
    // Saved across configuration changes, so a detail pane that is open stays open after rotation.
    val isDetailOpen = rememberSaveable(init = DetailOpenState)
    Surface(modifier = Modifier.fillMaxSize()) {
        // setIsDetailOpen and the list each get their own NestedDetailOpenSetter around the same
        // state, so both write one flag. The detail slot receives the state itself.
        TwoPaneResponsiveLayout(
            windowSizeClass = windowSizeClass,
            displayFeatures = displayFeatures,
            railBar = { RailBarSlot(navControllerScreen)() },
            isDetailOpen = isDetailOpen.value,
            setIsDetailOpen = NestedDetailOpenSetter(isDetailOpen),
            list = { ListBlock(navControllerScreen, NestedDetailOpenSetter(isDetailOpen), viewModel) },
            detail = { DetailBlockSlot(navControllerScreen, windowSizeClass, isDetailOpen, viewModel)(it) },
        )
    }
}

/**
 * The private list pane. It must run inside composition, because it reads LocalContext and
 * recomposes on each new spaceState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ListBlock(
    navControllerScreen: NavHostController,
    setIsDetailOpen: (Boolean) -> Unit,
    viewModel: MainViewModel,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // collectAsState without an initial value needs a StateFlow, so the first frame shows the
    // current state with no empty gap.
    val spaceState by viewModel.spaceState.collectAsState()
    // A feed asks for its details and opens the detail pane, which asks for the replies.
    val onClickFeed: (Int) -> Unit = { id ->
        scope.launch { viewModel.channel.send(MainEvent.GetDetails(id)) }
        setIsDetailOpen(true)
    }
    // The scaffold's padding goes to the Box, so the content starts below the top bar.
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(text = stringResource(R.string.space_screen)) },
            navigationIcon = {
                IconButton(onClick = PopBackAction(navControllerScreen)) {
                    Icon(Icons.Default.ArrowBack, "back")
                }
            }
        )
    }) { pv ->
        Box(modifier = Modifier.fillMaxSize().padding(pv)) {
            // spaceState is a delegated property, which Kotlin cannot smart-cast. Copying it into
            // state lets the branches read e and spaceModel.
            when (val state = spaceState) {
                is SpaceState.Error -> Text(text = state.e, modifier = Modifier.align(Alignment.Center))
                // Idle draws nothing, leaving an empty box under the top bar.
                SpaceState.Idle -> {}
                SpaceState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                is SpaceState.Success -> {
                    val data = state.spaceModel.data
                    // remember keyed on data.uid keeps one paging flow per user. Recompositions
                    // reuse it, and a different uid starts a new one.
                    val feeds = remember(data.uid) { viewModel.userFeedPagingDataFlow(data.uid) }.collectAsLazyPagingItems()
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // The cover and the profile row are the first two list items, ahead of the
                        // feeds.
                        item { SpaceCoverImage(context, data).invoke(this) }
                        item {
                            Row(
                                modifier = Modifier.padding(10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The avatar is clipped to a 60 dp circle.
                                AsyncImage(
                                    model = data.userAvatar,
                                    contentDescription = "avatar",
                                    modifier = Modifier.size(60.dp).clip(CircleShape),
                                )
                                Column(modifier = Modifier.padding(start = 10.dp)) {
                                    Text(text = data.username, fontWeight = FontWeight.Bold)
                                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                                        // Each count is its label, a space, then the raw number;
                                        // for example, 12 fans shows the fans label followed by "
                                        // 12".
                                        Text(text = "${stringResource(R.string.fans)} ${data.fans}")
                                        Text(text = "${stringResource(R.string.follow)} ${data.follow}")
                                        Text(text = "${stringResource(R.string.feed)} ${data.feed}")
                                    }
                                }
                            }
                        }
                        // items holds only the loaded entries, without placeholders, so the row
                        // count grows as pages load. For example, 20 loaded items give 20 rows
                        // until the next page arrives.
                        val items = feeds.itemSnapshotList.items
                        // Keys are the items' ids, so rows keep their state when pages are
                        // appended. LazyColumn rejects duplicate keys, so ids must be unique
                        // across all loaded pages.
                        items(
                            items.size,
                            key = SpaceContentItemKeyLookup({ it.id }, items),
                            contentType = SpaceContentItemTypeLookup(SpaceContentNullContentType, items),
                        ) { index ->
                            // Reading the item through the pager lets it load the next page.
                            feeds[index]
                            // The row is drawn from the same snapshot list the keys came from, so
                            // key and content agree at each index.
                            SpaceContentItemContent(items, onClickFeed)(this, index)
                        }
                    }
                }
            }
        }
    }
}
