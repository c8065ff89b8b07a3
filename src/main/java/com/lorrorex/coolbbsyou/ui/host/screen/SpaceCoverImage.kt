/*
 * Holds the context and space data for the space header's cover. When invoke is called inside a
 * lazy list item, it loads data.cover asynchronously with Coil.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrorex.coolbbsyou.net.model.space.Data

/**
 * Draws the space cover at a fixed 200 dp height across the full width.
 */
class SpaceCoverImage(
    private val context: Context,
    private val data: Data
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // FillBounds stretches the cover to fill the box without keeping its aspect ratio;
        // crossfade fades it in once loaded.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(data.cover)
                .crossfade(true)
                .build(),
            contentDescription = "cover",
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
    }
}
