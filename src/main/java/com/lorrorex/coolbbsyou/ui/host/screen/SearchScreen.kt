/*
 * Builds the search screen with Jetpack Compose: a responsive two-pane layout whose list pane
 * holds a search bar with suggestions and the results, and whose detail pane shows one loaded
 * feed. Data comes from MainViewModel's state flows (searchState, suggestState, detailsState),
 * which are collected as Compose state so that each new emission recomposes the matching branch.
 * Requests go back to the view model as MainEvent values sent on viewModel.channel. SearchScreen
 * owns the saveable detail-open flag and passes it to both pane builders, so both panes act on one
 * piece of state. Smaller composables draw single user, topic and feed entries and the navigation
 * rail, loading their images with Coil.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import androidx.window.layout.DisplayFeature
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.DetailsState
import com.lorrorex.coolbbsyou.intent.state.SearchState
import com.lorrorex.coolbbsyou.intent.state.SuggestState
import com.lorrorex.coolbbsyou.net.model.search.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.ui.view.DetailPager
import com.lorrorex.coolbbsyou.ui.view.DialogImage
import com.lorrorex.coolbbsyou.ui.view.TwoPaneResponsiveLayout
import com.lorrorex.coolbbsyou.util.Utils
import kotlinx.coroutines.launch

/**
 * Search screen: a two-pane layout with the search list on one side and the
 * selected feed's details on the other.
 */
@Composable
fun SearchScreen(
    navControllerScreen: NavHostController,
    windowSizeClass: WindowSizeClass,
    displayFeatures: List<DisplayFeature>,
    viewModel: MainViewModel,
) {
    // The flag is held by rememberSaveable, so the open state survives configuration changes such
    // as rotation. The same holder is read here for the layout and passed on to both pane builders
    // below.
    val isDetailOpen = rememberSaveable(init = SearchDetailOpenInit)
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        // Receives the window size class and display features together with both panes. Each pane
        // comes from a factory call that returns a composable lambda, which is invoked at once
        // with the parameter the layout supplies.
        TwoPaneResponsiveLayout(
            windowSizeClass = windowSizeClass,
            displayFeatures = displayFeatures,
            railBar = {
                RailBar(onBack = SearchScreenListBlockPopBack(navControllerScreen))
            },
            isDetailOpen = isDetailOpen.value,
            setIsDetailOpen = DetailOpenSetter(isDetailOpen),
            list = { SearchListBlockContent(navControllerScreen, windowSizeClass, isDetailOpen, viewModel)(it) },
            detail = { SearchDetailBlockContent(navControllerScreen, windowSizeClass, isDetailOpen, viewModel)(it) },
        )
    }
}

/**
 * List pane: search bar with suggestions on top and the search results below.
 * Picking a result opens the detail pane.
 */
