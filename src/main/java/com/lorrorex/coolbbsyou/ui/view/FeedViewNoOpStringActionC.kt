/*
 * File-private singleton taking a non-null String and doing nothing with it, so the call only
 * returns Unit.
 */
package com.lorrorex.coolbbsyou.ui.view

/**
 * 默认的空回调
 */
private object FeedViewNoOpStringActionC : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
