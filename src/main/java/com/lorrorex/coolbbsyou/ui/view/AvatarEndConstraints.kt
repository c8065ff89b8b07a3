/*
 * Places a layout element 10dp after the avatar's end edge, with its top aligned to the avatar's
 * top.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AvatarEndConstraints(
    private val avatarRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(avatarRef.end, margin = 10.dp)
        it.top.linkTo(avatarRef.top)
    }
}
