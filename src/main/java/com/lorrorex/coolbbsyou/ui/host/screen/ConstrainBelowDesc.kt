/*
 * A ConstraintLayout rule that spans a child between the parent's start and end and puts its top
 * flush with the description text's bottom edge.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowDesc(
    private val descTXT: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(descTXT.bottom)
            end.linkTo(parent.end)
        }
    }
}
