/*
 * Draws a drawable resource as a tinted icon and, when text is given, a label on the side picked
 * by textDirection. The icon is linked to all four parent edges, so it sits centred in the layout.
 * The label is anchored to the icon's edges with a 5dp gap rather than to the parent's edges.
 */
package com.lorrorex.bilibiliandyou.ui.view

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Defaults put 10sp text below an icon tinted with the theme's surfaceTint. Any textDirection only
 * matters when text is non-null.
 */
@Composable
fun TextIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    iconTint: Color = MaterialTheme.colorScheme.surfaceTint,
    textDirection: TextDirection = TextDirection.Bottom,
    text: String? = null,
    fontSize: TextUnit = 10.sp,
    contentDescription: String? = null,
) {
    ConstraintLayout(modifier = modifier) {
        val (icon, textView) = createRefs()
        Icon(
            modifier = Modifier.constrainAs(icon) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            painter = painterResource(id = iconId),
            contentDescription = contentDescription,
            tint = iconTint,
        )
        // With null text, only the icon is laid out, and the textView reference stays
        // unconstrained.
        if (text != null)
            Text(
                modifier = Modifier.constrainAs(textView) {
                    // Top and Bottom centre the label horizontally across the parent, while Start
                    // and End centre it vertically. With Bottom, for example, the label's top edge
                    // sits 5dp below the icon's bottom edge.
                    when (textDirection) {
                        TextDirection.Top -> {
                            bottom.linkTo(icon.top, margin = 5.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        TextDirection.Bottom -> {
                            top.linkTo(icon.bottom, margin = 5.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        TextDirection.Start -> {
                            end.linkTo(icon.start, margin = 5.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        TextDirection.End -> {
                            start.linkTo(icon.end, margin = 5.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                    }
                },
                text = text,
                fontSize = fontSize,
            )
    }

}
