/*
 * Click callback that sends the id of the captured Data item to onReply.
 */
package com.lorrorex.coolbbsyou.ui.view

import com.lorrorex.coolbbsyou.net.model.index.Data

private class ReplyAction(
    private val onReply: (Int) -> Unit,
    private val data: Data
) : () -> Unit {
    override fun invoke() {
        onReply(data.id)
    }
}
