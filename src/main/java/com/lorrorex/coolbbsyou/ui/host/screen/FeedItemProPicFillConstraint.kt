/*
 * Constrain block that puts an element 10.dp below the proPicRef element. It is linked 10.dp
 * inside both parent edges, with its width set to match the parent, the same horizontal rules as
 * the message constraint.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FeedItemProPicFillConstraint(private val proPicRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 10.dp)
            top.linkTo(proPicRef.bottom, 10.dp)
            end.linkTo(parent.end, 10.dp)
            width = Dimension.matchParent
        }
    }
}
