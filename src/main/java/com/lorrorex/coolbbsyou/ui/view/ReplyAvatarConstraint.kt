/*
 * Pins a layout reference to its parent's top-start corner, with no margins, inside a
 * ConstraintLayout.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.constraintlayout.compose.ConstrainScope

private object ReplyAvatarConstraint: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
