/*
 * Places a feed card's action row in ConstraintLayout. The class is a Function1 on ConstrainScope,
 * so an instance can be passed where constrainAs expects a lambda. The row spans the parent, hangs
 * directly under the lowest block the item has, and ends 10dp above the card's bottom.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lorrorex.coolbbsyou.net.model.index.Data

private class IndexFeedActionRowConstraints(
    private val data: Data,
    private val hotReplyRef: ConstrainedLayoutReference,
    private val picRef: ConstrainedLayoutReference,
    private val messageRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(parent.start)
            // Anchors in this order: hot replies, then pictures, then message. With a 0.dp margin
            // it sits flush under the chosen block.
            top.linkTo(
                //有热评就按照热评，有pic就按照pic，没有就按照message
                if (data.replyRows.isNotEmpty()) hotReplyRef.bottom else if (data.picArr.isNotEmpty()) picRef.bottom else messageRef.bottom,
                margin = 0.dp
            )
            // Linking both start and end to the parent centres the row across the full card width.
            end.linkTo(parent.end)
            // The 10.dp bottom link leaves this space under the last row.
            bottom.linkTo(parent.bottom, margin = 10.dp)
        }
    }
}
