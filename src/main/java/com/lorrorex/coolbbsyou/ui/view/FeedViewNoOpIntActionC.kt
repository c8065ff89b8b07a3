/*
 * File-private singleton taking an Int and doing nothing with it, so the call only returns Unit.
 */
package com.lorrorex.coolbbsyou.ui.view

//默认的空回调
private object FeedViewNoOpIntActionC : Function1<Int, Unit> {
    override fun invoke(number: Int) {
    }
}
