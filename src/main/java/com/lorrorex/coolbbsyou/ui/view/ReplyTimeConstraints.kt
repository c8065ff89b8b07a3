/*
 * Places an element 10 dp to the right of the avatar and 10 dp below timeRef, with its end bound
 * to the parent's end.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class ReplyTimeConstraints(
    private val avatarRef: ConstrainedLayoutReference,
    private val timeRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope)
    {
        start.linkTo(avatarRef.end, 10.dp)
        top.linkTo(timeRef.bottom, 10.dp)
        end.linkTo(parent.end)
        // The width wraps its content but cannot grow past the space between those start and end
        // links.
        width = Dimension.preferredWrapContent
    }

}