@Composable
internal fun SearchListBlock(
    navControllerScreen: NavHostController,
    windowSizeClass: WindowSizeClass,
    setIsDetailOpen: (Boolean) -> Unit,
    viewModel: MainViewModel,
) {
    val scope = rememberCoroutineScope()
    val widthSizeClass by rememberUpdatedState(windowSizeClass.widthSizeClass)

    Surface {
        // This is the scope handed to the top bar and to every result card, so coroutines they
        // launch are cancelled when this block leaves composition.
        val coroutineScope = rememberCoroutineScope()
        val configuration = LocalConfiguration.current
        // searchState is read through a delegate, so each emission recomposes the content branch.
        // suggestState stays a State object and is passed on unread, so only code that reads its
        // value recomposes when suggestions change.
        val searchState by viewModel.searchState.collectAsState()
        val suggestState = viewModel.suggestState.collectAsState()
        // Controls the suggestion popup. Typing a non-empty query sets it; clearing the text or
        // dismissing the popup clears it.
        val activeStatus = remember { mutableStateOf(false) }
        // Scaffold puts the search bar in the top slot and hands the content paddingValues, which
        // every branch applies so results start below the bar.
        Scaffold(
            topBar = {
                ListBlockContent(activeStatus, suggestState, navControllerScreen, coroutineScope, viewModel)
            },
            content = { paddingValues ->
                when (val state = searchState) {
                    is SearchState.Loading -> {
                        // Loading shows a spinner centred in the padded area. Any state other than
                        // Loading or Success falls to the empty else branch and leaves the area
                        // blank under the search bar.
                        Row(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }

                    is SearchState.Success -> {
                        // Results come straight from the entity; feed cards are built with the
                        // nine-grid layout, user and topic results are plain cards.
                        val list = state.searchDataEntity.data
                        // Results are spaced 12dp apart vertically, and each card pads itself 12dp
                        // horizontally, so the gaps match on all sides.
                        LazyColumn(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Each entry picks its card from the type of its first entity. An
                            // entry whose entities list is empty yields null here and is drawn
                            // through the feed branch.
                            items(list) { item ->
                                // A card of users or of topics carries them as its entities;
                                // anything else is drawn as a feed.
                                when (item.entities.firstOrNull()?.entityType) {
                                    "user" -> Card(modifier = Modifier.padding(horizontal = 12.dp)) {
                                        // User and topic entries get the shared coroutine scope,
                                        // the view model and the nav controller, but unlike feeds
                                        // they are not passed the detail-open setter.
                                        ListBlockCardContent(item, coroutineScope, viewModel, navControllerScreen)
                                    }

                                    "topic" -> Card(modifier = Modifier.padding(horizontal = 12.dp)) {
                                        TopicListColumn(item, coroutineScope, viewModel, navControllerScreen)
                                    }

                                    else -> FeedItem(
                                        modifier = Modifier.padding(horizontal = 12.dp),
                                        data = item,
                                        isNineGrid = true,
                                        onClick = OpenFeedDetails(coroutineScope, viewModel, item, setIsDetailOpen),
                                    )
                                }
                            }
                        }
                    }

                    else -> {}
                }
            },
        )
    }
}

/**
 * Detail pane: renders the current details state and, once loaded,
 * requests the replies of the shown feed.
 */
@Composable
internal fun SearchDetailBlock(
    navControllerScreen: NavHostController,
    windowSizeClass: WindowSizeClass,
    setIsDetailOpen: (Boolean) -> Unit,
    viewModel: MainViewModel,
) {
    // Only detailsState drives this pane, so it shows whatever the view model last loaded,
    // independent of which result was tapped last in the list.
    val detailsState by viewModel.detailsState.collectAsState()
    // The background uses fixed colors rather than theme colors: near-black 0xFF0D0D0D in dark
    // theme and near-white 0xFFF5F5F5 otherwise. The Idle watermark below is tuned against these
    // values.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = if (isSystemInDarkTheme())
                    Color(0xFF0D0D0D) else Color(0xFFF5F5F5)
            ),
    ) {
        // Error shows the state's message text centred, and Loading shows a centred spinner. Any
        // unlisted state draws nothing on the plain background.
        when (val model = detailsState) {
            is DetailsState.Error ->
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = model.e,
                )

            is DetailsState.Idle ->
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon and the wordmark get one shared color per theme, just off the
                    // background. In dark theme both are 0xFF161616 on 0xFF0D0D0D; in light theme
                    // both are 0xFFF1F1F1 on 0xFFF5F5F5. The icon tests the theme directly, and
                    // the text tests its negation with the branches swapped, so both resolve to
                    // the same value.
                    Icon(
                        modifier = Modifier
                            .size(100.dp),
                        painter = painterResource(id = R.drawable.coolapk),
                        contentDescription = "icon",
                        tint = if (isSystemInDarkTheme()) {
                            Color(0xFF161616)
                        } else {
                            Color(0xFFF1F1F1)
                        },
                    )
                    Text(
                        text = "Coolbbs",
                        color = if (!isSystemInDarkTheme()) {
                            Color(0xFFF1F1F1)
                        } else {
                            Color(0xFF161616)
                        },
                        fontSize = 55.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold,
                    )
                }

            is DetailsState.Loading ->
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

            is DetailsState.Success -> {
                val detailsModel = model.detailsEntity
                // The effect is keyed on the details entity, so replies are requested once per
                // loaded entity. Recomposing with the same entity does not send again, while a new
                // Success entity cancels any pending send and requests replies for its own id.
                LaunchedEffect(detailsModel) {
                    viewModel.channel.send(
                        MainEvent.GetReply(detailsModel.data.id)
                    )
                }
                // DetailPager receives the same open-state setter that reaches the list pane, plus
                // the window size class for its own layout.
                DetailPager(
                    Modifier.fillMaxWidth(),
                    navControllerScreen,
                    detailsModel,
                    windowSizeClass,
                    setIsDetailOpen,
                    viewModel,
                )
            }

            else -> {}
        }
    }
}

