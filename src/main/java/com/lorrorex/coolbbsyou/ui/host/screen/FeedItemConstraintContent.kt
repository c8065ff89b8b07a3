/*
 * Lays out one search-result feed card inside a ConstraintLayout that the caller owns and passes
 * in as scope. Each element's constraints come from a separate FeedItem…Constraint object applied
 * inside constrainAs. Together they chain the card from the avatar: the name, the info line, the
 * device line and the message, then the pictures and the action row. Picture taps receive
 * initialPage and status, the state the caller shares with whatever shows the pictures. Like taps
 * go through FeedItemLikeAction to onLike. The like, reply and share counts and the like status
 * come in as parameters rather than from data, so the caller decides which values to show.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import android.content.Context

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.lorrorex.bilibiliandyou.ui.view.TextDirection
import com.lorrorex.bilibiliandyou.ui.view.TextIcon
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.net.model.search.Data
import com.lorrorex.coolbbsyou.ui.view.HtmlText
import com.lorrorex.coolbbsyou.ui.view.NineImageGrid
import com.lorrorex.coolbbsyou.util.Utils

/**
 * Draws one search-result feed item inside an existing ConstraintLayout scope. Picture taps write
 * to the two shared state holders, and like taps are forwarded to onLike.
 */
class FeedItemConstraintContent(
    val scope: ConstraintLayoutScope,
    val context: Context,
    val data: Data,
    val isNineGrid: Boolean,
    val initialPage: androidx.compose.runtime.MutableState<Int>,
    val status: androidx.compose.runtime.MutableState<Boolean>,
    val likeNum: Int,
    val likeStatus: Boolean,
    val replyNum: Int,
    val shareNum: Int,
    private val onLike: FeedLikeAction
) {
    /**
     * Must run inside the content of the ConstraintLayout that owns scope, because every ref and
     * constrainAs below belongs to that layout.
     */
    @Composable
    operator fun invoke() {
        // Reset drops the previous pass's references, so the refs created below start clean on
        // every recomposition.
        scope.reset()
        // createRefs returns a bundle read by position through componentN. Each ref's role comes
        // only from the order of these lines, so reordering them swaps which element gets which
        // constraints.
        val refs = scope.createRefs()
        val avatarRef = refs.component1()
        val nameRef = refs.component2()
        val messageRef = refs.component3()
        val infoRef = refs.component4()
        val deviceRef = refs.component5()
        val picRef = refs.component6()
        refs.component7()
        val actionRowRef = refs.component8()
        // Coil requests the avatar at 100 px with a cross-fade and shows it in a 40dp box with
        // 10dp rounded corners.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(data.userAvatar)
                .size(100)
                .crossfade(true)
                .build(),
            contentDescription = "",
            modifier = scope.constrainAs(
                Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(10.dp)),
                avatarRef
            ) {
                // Every later element is anchored to avatarRef, directly or through a chain of
                // refs, so changing this constraint moves the whole card.
                FeedItemTopStartConstraint.invoke(this)
            }
        )
        // The username as plain text, 15sp.
        Text(
            text = data.username,
            fontSize = 15.sp,
            modifier = scope.constrainAs(
                Modifier,
                nameRef
            ) {
                // The name's position depends only on avatarRef.
                FeedItemProPicConstraint(avatarRef).invoke(
                    this
                )
            }
        )
        // infoHtml goes into a plain Text, so its string is shown as given. Only message below
        // goes through HtmlText.
        Text(
            text = data.infoHtml,
            fontSize = 11.sp,
            modifier = scope.constrainAs(
                Modifier,
                infoRef
            ) {
                // infoRef hangs off nameRef, and deviceRef hangs off infoRef, so the name, info
                // and device lines form one chain.
                FeedItemNameConstraint(nameRef).invoke(
                    this
                )
            }
        )
        // The device title as a small 11sp line under the info line.
        Text(
            text = data.deviceTitle,
            fontSize = 11.sp,
            modifier = scope.constrainAs(
                Modifier,
                deviceRef
            ) {
                // Placed relative to infoRef only, so removing the info line would leave this line
                // without an anchor.
                FeedItemInfoHtmlConstraint(infoRef).invoke(
                    this
                )
            }
        )
        // The message is rendered as HTML, and links tapped inside it go to
        // FeedItemStringCallback.
        HtmlText(
            html = data.message,
            modifier = scope.constrainAs(
                Modifier,
                messageRef
            ) {
                // The message is anchored to the avatar reference, not to the info or device
                // lines.
                FeedItemProPicFillConstraint(avatarRef).invoke(
                    this
                )
            },
            linkClick = FeedItemStringCallback
        )
        // With no pictures, neither the row nor the grid is built, so picRef gets no
        // constraints in this pass.
        if (data.picArr.isNotEmpty()) {
            // isNineGrid picks the picture layout. false gives a horizontally scrolling row of
            // fixed-size thumbnails, and true gives NineImageGrid at full width with rounded
            // corners.
            if (isNineGrid.not()) {
                // The row's items come from FeedItemPictureRow, which adds one lazy item per
                // picture URL and receives the same shared initialPage and status.
                LazyRow(
                    modifier = scope.constrainAs(
                        Modifier,
                        picRef
                    ) {
                        // The row is placed under the message through messageRef.
                        FeedItemMessageConstraint(messageRef).invoke(
                            this
                        )
                    },
                    content = FeedItemPictureRow(
                        data,
                        initialPage,
                        status,
                        context
                    )
                )
            } else {
                // Null entries are filtered out of picArr before the grid gets it. A cell tap goes
                // to FeedItemPageChangeCallback with the same initialPage and status states that
                // the row uses.
                NineImageGrid(
                    modifier = scope.constrainAs(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp)),
                        picRef
                    ) {
                        // Both picture layouts use the same constraint off messageRef, so
                        // switching isNineGrid leaves their placement unchanged.
                        FeedItemMessageConstraint(
                            messageRef
                        ).invoke(this)
                    },
                    data.picArr.filterNotNull(),
                    onClick = FeedItemPageChangeCallback(initialPage, status)
                )
            }
        }

        // 点赞、回复、分享
        Row(
            modifier = scope.constrainAs(
                Modifier,
                actionRowRef
            ) {
                // This block receives both picRef and messageRef, along with data, to position
                // the action row.
                FeedItemContainerConstraint(
                    data,
                    picRef,
                    messageRef
                ).invoke(
                    this
                )
            },
            verticalAlignment = Alignment.Top
        ) {

            // Each of the three actions takes weight 1f, so they split the row's width equally.
            // The like icon is tinted primary when likeStatus is true and surfaceTint otherwise,
            // with likeNum shown as given.
            TextIcon(
                modifier = Utils.clickableNoRipple(
                    modifier = Modifier.weight(1f),
                    onClick = FeedItemLikeAction(onLike, data)
                ),
                iconId = R.drawable.baseline_thumb_up_alt_24,
                iconTint = if (likeStatus) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceTint,
                text = likeNum.toString(),
                textDirection = TextDirection.Bottom
            )
            // The reply action is clickable without a ripple, and its click is
            // FeedItemEmptyAction.
            TextIcon(
                modifier = Utils.clickableNoRipple(
                    modifier = Modifier.weight(1f),
                    onClick = FeedItemEmptyAction
                ),
                iconId = R.drawable.baseline_chat_bubble_24,
                iconTint = MaterialTheme.colorScheme.surfaceTint,
                text = replyNum.toString(),
                textDirection = TextDirection.Bottom
            )

            // The share action has no click modifier, so a tap on it does nothing.
            TextIcon(
                modifier = Modifier.weight(1f),
                iconId = R.drawable.baseline_share_24,
                iconTint = MaterialTheme.colorScheme.surfaceTint,
                text = when (shareNum) {
                    // A share count of zero shows the word "Share" instead of "0".
                    0 -> {
                        "Share"
                    }

                    else -> {
                        // Any non-zero count is shown as its number, so a shareNum of 12 shows
                        // "12".
                        shareNum.toString()
                    }
                },
                textDirection = TextDirection.Bottom
            )

        }
    }
}

/** The call form used above for the scope's member extension Modifier.constrainAs. */
private fun ConstraintLayoutScope.constrainAs(
    modifier: Modifier,
    ref: ConstrainedLayoutReference,
    constrainBlock: ConstrainScope.() -> Unit,
) = with(this) { modifier.constrainAs(ref, constrainBlock) }
