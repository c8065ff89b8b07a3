/*
 * Renders the detail screen of one thread: a top bar with the author, like and follow controls,
 * the post body with its pictures, a paged reply list and a bottom sheet of reply details.
 * DetailPager reads two optional paging flows and the follow and like states from MainViewModel.
 * It hands the paged items, together with a shared isOpen flag that drives the bottom sheet, to
 * reply builders defined elsewhere. ContentBlock draws the post, ReplyItem lays out one reply with
 * ConstraintLayout, TopBar holds the author controls and BottomSheetContent fills the sheet.
 * Follow and like taps go up through callbacks into coroutines that call the view model, and the
 * screen then reads the answer back from its state flows.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.net.model.reply.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.Utils
import kotlinx.coroutines.launch

/**
 * Builds the whole detail screen for detailsModel. The layout depends on two things: the width
 * class sets a small horizontal shift, and the raw screen width in dp decides whether the post and
 * replies sit side by side. Reply areas appear only once the view model has created the matching
 * paging flow.
 */
@Composable
fun DetailPager(
    modifier: Modifier = Modifier,
    navControllerScreen: NavHostController,
    detailsModel: DetailModel,
    windowSizeClass: WindowSizeClass,
    setIsDetailOpen: (Boolean) -> Unit,
    viewModel: MainViewModel
) {

    // rememberUpdatedState keeps widthSizeClass on the latest width class across recompositions.
    val widthSizeClass by rememberUpdatedState(windowSizeClass.widthSizeClass)
    // Compact windows sit flush at x = 0; medium and expanded windows are shifted right by 1 dp.
    val offsetX = if (widthSizeClass == WindowWidthSizeClass.Compact) {
        0.dp
    } else {
        1.dp
    }
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    // Both paging flows are nullable, so each list stays null until the view model has set its
    // flow; every use below branches on that null.
    val replyList = viewModel.replyPagingDataFlow?.collectAsLazyPagingItems()
    val replyDetailList = viewModel.replyDetailPagingDataFlow?.collectAsLazyPagingItems()

    // These state flows are collected on every composition, but their values reach the UI only
    // once followSent or likeSent is true.
    val followState by viewModel.followState.collectAsState()
    val likeState by viewModel.likeState.collectAsState()
    // The thread's own follow and like flags (0 or 1) hold until a follow or like is sent from
    // this detail; from then on the server's answer in followState / likeState decides, so an
    // unfollow or unlike shows too.
    var followSent by remember(detailsModel) { mutableStateOf(false) }
    var likeSent by remember(detailsModel) { mutableStateOf(false) }
    // For example, before any tap a thread flag of 1 gives true; after a follow request returns, a
    // followState.data of 0 gives false whatever the thread flag was.
    val followStatus =
        (if (followSent) followState.data else detailsModel.data.userAction.follow) == 1
    // isOpen is remembered without a key, so unlike followSent it survives a change of
    // detailsModel. It is handed to the reply builders, is the only switch for the bottom sheet,
    // and is cleared by the sheet's onDismiss.
    val isOpen = remember {
        mutableStateOf(false)
    }

    // The tapped index is stored in the view model before navigating, so the image route, which
    // carries only the thread tid, can read the starting picture from there.
    val onClickPic: (Int) -> Unit = { index ->
        viewModel.setPicIndex(index)
        navControllerScreen.navigate("image?tid=${detailsModel.data.tid}")
    }
    Box(
        modifier = Modifier
            .offset(x = offsetX),
        contentAlignment = Alignment.TopStart
    ) {
        Scaffold(topBar = {
            TopBar(
                userAvatar = detailsModel.data.userAvatar,
                username = detailsModel.data.username,
                deviceTitle = detailsModel.data.deviceTitle,
                followStatus = followStatus,
                likeStatus = if (likeSent) likeState.isLike else detailsModel.data.userAction.like == 1,
                setIsDetailOpen = setIsDetailOpen,
                onFollow = {
                    scope.launch {
                        // followStatus here is the value from the tap's composition, so the view
                        // model receives the state from before the tap. followSent is set only
                        // after the suspend call returns; if the call throws, the coroutine ends
                        // and the thread's own flag keeps showing.
                        viewModel.followAuthor(detailsModel.data.uid, followStatus)
                        followSent = true
                    }
                },
                onClickUser = DetailLaunchAction(scope, viewModel, detailsModel, navControllerScreen),
                onLike = {
                    scope.launch {
                        // it is the like flag from before the tap, as passed by TopBar's like
                        // button.
                        viewModel.likeThread(
                            detailsModel.data.tid,
                            detailsModel.data.uid,
                            it
                        )
                        // Same ordering as follow: the display switches to likeState.isLike only
                        // after likeThread returns.
                        likeSent = true
                    }
                }
            )
        }, content = { contentPadding ->
            Column(
                modifier = modifier.padding(top = contentPadding.calculateTopPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Above 1125 dp of screen width, and only when reply paging exists, the post and
                // its replies sit side by side. Otherwise the single narrow list renders both,
                // which is why detailsModel is passed to it; with no reply paging yet, the post
                // alone is drawn.
                if (configuration.screenWidthDp > 1125 && replyList != null) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Weights of 1.4 to 1 give the post about 58 percent of the row and the
                        // replies about 42 percent, e.g. 700 dp and 500 dp of a 1200 dp row. The
                        // post column scrolls on its own, separately from the reply list.
                        ContentBlock(
                            modifier = Modifier
                                .weight(1.4f)
                                .verticalScroll(rememberScrollState()),
                            detailsModel = detailsModel,
                            onClickPic = onClickPic
                        )
                        // fillMaxHeight gives the pane the full row height, so the loading spinner
                        // centers vertically in the pane rather than at its top.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f), contentAlignment = Alignment.TopStart
                        ) {
                            replyList.apply {
                                // The spinner shows only while the source refresh is loading; the
                                // LazyColumn is declared after it in the same Box, so the list
                                // draws on top of it.
                                if (loadState.source.refresh is LoadState.Loading) {
                                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                                }
                            }
                            LazyColumn(
                                modifier = Modifier.fillMaxWidth(),
                                contentPadding = PaddingValues(bottom = 15.dp)
                            ) {
                                // ReplyListBuilder returns a builder that is run right away with
                                // this LazyListScope as its argument, adding the reply items. It
                                // gets no detailsModel because the post already sits in the left
                                // pane.
                                ReplyListBuilder(
                                    replyList,
                                    scope,
                                    viewModel,
                                    navControllerScreen,
                                    isOpen
                                )(this)
                            }
                        }
                    }
                } else {
                    // The let block returns the LazyColumn's Unit, which is never null, so the
                    // elvis fallback runs only when replyList itself is null.
                    replyList?.let { list ->
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(bottom = 15.dp)
                        ) {
                            // Unlike the wide layout, this builder also receives detailsModel,
                            // since the post has to appear inside the same list as the replies.
                            DetailPagerLazyColumnContent(
                                list,
                                detailsModel,
                                viewModel,
                                navControllerScreen,
                                scope,
                                isOpen
                            )(this)
                        }
                    } ?: ContentBlock(Modifier.verticalScroll(rememberScrollState()), detailsModel, onClickPic)

                }
            }
        })
        // Declared after the Scaffold inside the same Box, so the sheet draws above the detail
        // content.
        BottomSheetDialog(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxSize(),
            show = isOpen.value,
            onDismiss = {
                isOpen.value = false
            },
        ) {
            // With no reply detail flow yet, the sheet still opens when isOpen is true but has no
            // content.
            replyDetailList?.let {
                BottomSheetContent(it)
            }
        }
    }
}


