/*
 * Draws one card of today's list as a title, an optional HTML message and a horizontally scrolling
 * strip of 120dp pictures. The picture links of Data are first turned into Article values, and the
 * strip is a LazyRow over that list, so only the visible pictures are composed and loaded by Coil.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lorrorex.coolbbsyou.net.model.today.Data

/**
 * An "imageTextGridCard" of today's list: its title and message, then its pictures as [Article]s
 * in a row, each with its caption when it has one.
 */
@Composable
fun ArticleView(modifier: Modifier = Modifier, data: Data) {
    // Null links are dropped and empty strings are kept, so [a, null, b] gives two cells. Every
    // Article here is built with a null message, so each picture's description falls back to
    // data.title.
    val articles = data.picArr.mapNotNull { pic -> pic?.let { Article(pic = it, message = null) } }
    Card(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(15.dp)) {
        Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Text(text = data.title, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // Skipping an empty message also skips one spacedBy gap, so an empty text line and its
            // extra 5dp gap don't push the strip down.
            if (data.message.isNotEmpty()) {
                HtmlText(html = data.message, fontSize = 13.sp)
            }
            LazyRow(
                contentPadding = PaddingValues(top = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // Keys are positions, which stay unique even when two pictures share a link.
                itemsIndexed(articles, key = { index, _ -> index }) { _, article ->
                    Column(modifier = Modifier.width(120.dp)) {
                        // Crop fills the 120dp square by trimming the longer side, and the clip
                        // after size rounds that square's corners.
                        AsyncImage(
                            model = article.pic,
                            contentDescription = article.message ?: data.title,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .size(120.dp)
                                .clip(RoundedCornerShape(10.dp))
                        )
                        // A caption is capped at two lines and ellipsized within the 120dp column.
                        article.message?.let {
                            Text(text = it, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
            }
        }
    }
}
