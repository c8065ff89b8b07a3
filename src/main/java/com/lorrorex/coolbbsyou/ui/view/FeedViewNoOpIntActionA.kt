/*
 * Singleton callback that accepts an Int, ignores it and returns Unit; visible only within this
 * file.
 */
package com.lorrorex.coolbbsyou.ui.view

//默认的空回调
private object FeedViewNoOpIntActionA : Function1<Int, Unit> {
    override fun invoke(number: Int) {
    }
}
