/*
 * Places a feed card's hot-reply block through constrainAs, spanning the parent and 10dp below the
 * pictures or the message. It sets no bottom link, so its height is its own content, and the
 * action row anchors to its bottom.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lorrorex.coolbbsyou.net.model.index.Data

private class IndexFeedHotReplyConstraints(
    private val data: Data,
    private val picRef: ConstrainedLayoutReference,
    private val messageRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(parent.start)
            // Chooses the anchor from picArr, so the 10.dp gap is measured from the pictures when
            // present and otherwise from the message.
            top.linkTo(
                //有pic就和pic的底部对齐，不然就和消息的底部对齐
                if (data.picArr.isNotEmpty()) picRef.bottom else messageRef.bottom,
                margin = 10.dp
            )
            // Start and end go to the parent without margins, unlike the 10dp inset of the picture
            // grid.
            end.linkTo(parent.end)
        }
    }
}
