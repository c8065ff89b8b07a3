/*
 * Positions a trailing element of a reply row. Its top sits 5 dp below the picture when data.pic
 * is non-empty, otherwise below the message, and its end aligns with the parent's end.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lorrorex.coolbbsyou.net.model.reply.Data
import kotlin.Unit

internal class ReplyPicConstraints(
    private val data: Data,
    private val messageRef: ConstrainedLayoutReference,
    private val picRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope)
    {
        // Without a picture the element sits right below the message
        top.linkTo(
            if (data.pic.isEmpty()) messageRef.bottom else picRef.bottom,
            5.dp
        )
        end.linkTo(parent.end)
    }

}
