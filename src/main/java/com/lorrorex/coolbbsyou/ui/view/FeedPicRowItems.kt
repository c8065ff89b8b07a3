/*
 * Fills a horizontal lazy list with a feed's pictures. The class is a Function1 on LazyListScope,
 * so an instance can stand where a LazyRow content lambda is expected. invoke adds one 100dp item
 * per link in feedPicArray and reports taps by position through onClickPic. Coil loads the images
 * with a crossfade, using the context the instance holds.
 */
package com.lorrorex.coolbbsyou.ui.view

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrorex.coolbbsyou.util.Utils.Companion.clickableNoRipple

internal class FeedPicRowItems(
    private val data: FeedData,
    //点击图片的反馈
    private val onClickPic: (Int) -> Unit,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        //picArr是图片的链接
        for ((index, pic) in data.feedPicArray.withIndex()) {
            // Keys are positions, so duplicate picture links still get distinct keys, but
            // reordering picArr reuses slots by position.
            lazyListScope.item(key = index) {
                // The 5dp end padding sits inside the 100dp size, so each picture is a 95dp square
                // with a 5dp gap before the next. The click modifier comes first, so that gap is
                // tappable too.
                AsyncImage(model = ImageRequest.Builder(context).data(pic).crossfade(true)
                    .build(),
                    contentDescription = "image",
                    modifier = Modifier
                        .clickableNoRipple {
                            // Reports the position within picArr, so the handler can look up the
                            // same picture.
                            onClickPic(index)
                        }
                        .size(100.dp)
                        .padding(end = 5.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .aspectRatio(1f),
                    contentScale = ContentScale.Crop
                )

            }
        }
    }
}
