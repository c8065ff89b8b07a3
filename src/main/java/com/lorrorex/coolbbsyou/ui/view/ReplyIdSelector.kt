/*
 * Gives a reply's id to serve as its lazy list key.
 */
package com.lorrorex.coolbbsyou.ui.view

import com.lorrorex.coolbbsyou.net.model.reply.Data

internal object ReplyIdSelector : Function1<Data, Int> {
    override fun invoke(reply: Data): Int {
        return reply.id
    }
}
