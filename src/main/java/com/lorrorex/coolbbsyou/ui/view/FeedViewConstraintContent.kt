/*
 * Builds the composable layout of one feed entry: avatar, user name, an info/device row, the HTML
 * message, optional pictures, an optional hot reply and a row of like, reply and share buttons.
 * Each block is pinned by a ConstraintLayout reference, and the constraint rules are separate
 * objects that receive the references they anchor to. The pictures and the hot reply are composed
 * only when their data is present, so the hot-reply and footer constraints are handed data
 * together with every reference that could sit above them. Constructor callbacks are forwarded
 * into click-handler objects, and likeStatus sets both the like icon tint and the like handler.
 */
package com.lorrorex.coolbbsyou.ui.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrorex.bilibiliandyou.ui.view.TextDirection
import com.lorrorex.bilibiliandyou.ui.view.TextIcon
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.util.Utils.Companion.clickableNoRipple

/**
 * Lays out one feed entry inside a ConstraintLayout scope. Call it only from that layout's
 * content, since it creates its references in that scope.
 */
class FeedViewConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val context: Context,
    private val data: FeedData,
    private val isNineGrid: Boolean,
    private val onClickPic: (Int) -> Unit,
    private val onLike: (Boolean) -> Unit,
    private val likeStatus: Boolean,
    private val onReply: (Int) -> Unit,
    private val onTopic: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // References are taken by position from one group, so the order of the componentN
            // calls decides which block each reference belongs to. Reordering these calls would
            // move constraints onto the wrong blocks.
            val refs = createRefs()
            val avatarRef = refs.component1()
            val nameRef = refs.component2()
            val messageRef = refs.component3()
            val rowRef = refs.component4()
            refs.component5()
            val picRef = refs.component6()
            val hotReplyRef = refs.component7()
            val actionRowRef = refs.component8()
            // The avatar is requested from Coil at size 100 with a crossfade, then drawn at 40dp
            // and clipped to rounded corners.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(data.userAvatar)
                    .size(100)
                    .crossfade(true).build(),
                contentDescription = "", modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .constrainAs(avatarRef, HeaderConstraints)
            )


            // The constraint object is remembered with avatarRef as its key, so it is rebuilt only
            // when that reference changes.
            Text(
                text = data.userName,
                modifier = Modifier
                    .constrainAs(nameRef, remember(avatarRef) { AvatarEndConstraints(avatarRef) }),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )

            Row(
                modifier = Modifier
                    .constrainAs(rowRef, remember(nameRef) { NameConstraints(nameRef) }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Info and device HTML are drawn at 11sp. Their link clicks go to IgnoreText and
                // IgnoreTopicText rather than to onTopic.
                HtmlText(
                    html = data.feedInfo, modifier = Modifier,
                    fontSize = 11.sp,
                    linkClick = IgnoreText
                )
                HtmlText(
                    html = data.feedDevice, modifier = Modifier,
                    fontSize = 11.sp,
                    linkClick = IgnoreTopicText
                )

            }

            // Only the message text receives onTopic, wrapped together with the context in
            // ToastTopicClick.
            HtmlText(
                html = data.feedMessage,
                modifier = Modifier
                    .constrainAs(messageRef, remember(avatarRef) { ContentConstraints(avatarRef) }),
                fontSize = 15.sp,
                lineHeight = 21.sp,
                linkClick = ToastTopicClick(context, onTopic)
            )


            // With an empty picture array nothing is bound to picRef. The blocks below still take
            // picRef, along with data, in their constraints.
            if (data.feedPicArray.isNotEmpty()) {
                // isNineGrid picks a horizontally scrolling row when false and a grid when true.
                if (!isNineGrid) {
                    LazyRow(
                        modifier = Modifier
                            .constrainAs(picRef, remember(messageRef) { MessageConstraints(messageRef) })
                    ) {
                        // The items object is invoked with the LazyRow's list scope as the
                        // receiver, so it adds its items directly to this row.
                        FeedPicRowItems(data, onClickPic, context).invoke(this)
                    }
                } else {
                    // The grid fills the width, and its click handler is a PicClick remembered
                    // with onClickPic as its key.
                    NineImageGrid(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .constrainAs(picRef, remember(messageRef) { PicGridConstraints(messageRef) }),
                        picArr = data.feedPicArray,
                        onClick = remember(onClickPic) { PicClick(onClickPic) }
                    )
                }
            }


            // isNullOrEmpty skips the block both for a null hot reply and for an empty string.
            if (!data.hotReply.isNullOrEmpty()) {
                // Padding comes before clip and background, so the rounded surface background sits
                // 10dp inside each side. BelowMediaConstraints is not remembered, so a new one is
                // built on every recomposition.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 10.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(MaterialTheme.colorScheme.surface)
                        .constrainAs(hotReplyRef, BelowMediaConstraints(data, picRef, messageRef)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A long hot reply is cut to three lines and ends with an ellipsis.
                    Text(
                        text = data.hotReply, modifier = Modifier
                            .padding(10.dp), fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        lineHeight = 16.sp
                    )
                }
            }

            // The footer gets the picture, hot-reply and message references together with data,
            // since either of the first two blocks may be absent above it.
            Row(
                modifier = Modifier
                    .constrainAs(
                        actionRowRef,
                        FooterConstraints(
                            data,
                            picRef,
                            hotReplyRef,
                            messageRef
                        )
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each of the three icons has weight 1f, so they split the row width equally. The
                // like handler is remembered with onLike and likeStatus as keys, so it is rebuilt
                // whenever the status flips. The tint is primary when the post is liked and
                // secondary otherwise.
                TextIcon(
                    modifier = Modifier
                        .weight(1f)
                        .clickableNoRipple(remember(onLike, likeStatus) { LikeClick(onLike, likeStatus) })
                    ,
                    text = data.likeNum.toString(),
                    iconTint = if (likeStatus) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary,
                    iconId = R.drawable.baseline_thumb_up_alt_24,
                    textDirection = TextDirection.Bottom
                )
                // FeedReplyAction is built with onReply and the whole data object on each
                // composition, without remember.
                TextIcon(
                    modifier = Modifier
                        .weight(1f)
                        .clickableNoRipple(FeedReplyAction(onReply, data))
                    ,
                    text = data.replyNum.toString(),
                    iconTint = MaterialTheme.colorScheme.secondary,
                    iconId = R.drawable.baseline_chat_bubble_24,
                    textDirection = TextDirection.Bottom
                )
                // The share icon has no click handler. A count of 0 shows the label "Share", and
                // any other count shows the number, for example 12 shows "12".
                TextIcon(
                    modifier = Modifier
                        .weight(1f)
                    ,
                    text = if (data.shareNum == 0) {
                        "Share"
                    } else data.shareNum.toString(),
                    iconTint = MaterialTheme.colorScheme.secondary,
                    iconId = R.drawable.baseline_share_24,
                    textDirection = TextDirection.Bottom
                )
            }
        }
    }

}