/**
 * Draws the post body: the HTML message, a picture grid when pictures exist, a line with the
 * post's age, IP location and reply count, and a full-screen picture dialog used when onClickPic
 * is null. Both calls in DetailPager pass onClickPic, so there taps route to the image screen; the
 * local dialog serves callers that omit it.
 */
@Composable
internal fun ContentBlock(
    modifier: Modifier = Modifier,
    detailsModel: DetailModel,
    onClickPic: ((Int) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both dialog states are remembered inside this composable, so they reset when
        // ContentBlock leaves composition.
        val showImages = remember {
            mutableStateOf(false)
        }
        var initialPage by remember {
            mutableIntStateOf(0)
        }
        HtmlText(
            html = detailsModel.data.message,
            modifier = Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp),
            fontSize = 15.sp,
        ) {}
        // An empty picArr skips the grid entirely, so the meta line follows the message directly.
        if (detailsModel.data.picArr.isNotEmpty()) {
            NineImageGrid(
                modifier = Modifier
                    .padding(start = 13.dp, top = 10.dp, end = 8.dp)
                    .width(500.dp),
                picArr = detailsModel.data.picArr,
                values = PaddingValues(2.dp),
                shape = RoundedCornerShape(10.dp)
            ) {
                // A tap goes to onClickPic when one is given; otherwise it toggles the in-place
                // dialog, with initialPage set first so the dialog opens on the tapped picture.
                if (onClickPic != null) onClickPic(it) else {
                    initialPage = it
                    showImages.value = !showImages.value
                }
            }
        }

        // createTime is in seconds and converted to milliseconds here, e.g. 1700000000 →
        // 1700000000000. The reply dates below are converted the same way.
        val currentTime = System.currentTimeMillis()
        // Utils.timeStampInterval receives the creation time and the current time, both in
        // milliseconds. The IP location and reply count follow after fixed Chinese labels.
        Text(
            text = "${
                Utils.timeStampInterval(detailsModel.data.createTime.toLong() * 1000, currentTime)
            } 发布于${detailsModel.data.ipLocation} 共${detailsModel.data.replynum}回复",
            modifier = Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 15.dp),
            fontSize = 12.sp,
        )
        // showImages is flipped by each picture tap when no onClickPic is given, and cleared on
        // dismiss.
        if (showImages.value) {
            DialogImage(detailsModel.data.picArr, initialPage, onDismiss = { showImages.value = false })
        }
    }
}

