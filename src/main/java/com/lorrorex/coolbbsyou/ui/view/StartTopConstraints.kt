/*
 * Private singleton placing an element 10dp in from the parent's start and top edges, like
 * HeaderConstraints.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object StartTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start, margin = 10.dp)
        it.top.linkTo(it.parent.top, margin = 10.dp)
    }
}
