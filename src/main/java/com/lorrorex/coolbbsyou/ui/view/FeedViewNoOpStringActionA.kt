/*
 * Singleton callback that accepts a String, ignores it and returns Unit; visible only within this
 * file.
 */
package com.lorrorex.coolbbsyou.ui.view

/**
 * 默认的空回调
 */
private object FeedViewNoOpStringActionA : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
