/*
 * Singleton callback that receives an Int and discards it without side effects; visible only
 * within this file.
 */
package com.lorrorex.coolbbsyou.ui.view

//默认的空回调
private object FeedViewNoOpIntActionD : Function1<Int, Unit> {
    override fun invoke(number: Int) {
    }
}
