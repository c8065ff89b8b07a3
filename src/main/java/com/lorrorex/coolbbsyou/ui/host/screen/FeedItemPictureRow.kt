/*
 * Fills a LazyRow as a function object on LazyListScope, adding one lazy item per URL in
 * data.picArr in list order. Each item captures its own index, so a tap hands that position, with
 * the shared initialPage and status states, to FeedItemPageButton.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrorex.coolbbsyou.net.model.search.Data

/**
 * The picture row of a search feed card: FeedItemPictures' row of 100dp pictures, each of which
 * opens the picture dialog at itself through FeedItemPageButton.
 */
internal class FeedItemPictureRow(
    private val data: Data,
    private val initialPage: MutableState<Int>,
    private val status: MutableState<Boolean>,
    private val context: Context,
) : (LazyListScope) -> Unit {
    /**
     * Called by LazyRow with its scope. An empty picArr adds no items.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // withIndex keeps each URL's position, which sets both the edge padding and the page the
        // tap passes on.
        for ((index, picUrl) in data.picArr.withIndex()) {
            lazyListScope.item {
                // Coil requests each picture at 500 px, and Crop fills the square 100dp box.
                // Padding is 2dp between neighbours and 0dp at the outer edges. With three
                // pictures, index 0 gets 0 start and 2 end, index 1 gets 2 and 2, and index 2 gets
                // 2 start and 0 end; a single picture gets 0 on both sides. The padding sits
                // inside the 100dp size, so the visible image shrinks rather than the item
                // widening.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(picUrl).size(500).build(),
                    contentDescription = "image",
                    modifier = Modifier
                        .size(100.dp)
                        .padding(
                            start = if (index == 0) 0.dp else 2.dp,
                            end = if (index == data.picArr.size - 1) 0.dp else 2.dp
                        )
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(onClick = FeedItemPageButton(index, initialPage, status)),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
