/*
 * Singleton Int callback whose invoke body is empty, so any value is ignored; visible only within
 * this file.
 */
package com.lorrorex.coolbbsyou.ui.view

/**
 * 默认的空回调
 */
private object FeedViewNoOpIntActionB : Function1<Int, Unit> {
    override fun invoke(number: Int) {
    }
}
