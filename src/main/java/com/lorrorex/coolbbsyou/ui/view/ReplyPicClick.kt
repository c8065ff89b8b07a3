/*
 * Binds a fixed picture index so each invocation calls onClickPic with it.
 */
package com.lorrorex.coolbbsyou.ui.view

private class ReplyPicClick(
    private val onClickPic: (index: Int) -> Unit,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        onClickPic(index)
    }
}
