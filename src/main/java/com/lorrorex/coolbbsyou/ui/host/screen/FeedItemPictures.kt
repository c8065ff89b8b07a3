/*
 * Adds one lazy-list item per picture URL in a Data's picArr, each a 100 dp rounded square image
 * loaded through Coil and center-cropped. The class is a function of LazyListScope, so an instance
 * can be passed wherever a lazy list's content lambda is expected. The context is used only to
 * build each image request.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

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
import com.lorrorex.coolbbsyou.net.model.today.Data

internal class FeedItemPictures(
    private val data: Data,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The index is kept so the padding below can tell the first and last picture apart. With
        // one picture, both edges get 0 dp, and an empty picArr adds no items.
        for ((index, picUrl) in data.picArr.withIndex()) {
            lazyListScope.item {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(picUrl)
                        .size(500)
                        .build(),
                    contentDescription = "image",
                    modifier = Modifier
                        .size(100.dp)
                        // no outer gap before the first and after the last picture
                        .padding(
                            start = if (index == 0) 0.dp else 2.dp,
                            end = if (index == data.picArr.size - 1) 0.dp else 2.dp
                        )
                        .clip(RoundedCornerShape(10.dp))
                        .aspectRatio(1f),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
