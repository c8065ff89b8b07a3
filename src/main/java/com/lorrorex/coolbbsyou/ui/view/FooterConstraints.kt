package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FooterConstraints(
    private val data: FeedData,
    private val picRef: ConstrainedLayoutReference,
    private val hotReplyRef: ConstrainedLayoutReference,
    private val messageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        // Below the hot reply if present (it sits under the pictures), else below the pictures if
        // any, else below the message
        it.top.linkTo(
            if (!data.hotReply.isNullOrEmpty()) {
                hotReplyRef.bottom
            } else {
                // Null and empty hotReply count alike.
                if (data.feedPicArray.isEmpty()) {
                    messageRef.bottom
                } else {
                    picRef.bottom
                }
            },
            margin = 0.dp
        )
        it.end.linkTo(it.parent.end)
        // The bottom is tied to the parent with a 10dp inset, while the top gap is 0dp.
        it.bottom.linkTo(it.parent.bottom, margin = 10.dp)
    }
}
