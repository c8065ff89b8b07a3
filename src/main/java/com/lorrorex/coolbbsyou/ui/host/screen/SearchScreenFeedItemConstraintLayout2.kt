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
class SearchScreenFeedItemConstraintLayout2(
    val scope: ConstraintLayoutScope,
    val changedFlags: Int,
    val onHelpersChanged: Function0<Unit>,
    val context: Context,
    val data: Data,
    val isNineGrid: Boolean,
    val initialPageDelegate: androidx.compose.runtime.MutableState<Int>,
    val statusDelegate: androidx.compose.runtime.MutableState<Int>,
    val likeNum: Int,
    val likeStatus: Boolean,
    val replyNum: Int,
    val shareNum: Int,
    private val onLike: Function1<Int, Unit>
) {
    @Composable
    operator fun invoke() {
        // 记录辅助约束的哈希，结束时若有变化则通知重新布局
        val helpersHashCode = scope.helpersHashCode
        // Reset drops the previous pass's references, so the refs created below start clean on
        // every recomposition.
        scope.reset()
        val createRefs = scope.createRefs()
        val component1 = createRefs.component1()
        val component2 = createRefs.component2()
        val component3 = createRefs.component3()
        val component4 = createRefs.component4()
        val component5 = createRefs.component5()
        val component6 = createRefs.component6()
        createRefs.component7()
        val component8 = createRefs.component8()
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
                component1
            ) {
                SearchScreenFeedItemConstraintLayout2Reference0.invoke(this)
            }
        )
        Text(
            text = data.username,
            fontSize = 15.sp,
            modifier = scope.constrainAs(
                Modifier,
                component2
            ) {
                SearchScreenFeedItemConstraintLayout2Lambda1(component1).invoke(
                    this
                )
            }
        )
        Text(
            text = data.infoHtml,
            fontSize = 11.sp,
            modifier = scope.constrainAs(
                Modifier,
                component4
            ) {
                SearchScreenFeedItemConstraintLayout2Lambda2(component2).invoke(
                    this
                )
            }
        )
        Text(
            text = data.deviceTitle,
            fontSize = 11.sp,
            modifier = scope.constrainAs(
                Modifier,
                component5
            ) {
                SearchScreenFeedItemConstraintLayout2Lambda3(component4).invoke(
                    this
                )
            }
        )
        HtmlText(
            html = data.message,
            modifier = scope.constrainAs(
                Modifier,
                component3
            ) {
                // The message is anchored to the avatar reference, not to the info or device
                // lines.
                SearchScreenFeedItemConstraintLayout2Lambda4(component1).invoke(
                    this
                )
            }
        ) {
        }
        // With no pictures, neither the row nor the grid is built, so component6 gets no
        // constraints in this pass.
        if (data.picArr.isNotEmpty()) {
            if (isNineGrid.not()) {
                LazyRow(
                    modifier = scope.constrainAs(
                        Modifier,
                        component6
                    ) {
                        SearchScreenFeedItemConstraintLayout2Lambda6(component3).invoke(
                            this
                        )
                    },
                    content = SearchScreenFeedItemConstraintLayout2Lambda7(
                        data,
                        initialPageDelegate,
                        statusDelegate,
                        context
                    )
                )
            } else {
                NineImageGrid(
                    modifier = scope.constrainAs(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp)),
                        component6
                    ) {
                        SearchScreenFeedItemConstraintLayout2Lambda8(
                            component3
                        ).invoke(this)
                    },
                    data.picArr,
                    onClick = {
                        initialPageDelegate.value = it
                        statusDelegate.value = if (data.picArr.size < 10) data.picArr.size else 9
                    }
                )
            }
        }

        // 点赞、回复、分享
        Row(
            modifier = scope.constrainAs(
                Modifier,
                component8
            ) {
                // This block receives both component6 and component3, along with data, to position
                // the action row.
                SearchScreenFeedItemConstraintLayout2Lambda10(
                    data,
                    component6,
                    component3
                ).invoke(
                    this
                )
            },
            verticalAlignment = Alignment.Top
        ) {

            TextIcon(
                modifier = Utils.clickableNoRipple(
                    modifier = Modifier.weight(1f),
                    click = SearchScreenFeedItemConstraintLayout2Lambda11(onLike, data)
                ),
                icon = R.drawable.baseline_thumb_up_alt_24,
                tint = if (likeStatus) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceTint,
                text = likeNum.toString(),
                placeHolderVPosition = TextDirection.Bottom
            )
            TextIcon(
                modifier = Utils.clickableNoRipple(
                    modifier = Modifier.weight(1f),
                    click = SearchScreenFeedItemConstraintLayout2Lambda12
                ),
                icon = R.drawable.baseline_chat_bubble_24,
                tint = MaterialTheme.colorScheme.surfaceTint,
                text = replyNum.toString(),
                placeHolderVPosition = TextDirection.Bottom
            )

            TextIcon(
                modifier = Modifier.weight(1f),
                icon = R.drawable.baseline_share_24,
                tint = MaterialTheme.colorScheme.surfaceTint,
                text = when (shareNum) {
                    // A share count of zero shows the word "Share" instead of "0".
                    0 -> {
                        "Share"
                    }

                    else -> {
                        shareNum.toString()
                    }
                },
                placeHolderVPosition = TextDirection.Bottom
            )

        }

        // Callers are notified only when the helper constraints changed during this pass.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}
