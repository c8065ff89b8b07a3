/*
 * Builds one feed card. toFeedData reduces a list item to FeedData: null and empty picture links
 * are dropped, and the reply rows become one text. Rows (a, "hi") and (b, "<b>ok</b>") give "a:
 * hi" and "b: ok" on two lines, and no rows give null. FeedView draws the card through
 * FeedViewConstraintContent inside a ConstraintLayout and keeps only the picture-dialog state
 * itself: a picture tap sets the start page and opens DialogImage, and dismissing the dialog
 * closes it.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lorrorex.coolbbsyou.net.model.index.Data
import com.lorrorex.coolbbsyou.util.Utils
import com.lorrorex.coolbbsyou.util.Utils.Companion.clickableNoRipple

/**
 * What one feed card shows. feedInfo, feedDevice and feedMessage are the server's HTML; hotReply
 * is plain text.
 */
data class FeedData(
    val feedId: Int,
    val userAvatar: String,
    val userName: String,
    val feedInfo: String,
    val feedDevice: String,
    val feedMessage: String,
    val feedPicArray: List<String>,
    val hotReply: String?,
    val likeNum: Int,
    val replyNum: Int,
    val shareNum: Int,
)

/**
 * A feed of a list (index, feedList and today items are the same model). The hot reply is the
 * feed's reply rows as "username: message" lines.
 */
fun Data.toFeedData(): FeedData = FeedData(
    feedId = id,
    userAvatar = userAvatar,
    userName = username,
    feedInfo = infoHtml,
    feedDevice = deviceTitle,
    feedMessage = message,
    feedPicArray = picArr.mapNotNull { it?.takeIf(String::isNotEmpty) },
    hotReply = replyRows.takeIf { it.isNotEmpty() }
        ?.joinToString("\n") { "${it.username}: ${Utils.richToString(it.message)}" },
    likeNum = likenum,
    replyNum = replynum,
    shareNum = shareNum,
)

/**
 * One feed card (FeedViewConstraintContent). A tap on the card calls [onClickOperate]; the like
 * icon calls [onClickAgree] and the reply icon [onClickReply] with the feed id; a link in the
 * message is toasted and handed to [onClickTopic]. [isExpanded] lays the pictures out in the nine
 * grid instead of a row; with [expandImagesOnTap] a tap on a picture opens them in DialogImage.
 * [onClickShare] is accepted for the callers, but the share icon has no tap.
 */
@Composable
fun FeedView(
    modifier: Modifier = Modifier,
    feedData: FeedData,
    isExpanded: Boolean = false,
    expandImagesOnTap: Boolean = false,
    onClickOperate: () -> Unit = {},
    onClickAgree: (Int) -> Unit = {},
    onClickShare: (Int) -> Unit = {},
    onClickTopic: (String) -> Unit = {},
    likeStatus: Boolean = false,
    onClickReply: (Int) -> Unit = {},
) {
    val context = LocalContext.current
    // Remembered per card, so the dialog state outlives recomposition but is lost when the card
    // leaves composition, for instance when a lazy list scrolls it away.
    var showImages by remember { mutableStateOf(false) }
    var initialPage by remember { mutableIntStateOf(0) }
    // The whole card answers onClickOperate and shows no pressed indication.
    Card(
        modifier = modifier.clickableNoRipple(onClickOperate),
        shape = RoundedCornerShape(15.dp),
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The built value is called at once by the trailing (), which lays the card body out
            // in this ConstraintLayout's scope. The like callback gets feedId bound here, while
            // onReply and onTopic are passed through unchanged.
            FeedViewConstraintContent(
                scope = this,
                context = context,
                data = feedData,
                isNineGrid = isExpanded,
                onClickPic = {
                    if (expandImagesOnTap) {
                        // The page is set before the flag, so the dialog opens on the tapped
                        // picture. Without expandImagesOnTap, a picture tap does nothing here.
                        initialPage = it
                        showImages = true
                    }
                },
                onLike = { onClickAgree(feedData.feedId) },
                likeStatus = likeStatus,
                onReply = onClickReply,
                onTopic = onClickTopic,
            )()
        }
    }
    if (showImages) {
        // Closing sets the flag back to false, which removes the dialog from composition.
        // initialPage is left as it is, and the next tap overwrites it.
        DialogImage(feedData.feedPicArray, initialPage) { showImages = false }
    }
}
