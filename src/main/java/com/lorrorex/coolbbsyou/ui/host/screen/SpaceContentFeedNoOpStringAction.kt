/*
 * Accepts a topic string and ignores it, so topic clicks do nothing.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

object SpaceContentFeedNoOpStringAction : (String) -> Unit {
    override fun invoke(topic: String) {}
}
