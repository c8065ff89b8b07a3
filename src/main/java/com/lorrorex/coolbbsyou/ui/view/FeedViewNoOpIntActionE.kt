/*
 * Singleton Int callback with an empty invoke, so every number passed in is ignored; visible only
 * within this file.
 */
package com.lorrorex.coolbbsyou.ui.view

/**
 * 默认的空回调
 */
private object FeedViewNoOpIntActionE : Function1<Int, Unit> {
    override fun invoke(number: Int) {
    }
}
