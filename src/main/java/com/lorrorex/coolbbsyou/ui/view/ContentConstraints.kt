/*
 * Places content 10dp below the avatar, with 10dp start and end links to the parent.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ContentConstraints(
    private val avatarRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start, margin = 10.dp)
        it.top.linkTo(avatarRef.bottom, margin = 10.dp)
        it.end.linkTo(it.parent.end, margin = 10.dp)
        // matchParent sizes the width to the parent itself, not to the span between the inset
        // start and end links.
        it.width = Dimension.matchParent
    }
}
