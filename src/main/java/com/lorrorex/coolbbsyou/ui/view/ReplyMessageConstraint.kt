/*
 * Constrains a reply message to start 10dp after the avatar reference's end and sit 5dp below the
 * username reference, bounded by the parent's end.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ReplyMessageConstraint(
    private val avatarRef: ConstrainedLayoutReference,
    private val usernameRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(avatarRef.end, margin = 10.dp)
            top.linkTo(usernameRef.bottom, margin = 5.dp)
            end.linkTo(parent.end)
            // The wrapped width is capped by the start and end links, so long text wraps inside
            // that span.
            width = Dimension.preferredWrapContent
        }
    }
}