/**
 * Search bar with a back button and a clear button; while [activeStatus] is set,
 * the suggestions are shown in a popup below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopBar(
    activeStatus: Boolean,
    onArrowBack: () -> Unit,
    onSearch: (String) -> Unit,
    suggestState: SuggestState?,
    onQueryChange: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The query lives here in plain remember, not rememberSaveable, so it resets if this
    // composable leaves composition. Callers see it only through onQueryChange and onSearch.
    var query by remember { mutableStateOf("") }
    Column {
        // active is fixed to false, so SearchBar never expands into its own content slot (the
        // empty trailing lambda). Suggestions appear in the Popup below instead, shown and hidden
        // through the caller's activeStatus.
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
            query = query,
            onQueryChange = {
                query = it
                onQueryChange(query)
            },
            onSearch = {
                onSearch(it)
            },
            active = false,
            onActiveChange = TopBarNoopToggle,
            placeholder = {
                Text(text = "Search")
            },
            leadingIcon = {
                IconButton(onClick = onArrowBack) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back",
                    )
                }
            },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // The clear button exists only while the field holds text, and tapping it
                    // resets the local query.
                    IconButton(
                        onClick = {
                            query = ""
                        },
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Close",
                        )
                    }
                }
            },
            shape = RoundedCornerShape(15.dp),
        ) {}
        // AnimatedVisibility animates the popup in and out as activeStatus flips. The Popup sits
        // where this column places it, after the search bar, and reports back presses or outside
        // taps through onDismissRequest.
        AnimatedVisibility(
            visible = activeStatus,
        ) {
            Popup(
                onDismissRequest = onDismissRequest,
            ) {
                // A null state, or any case other than Error and Success, leaves the popup empty.
                // Error shows its message as plain text.
                when (suggestState) {
                    is SuggestState.Error -> {
                        Text(text = suggestState.e)
                    }

                    is SuggestState.Success -> {
                        // Only titles are kept from the suggestion entries. For example, three
                        // entries become three single-line rows, in the order the entity lists
                        // them.
                        val list = suggestState.suggestSearchEntity.data.map { it.title }
                        Column(
                            modifier = Modifier
                                .padding(start = 30.dp, end = 30.dp)
                                .clip(shape = RoundedCornerShape(25.dp))
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            list.forEach { name ->
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // Tapping a suggestion copies its title into the
                                            // field. The search itself still runs through
                                            // SearchBar's onSearch.
                                            query = name
                                        }
                                        .padding(horizontal = 30.dp, vertical = 15.dp),
                                    text = name,
                                    maxLines = 1,
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * User entry: 50dp rounded avatar with the user name below it.
 */
@Composable
internal fun UserItem(
    modifier: Modifier = Modifier,
    avatarUrl: String,
    userName: String,
    onClick: () -> Unit,
) {
    // The column is 50dp wide, the same as the avatar, so long names wrap within the avatar's
    // width.
    val context = LocalContext.current
    Column(
        modifier = Utils.clickableNoRipple(
            modifier
                .width(50.dp),
        ) { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Coil loads the avatar with a crossfade. The light gray background shows until the image
        // arrives, and stays if loading fails.
        AsyncImage(
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.LightGray),
            model = ImageRequest.Builder(context)
                .crossfade(true)
                .data(avatarUrl)
                .build(),
            contentDescription = "user avatar",
        )
        // minLines and maxLines are both 2, so every entry reserves two 15sp lines whether the
        // name is short or long, which keeps neighbouring avatars aligned.
        Text(
            modifier = Modifier
                .padding(top = 2.dp)
                .fillMaxWidth(),
            text = userName,
            textAlign = TextAlign.Center,
            fontSize = 11.sp,
            lineHeight = 15.sp,
            maxLines = 2,
            minLines = 2,
        )
    }
}

/**
 * Topic entry: 50dp logo on the left, title and heat/discussion counts on the right.
 * GIF logos are decoded with ImageDecoder on API 28+ and GifDecoder below.
 */
@Composable
internal fun TopicItem(
    modifier: Modifier = Modifier,
    topicUrl: String,
    title: String,
    hotNum: String,
    feedNum: String,
    onTopic: (String) -> Unit = {},
) {
    val context = LocalContext.current
    // The painter gets its own ImageLoader whose decoder depends on the platform.
    // ImageDecoderDecoder uses android.graphics.ImageDecoder, which exists from API 28; GifDecoder
    // covers older releases. Either way, GIF logos can animate.
    val painter = rememberAsyncImagePainter(
        model = topicUrl,
        imageLoader = ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build(),
    )
    // The row is fixed at 50dp high, so the text column's fillMaxHeight and centred arrangement
    // line the title and counts up against the 50dp logo. A tap reports the title, not the URL.
    Row(
        modifier = Utils.clickableNoRipple(
            modifier
                .height(50.dp),
        ) { onTopic(title) },
    ) {
        Image(
            modifier = Modifier
                .size(50.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(Color.LightGray),
            painter = painter,
            contentDescription = "logo",
        )
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                fontSize = 14.sp,
                maxLines = 1,
                text = title,
            )
            // The counts are inserted as given. For example, hotNum "12" and feedNum "3" produce
            // "12热度 3讨论".
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 13.sp,
                maxLines = 1,
                text = "${hotNum}热度 ${feedNum}讨论",
            )
        }
    }
}

