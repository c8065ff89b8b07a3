/*
 * Places a child 15dp below the password field and 15dp in from the parent's end. It has no start
 * link, so it stays anchored to the end side.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowPasswd(
    private val passwdTF: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(passwdTF.bottom, margin = 15.dp)
            end.linkTo(parent.end, margin = 15.dp)
        }
    }
}
