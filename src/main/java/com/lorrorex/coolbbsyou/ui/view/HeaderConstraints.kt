/*
 * Pins an element near the parent's top-start corner, inset 10dp on both edges; the singleton
 * holds no state.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object HeaderConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start, margin = 10.dp)
        it.top.linkTo(it.parent.top, margin = 10.dp)
    }
}