/**
 * Avatar with the user name below it; the GIF-capable painter is only warmed up.
 */
@Composable
private fun UserAvatarItem(
    modifier: Modifier = Modifier,
    avatarUrl: String,
    userName: String,
) {
    val context = LocalContext.current
    rememberAsyncImagePainter(
        model = avatarUrl,
        imageLoader = ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build(),
    )
    // Same avatar-and-name layout as UserItem, but with no click handling and no ripple wrapper.
    Column(
        modifier = modifier
            .width(50.dp),
    ) {
        AsyncImage(
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.LightGray),
            model = ImageRequest.Builder(context)
                .crossfade(true)
                .data(avatarUrl)
                .build(),
            contentDescription = "user avatar",
        )
        Text(
            modifier = Modifier
                .padding(top = 2.dp)
                .fillMaxWidth(),
            text = userName,
            textAlign = TextAlign.Center,
            fontSize = 11.sp,
            lineHeight = 15.sp,
            maxLines = 2,
            minLines = 2,
        )
    }
}

/**
 * Feed card. Tapping a picture opens [DialogImage] at that picture.
 */
@Composable
private fun FeedItem(
    modifier: Modifier = Modifier,
    data: Data,
    isNineGrid: Boolean,
    likeNum: Int = data.likenum.toInt(),
    likeStatus: Boolean = false,
    replyNum: Int = data.replynum.toInt(),
    shareNum: Int = 0,
    onClick: () -> Unit,
    onLike: (Data) -> Unit = FeedItemDataCallback,
    onReply: (Int) -> Unit = FeedItemReplyCallback,
    onShare: (Int) -> Unit = FeedItemShareCallback,
) {
    // status says whether the image dialog is showing, and initialPage says which picture it opens
    // on. Both use plain remember, so an open dialog is dropped when the card leaves composition,
    // for example when it scrolls out of the LazyColumn.
    val context = LocalContext.current
    val status = remember {
        mutableStateOf(false)
    }
    val initialPage = remember {
        mutableStateOf(0)
    }
    Card(
        modifier = Utils.clickableNoRipple(
            modifier
                .fillMaxWidth(),
        ) { onClick() },
        shape = RoundedCornerShape(15.dp),
    ) {
        ConstraintLayout {
            // FeedItemConstraintContent receives the ConstraintLayout scope, both state holders
            // and the counters, and returns a composable lambda that is invoked immediately here.
            // The state holders let the card content choose a page and open the dialog.
            FeedItemConstraintContent(
                this, context, data, isNineGrid, initialPage, status,
                likeNum, likeStatus, replyNum, shareNum, onLike,
            )()
        }
    }
    // The dialog is composed after the Card, not inside it. It receives picArr with null entries
    // removed plus the saved page index, and its dismiss callback clears status so a later tap can
    // open it again.
    if (status.value) {
        DialogImage(data.picArr.filterNotNull(), initialPage.value) {
            status.value = false
        }
    }
}

/**
 * Navigation rail with the "Space" label and a back button in its header.
 */
@Composable
private fun RailBar(
    onBack: () -> Unit,
) {
    // surfaceVariant sets the rail apart from the surface-colored panes. The content slot is
    // empty, so the rail holds only its header.
    NavigationRail(
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        header = {
            val context = LocalContext.current
            Text(
                modifier = Modifier
                    .padding(5.dp)
                    .alpha(0.15F),
                text = "Space",
                fontStyle = FontStyle.Italic,
                color = if (!isSystemInDarkTheme()) {
                    // The label is dark on a light theme and light on a dark theme, drawn at 15
                    // percent opacity so it reads as a faint mark above the back button.
                    Color(0xFF161616)
                } else {
                    Color(0xFFF1F1F1)
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            IconButton(
                modifier = Modifier
                    .padding(
                        top = 10.dp,
                        bottom = 30.dp,
                    )
                    .size(50.dp)
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .clip(RoundedCornerShape(7.dp)),
                onClick = onBack,
            ) {
                // In the modifier chain, the 10dp rounded background is drawn before the 7dp clip,
                // so the clip does not reshape that background.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "Back",
                )
            }
        },
        content = {
        },
    )
}
