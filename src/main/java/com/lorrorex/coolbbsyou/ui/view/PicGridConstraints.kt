/*
 * Places the feed card's picture block 10dp below the message. The class is a Function1 on
 * ConstrainScope, so an instance can be passed where constrainAs expects a lambda.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PicGridConstraints(private val messageRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            // The same 10.dp margin is used on the start and end sides.
            start.linkTo(parent.start, margin = 10.dp)
            // Anchors 10.dp below the message, so this block moves whenever the message does.
            top.linkTo(messageRef.bottom, margin = 10.dp)
            end.linkTo(parent.end, margin = 10.dp)
            // Dimension.matchParent makes the block as wide as the parent.
            width = Dimension.matchParent
        }
    }
}
