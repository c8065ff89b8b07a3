/*
 * Singleton String callback whose invoke body is empty, so the text is discarded; visible only
 * within this file.
 */
package com.lorrorex.coolbbsyou.ui.view

/**
 * 默认的空回调
 */
private object FeedViewNoOpStringActionB : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
