/*
 * Places the username 10dp right of the avatar reference, with its top aligned to the avatar's
 * top. Only start and top are linked, so the width follows the content.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ReplyUsernameConstraint(
    private val avatarRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(avatarRef.end, margin = 10.dp)
            top.linkTo(avatarRef.top)
        }
    }
}
