/*
 * Accepts a post id and discards it, doing nothing.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

object SpaceContentNoOpIntAction : (Int) -> Unit {
    override fun invoke(postId: Int) = Unit
}
