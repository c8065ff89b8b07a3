package com.lorrorex.coolbbsyou.ui.view

//默认的空回调
private object FeedViewLambda2 : Function1<Int, Unit> {
    /**
     * Accepts the number and ignores it, so no handler is required.
     */
    override fun invoke(p1: Int) {
    }
}
