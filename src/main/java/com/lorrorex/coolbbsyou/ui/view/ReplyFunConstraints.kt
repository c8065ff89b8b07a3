/*
 * Constraint block for an element that sits under a reply's content and to the left of
 * funReplyRef; it sets no start link.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lorrorex.coolbbsyou.net.model.reply.Data

private class ReplyFunConstraints(
    private val data: Data,
    private val messageRef: ConstrainedLayoutReference,
    private val picRef: ConstrainedLayoutReference,
    private val funReplyRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Uses the same anchor choice as the reply body: an empty pic puts the top 5dp under
            // the message, otherwise 5dp under the pictures.
            top.linkTo(
                anchor = if (data.pic.isEmpty()) messageRef.bottom else picRef.bottom,
                margin = 5.dp
            )
            // Ends where funReplyRef starts, placing this element to its left.
            end.linkTo(funReplyRef.start)
        }
    }
}
