/*
 * Fills a LazyListScope with one rounded, clickable, 150dp-tall image for each URL in data.picArr,
 * loaded asynchronously through Coil. A tap reports the picture's index to onClickPic, not its
 * URL.
 */
package com.lorrorex.coolbbsyou.ui.view

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrorex.coolbbsyou.net.model.reply.Data
import com.lorrorex.coolbbsyou.util.Utils.Companion.clickableNoRipple

internal class ReplyPicsContent(
    private val data: Data,
    private val onClickPic: (Int) -> Unit,
    private val context: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Keys are list positions rather than URLs, so two identical URLs in picArr still get
            // distinct keys.
            itemsIndexed(
                items = data.picArr,
                key = { index, _: String -> index }
            ) { index, item: String ->
                val click = remember(onClickPic, index) { { onClickPic(index) } }
                // Padding comes before clip, so the 5dp end gap stays outside both the rounded
                // shape and the clickable area.
                val modifier = Modifier
                    .padding(end = 5.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .height(150.dp)
                    .clickableNoRipple(click)
                // A new request is built on every recomposition, and each image crossfades in as
                // it loads.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item)
                        .crossfade(true)
                        .build(),
                    contentDescription = "reply pic",
                    modifier = modifier,
                )
            }
        }
    }
}
