/*
 * Stacks an element 10dp below messageRef, with 10dp start and end links to the parent.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MessageConstraints(
    private val messageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start, margin = 10.dp)
        it.top.linkTo(messageRef.bottom, margin = 10.dp)
        it.end.linkTo(it.parent.end, margin = 10.dp)
        // The width follows the parent rather than the span between the inset start and end links.
        it.width = Dimension.matchParent
    }
}
