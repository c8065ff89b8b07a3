/*
 * Click callback that passes the like status captured at construction to onLike.
 */
package com.lorrorex.coolbbsyou.ui.view

internal class LikeClick(
    private val onLike: (Boolean) -> Unit,
    private val likeStatus: Boolean
) : () -> Unit {
    override fun invoke() {
        onLike(likeStatus)
    }
}
