/*
 * Zero-argument singleton callback whose invoke does nothing; it is file-private, so it is visible
 * only within this file.
 */
package com.lorrorex.coolbbsyou.ui.view

/**
 * 默认的空回调
 */
private object FeedViewNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
