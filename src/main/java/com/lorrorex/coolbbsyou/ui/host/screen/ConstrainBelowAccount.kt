/*
 * A ConstraintLayout rule that stretches a child between the parent's start and end and puts its
 * top at the account field's bottom, with no margins.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowAccount(
    private val accountTF: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(accountTF.bottom)
            end.linkTo(parent.end)
        }
    }
}
