/*
 * Places a child 5dp under the title text and 15dp from the parent's start. It has no end link, so
 * it stays anchored to the start side.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowTitle(
    private val titleTXT: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, margin = 15.dp)
            top.linkTo(titleTXT.bottom, margin = 5.dp)
        }
    }
}
