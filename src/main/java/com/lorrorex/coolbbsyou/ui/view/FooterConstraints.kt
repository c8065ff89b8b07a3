package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class FooterConstraints(
    private val data: FeedData,
    private val picRef: ConstrainedLayoutReference,
    private val hotReplyRef: ConstrainedLayoutReference,
    private val messageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        // Below the pictures if any, else below the hot reply if present, else below the message
        it.top.linkTo(
            if (data.feedPicArray.isNotEmpty()) {
                picRef.bottom
            } else {
                // Null and empty hotReply count alike; hotReplyRef is only used when there are no
                // pictures.
                if (data.hotReply.isNullOrEmpty()) {
                    messageRef.bottom
                } else {
                    hotReplyRef.bottom
                }
            },
            margin = 0.dp
        )
        it.end.linkTo(it.parent.end)
        // The bottom is tied to the parent with a 10dp inset, while the top gap is 0dp.
        it.bottom.linkTo(it.parent.bottom, margin = 10.dp)
    }
}
