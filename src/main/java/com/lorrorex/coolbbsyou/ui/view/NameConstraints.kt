/*
 * Places an element directly beneath nameRef, sharing its start edge, with no margins, so the two
 * stack flush.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NameConstraints(
    private val nameRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(nameRef.start)
        it.top.linkTo(nameRef.bottom)
    }
}
