/*
 * Constraint block for a reply's body element in a ConstraintLayout, placing it right of the
 * avatar and below the reply's content.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lorrorex.coolbbsyou.net.model.reply.Data

private class ReplyBodyConstraints(
    private val avatarRef: ConstrainedLayoutReference,
    private val data: Data,
    private val messageRef: ConstrainedLayoutReference,
    private val picRef: ConstrainedLayoutReference,
    private val funReplyRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(avatarRef.end, margin = 10.dp)
            // Sits 5dp below the message when the reply has no pictures, and 5dp below the picture
            // row otherwise, so an empty pic leaves no gap for missing images.
            top.linkTo(
                anchor = if (data.pic.isEmpty()) messageRef.bottom else picRef.bottom,
                margin = 5.dp
            )
            // Bottom aligns with funReplyRef's bottom, so both end on one line.
            bottom.linkTo(funReplyRef.bottom)
        }
    }
}
