/*
 * Constrains a reply's content block to start 10dp after the avatar reference's end and sit 10dp
 * below the message reference, stretching no further than the parent's end.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ReplyContentConstraint(
    private val avatarRef: ConstrainedLayoutReference,
    private val messageRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(avatarRef.end, margin = 10.dp)
            top.linkTo(messageRef.bottom, margin = 10.dp)
            end.linkTo(parent.end)
            // The block wraps its content but is never wider than the span between the avatar and
            // the parent's end, so long content wraps.
            width = Dimension.preferredWrapContent
        }
    }
}
