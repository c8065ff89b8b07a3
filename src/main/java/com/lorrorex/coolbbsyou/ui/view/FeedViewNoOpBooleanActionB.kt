/*
 * Singleton Boolean callback that discards its argument and has no side effects; visible only
 * within this file.
 */
package com.lorrorex.coolbbsyou.ui.view

/**
 * 默认的空回调
 */
private object FeedViewNoOpBooleanActionB : Function1<Boolean, Unit> {
    override fun invoke(flag: Boolean) {
    }
}
