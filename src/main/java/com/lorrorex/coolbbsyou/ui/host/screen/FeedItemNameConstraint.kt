/*
 * Stacks an element directly under the referenced name element, with no gap and their start edges
 * aligned, as a ConstraintLayout constrain block.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FeedItemNameConstraint(private val nameRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(nameRef.start)
            top.linkTo(nameRef.bottom)
        }
    }
}
