/*
 * Constrain block that places an element 5.dp past the end of the infoHtmlRef element and aligns
 * the two top edges, so they sit side by side.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FeedItemInfoHtmlConstraint(private val infoHtmlRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(infoHtmlRef.end, 5.dp)
            top.linkTo(infoHtmlRef.top)
        }
    }
}
