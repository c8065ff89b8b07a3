/*
 * Renders a compact label: a row with a rounded, filled background holding an optional icon
 * followed by text, both vertically centered. The caller's modifier comes first in the chain, so
 * its size and placement apply outside the clipped, colored box.
 */
package com.lorrorex.bilibiliandyou.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MyLabel(
    modifier: Modifier = Modifier,
    contentMargin: PaddingValues = PaddingValues(start = 5.dp, top = 3.dp, end = 5.dp, bottom = 3.dp),
    backgroundColor: Color = MaterialTheme.colorScheme.primaryContainer,
    radius: Dp = 5.dp,
    text: String,
    fontSize: TextUnit = 13.sp,
    icon: Int? = null,
    iconTint: Color = LocalContentColor.current,
    iconSize: Dp = 15.dp,
    iconMargin: PaddingValues = PaddingValues(end = 3.dp),
) {

    // Clipping before background makes the fill follow the rounded corners, and padding after
    // background keeps contentMargin inside the colored area.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(RoundedCornerShape(radius))
            .background(color = backgroundColor)
            .padding(contentMargin)
    ) {
        // A null icon draws nothing; otherwise it is read as a drawable resource id. Padding
        // follows size, so iconMargin shrinks the icon inside its fixed box: 15dp with end 3dp
        // leaves 12dp of width.
        if (icon != null) Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(iconSize)
                .padding(iconMargin),
            tint = iconTint,
        )
        Text(text = text, fontSize = fontSize)
    }
}
