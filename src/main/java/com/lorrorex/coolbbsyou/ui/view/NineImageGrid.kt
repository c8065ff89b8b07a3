/*
 * Lays out picture links as a grid of square, cropped cells built from plain Columns and Rows, not
 * a lazy grid, so all of the at most nine cells compose at once. Pictures past the ninth are not
 * shown, and an empty list draws an empty Column.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lorrorex.coolbbsyou.util.Utils.Companion.clickableNoRipple

/**
 * Up to nine pictures as square, cropped cells, three to a row. [values] pads each cell and
 * [shape] clips it; a tap reports the picture's index in [picArr].
 */
@Composable
fun NineImageGrid(
    modifier: Modifier = Modifier,
    picArr: List<String>,
    values: PaddingValues = PaddingValues(2.dp),
    shape: Shape = RoundedCornerShape(10.dp),
    onClick: (Int) -> Unit = {},
) {
    Column(modifier = modifier) {
        // Seven pictures give rows of 3, 3 and 1. The flat index is rowIndex * 3 + columnIndex, so
        // the first cell of the third row reports 6.
        picArr.take(9).chunked(3).forEachIndexed { rowIndex, row ->
            Row(horizontalArrangement = Arrangement.Start) {
                row.forEachIndexed { columnIndex, pic ->
                    val index = rowIndex * 3 + columnIndex
                    // weight(1f) splits the row width into equal slots. Padding comes before the
                    // square and the clip, and the click is inside the clip, so the padding around
                    // a cell is not tappable.
                    AsyncImage(
                        model = pic,
                        contentDescription = "picture ${index + 1}",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .weight(1f)
                            .padding(values)
                            .aspectRatio(1f)
                            .clip(shape)
                            .clickableNoRipple { onClick(index) },
                    )
                }
                // A short last row keeps the cell width of a full one.
                repeat(3 - row.size) {
                    // With one picture left, two weighted Spacers fill the other slots, so that
                    // cell stays a third of the width rather than growing to fill the row.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
