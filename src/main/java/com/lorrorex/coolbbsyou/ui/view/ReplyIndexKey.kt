/*
 * Keys list items by position alone, ignoring the string item's content.
 */
package com.lorrorex.coolbbsyou.ui.view

private object ReplyIndexKey : Function2<Int, String, Int> {
    override fun invoke(index: Int, item: String): Int = index
}
