/*
 * Positions a feed item's bottom container in a ConstraintLayout: it spans the parent from start
 * to end, and its top reference depends on whether the Data item has pictures.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lorrorex.coolbbsyou.net.model.search.Data

internal class FeedItemContainerConstraint(
    private val data: Data,
    private val picRef: ConstrainedLayoutReference,
    private val messageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            // Below the pictures when there are any, otherwise below the message
            top.linkTo(
                if (data.picArr.isNotEmpty()) {
                    picRef.bottom
                } else {
                    messageRef.bottom
                },
                0.dp
            )
            end.linkTo(parent.end)
            // With both top and bottom linked, the container sits between the chosen reference and
            // a point 10.dp above the parent's bottom.
            bottom.linkTo(parent.bottom, 10.dp)
        }
    }
}
