/*
 * Singleton callback that accepts a Boolean, ignores it and returns Unit; visible only within this
 * file.
 */
package com.lorrorex.coolbbsyou.ui.view

/**
 * 默认的空回调
 */
private object FeedViewNoOpBooleanActionA : Function1<Boolean, Unit> {
    override fun invoke(flag: Boolean) {
    }
}
