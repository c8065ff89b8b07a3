/*
 * Centres an element horizontally below the feed's media, 10dp under the picture block when the
 * feed has pictures, otherwise under the message.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowMediaConstraints(
    private val data: FeedData,
    private val picRef: ConstrainedLayoutReference,
    private val messageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        // An empty feedPicArray picks messageRef, so the gap stays 10dp whichever anchor is
        // chosen.
        it.top.linkTo(
            if (data.feedPicArray.isNotEmpty()) {
                picRef.bottom
            } else {
                messageRef.bottom
            },
            margin = 10.dp
        )
        it.end.linkTo(it.parent.end)
    }
}
