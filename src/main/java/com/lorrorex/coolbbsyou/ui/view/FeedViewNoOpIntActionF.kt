/*
 * File-private singleton that accepts any Int and returns Unit without doing anything else.
 */
package com.lorrorex.coolbbsyou.ui.view

/**
 * 默认的空回调
 */
private object FeedViewNoOpIntActionF : Function1<Int, Unit> {
    override fun invoke(number: Int) {
    }
}
