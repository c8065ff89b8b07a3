/*
 * Private callback that passes each tapped index straight through to onClickPic.
 */
package com.lorrorex.coolbbsyou.ui.view

private class PicTapHandler(
    private val onClickPic: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        onClickPic(it)
    }
}
