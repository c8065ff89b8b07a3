/*
 * Constrain block that places an element 10.dp below the given message reference. It is linked
 * 10.dp inside both parent edges, and its width is set to match the parent rather than wrap its
 * content.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FeedItemMessageConstraint(private val messageRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 10.dp)
            top.linkTo(messageRef.bottom, 10.dp)
            end.linkTo(parent.end, 10.dp)
            width = Dimension.matchParent
        }
    }
}
