/*
 * Click callback that hands the captured feed's feedId to onReply.
 */
package com.lorrorex.coolbbsyou.ui.view

internal class FeedReplyAction(
    private val onReply: (Int) -> Unit,
    private val data: FeedData
) : () -> Unit {
    override fun invoke() {
        onReply(data.feedId)
    }
}