/**
 * Lays out one reply with ConstraintLayout. The avatar sits at the top start, with the name and
 * HTML message to its right, then an optional picture row, a date line sharing a band with the
 * like and reply icons, and an optional card of nested replies. User, reply and picture taps are
 * passed up as callbacks; onClickUser receives the reply author's uid.
 */
@Composable
internal fun ReplyItem(
    modifier: Modifier = Modifier,
    data: Data,
    itemPadding: PaddingValues = PaddingValues(
        start = 15.dp,
        top = 5.dp,
        end = 15.dp,
        bottom = 0.dp
    ),
    onClickUser: (Int) -> Unit = {},
    onClickReply: (Int) -> Unit = {},
    onClickPic: (Int) -> Unit = {},
) {
    // itemPadding is applied to the caller's modifier before layout, so every constraint below
    // measures from inside that padding.
    ConstraintLayout(modifier = modifier.padding(itemPadding)) {
        val currentTime = System.currentTimeMillis()
        val context = LocalContext.current
        val (userAvatar, userName, message, pics, _, replyButton, likeButton, dateLine, replyRows) = createRefs()
        // The verify icon name picks the name color: the three listed names map to fixed colors,
        // and any other value falls back to the theme's primary color.
        val color = when (data.userInfo.verifyIcon) {
            "v_blue" -> Color.Blue
            "v_green" -> Color.Green
            "v_yellow" -> Color.Yellow
            else -> MaterialTheme.colorScheme.primary
        }
        // The avatar is clipped to a 10 dp rounded square before the click modifier is added, and
        // constrainAs comes last in the chain.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(data.userAvatar)
                .crossfade(true)
                .build(),
            contentDescription = "avatar",
            modifier = Modifier
                .size(40.dp)
                .let { sModifier ->
                    Utils.clickableNoRipple(
                        modifier = sModifier.clip(RoundedCornerShape(10.dp)),
                        onClick = { onClickUser(data.userInfo.uid) })
                }

                .constrainAs(userAvatar) {
                    top.linkTo(parent.top, margin = 5.dp)
                    start.linkTo(parent.start)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
        )
        Text(
            text = data.username,
            modifier = Modifier.constrainAs(userName) {
                top.linkTo(parent.top, margin = 0.dp)
                // The name gets a fixed 100 dp width, so a long name wraps within that width
                // instead of widening the row.
                width = Dimension.value(100.dp)
                height = Dimension.wrapContent
                start.linkTo(userAvatar.end, margin = 5.dp)
            },
            color = color,
            fontSize = 14.sp
        )
        HtmlText(
            html = data.message,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(message) {
                    top.linkTo(userName.bottom)
                    start.linkTo(userAvatar.end, margin = 5.dp)
                }, fontSize = 13.sp, lineHeight = 20.sp
        ) { url ->
            if (url.contains("http:")) {
                val newUrl = url.replace("http", "https")
                Utils.openImage(context, "$newUrl?mobile=2")
            } else {
                Utils.openImage(context, "$url?mobile=2")
            }
        }

        // Without pictures, the pics ref is never constrained, which is why the anchors further
        // down switch to message.bottom.
        if (data.picArr.isNotEmpty()) {
            // The 150 dp strip starts at the avatar's start edge rather than past it, so pictures
            // are not indented like the text.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .constrainAs(pics) {
                        start.linkTo(userAvatar.start)
                        top.linkTo(message.bottom)
                    }
            ) {
                // ReplyPicsContent returns a builder that is run immediately with this
                // LazyListScope, filling the row with the reply's pictures wired to onClickPic.
                ReplyPicsContent(data,onClickPic,context)(this)
            }
        }

        Text(
            text = Utils.timeStampInterval(data.dateline.toLong() * 1000, currentTime),
            modifier = Modifier.constrainAs(dateLine) {
                // The pics ref is constrained only when pictures exist, so the anchor falls back
                // to the message bottom when there are none. The likeButton and replyButton boxes
                // below use the same rule.
                top.linkTo(
                    if (data.picArr.isNotEmpty()) pics.bottom else message.bottom,
                    margin = 5.dp
                )
                start.linkTo(userAvatar.end, margin = 5.dp)
                // Because both top and bottom are linked, the date is centered between its top
                // anchor and the bottom of the replyButton box, which lines it up with the action
                // icons.
                bottom.linkTo(replyButton.bottom)
            },
            fontSize = 12.sp
        )

        Box(
            modifier = Modifier
                .constrainAs(likeButton) {
                    top.linkTo(
                        if (data.picArr.isNotEmpty()) pics.bottom else message.bottom,
                        margin = 5.dp
                    )
                    // The thumb-up box chains to the left of the replyButton box, which is pinned to
                    // the parent end.
                    end.linkTo(replyButton.start, margin = 5.dp)
                }
                .clip(RoundedCornerShape(5.dp))
                .clickable {

                }, contentAlignment = Alignment.TopStart
        ) {
            Icon(
                Icons.Default.ThumbUp,
                "", modifier = Modifier
                    .padding(5.dp)
                    .size(15.dp),
                tint = MaterialTheme.colorScheme.primaryContainer
            )
        }
        Box(
            modifier = Modifier
                .constrainAs(replyButton) {
                    top.linkTo(
                        if (data.picArr.isNotEmpty()) pics.bottom else message.bottom,
                        margin = 5.dp
                    )
                    end.linkTo(parent.end)
                }
                .clip(RoundedCornerShape(5.dp))
                .clickable {

                }, contentAlignment = Alignment.TopStart) {
            Icon(
                Icons.Default.MailOutline,
                "", modifier = Modifier
                    .padding(5.dp)
                    .size(15.dp),
                tint = MaterialTheme.colorScheme.primaryContainer
            )
        }
        // Nested replies are drawn only when replyRows is non-empty; the card hangs below the date
        // line and is indented past the avatar like the message.
        if (data.replyRows.isNotEmpty()) {

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(replyRows) {
                        top.linkTo(dateLine.bottom)
                        start.linkTo(userAvatar.end, margin = 5.dp)
                    }, shape = RoundedCornerShape(10.dp)
            ) {
                // Content is called with the ReplyItemColumnContent value as its receiver, which
                // gets the same onClickUser and onClickReply callbacks as this reply.
                with(ReplyItemColumnContent(data, onClickUser, onClickReply)) { Content() }
            }
        }
    }
}

