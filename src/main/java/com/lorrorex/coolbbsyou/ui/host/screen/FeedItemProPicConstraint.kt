/*
 * Constrain block that places an element 10.dp after the end of the proPicRef element and
 * top-aligned with it, so the two sit side by side in a row.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FeedItemProPicConstraint(
    private val proPicRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(proPicRef.end, 10.dp)
            top.linkTo(proPicRef.top)
        }
    }
}
