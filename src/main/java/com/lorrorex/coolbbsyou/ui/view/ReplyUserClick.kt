/*
 * Turns a tap on a reply's user into a call to onClickUser with that reply's uid.
 */
package com.lorrorex.coolbbsyou.ui.view

import com.lorrorex.coolbbsyou.net.model.reply.Data
import kotlin.Unit

internal class ReplyUserClick(
    private val onClickUser: Function1<Int, Unit>,
    private val data: Data,
): Function0<Unit> {
    override fun invoke() {
        onClickUser.invoke(data.uid)
    }

}
