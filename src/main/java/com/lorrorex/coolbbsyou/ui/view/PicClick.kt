/*
 * Index callback that forwards each picture index unchanged to onClickPic.
 */
package com.lorrorex.coolbbsyou.ui.view

internal class PicClick(
    private val onClickPic: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onClickPic(index)
    }
}
