package com.lorrorex.coolbbsyou.ui.view

import com.lorrorex.coolbbsyou.net.model.reply.Data
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class ReplyUserClick(
    private val onClickUser: Function1<Int, Unit>,
    private val data: Data,
): Function0<Unit> {
    override fun invoke() {
        // Passes the author's uid, not the reply id, to onClickUser.
        onClickUser.invoke(data.uid)
    }

}