/**
 * Builds the author bar for the thread: a round avatar that opens the user, a single-line name and
 * device title, a back button on non-tablet configurations, a like toggle and a follow button. It
 * keeps no state of its own; both statuses come from DetailPager, so the icon and the label change
 * only when the caller passes new values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    userAvatar: String,
    username: String,
    deviceTitle: String,
    followStatus: Boolean,
    likeStatus: Boolean,
    setIsDetailOpen: (Boolean) -> Unit,
    onFollow: () -> Unit,
    onClickUser: () -> Unit,
    onLike: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The icon shows likeStatus, which changes with the server's answer. The like button passes
    // the value from before the tap to onLike.
    val currentLikeStatus = likeStatus
    TopAppBar(title = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Padding comes before size and clip, so the 35 dp circle keeps a 5 dp gap before the
            // name column.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(userAvatar)
                    .crossfade(true)
                    .build(),
                contentDescription = "userAvatar",
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(35.dp)
                    .clip(RoundedCornerShape(50))
                    .let { sModifier ->
                        Utils.clickableNoRipple(
                            modifier = sModifier,
                            onClick = { onClickUser() })
                    },
            )
            // Both lines are cut with an ellipsis instead of wrapping, which keeps the title at
            // exactly two lines.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = username, fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                Text(
                    text = deviceTitle,
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
    }, navigationIcon = {
        if (!Utils.isTablet(configuration)) {
            // The back button shows only when Utils.isTablet is false for the current
            // configuration. It closes the detail through setIsDetailOpen(false).
            IconButton(onClick = SetDetailClosed(setIsDetailOpen)) {
                Icon(Icons.Default.ArrowBack, "")
            }
        }
    }, actions = {
        IconButton(onClick = {
            onLike(currentLikeStatus)
        }) {
            Icon(
                if (currentLikeStatus) {
                    Icons.Default.Favorite
                } else {
                    Icons.Default.FavoriteBorder
                }, if (currentLikeStatus) "liked" else "like"
            )
        }
        TextButton(
            onClick = onFollow,
            modifier = Modifier.padding(end = 12.dp),
            contentPadding = PaddingValues(2.dp)
        ) {
            // The label reads followed or not followed. The button only calls onFollow and leaves
            // the state change to DetailPager.
            Text(text = if (followStatus) "已关注" else "未关注")
        }
    })


}
/**
 * Fills the bottom sheet with paged reply details, inside a card that is 450 dp wide and 70
 * percent of the available height, with only the top corners rounded.
 */
@Composable
private fun BottomSheetContent(items: LazyPagingItems<Data>) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxHeight(0.7f)
            .width(450.dp),
        shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            items.apply {
                // Same spinner pattern as the wide reply pane: it shows during the source refresh,
                // and the list is drawn on top of it.
                if (loadState.source.refresh is LoadState.Loading) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
            LazyColumn(modifier = Modifier.padding(15.dp)) {
                // bottomSheetItems adds the paged items to this LazyListScope. The context is read
                // above in composable scope and passed in, because the LazyColumn content lambda
                // is not composable and cannot read LocalContext itself.
                bottomSheetItems(items, context)
            }
        }
    }
}
