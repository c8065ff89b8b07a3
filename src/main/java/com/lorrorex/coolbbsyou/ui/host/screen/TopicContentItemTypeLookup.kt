/*
 * Turns a per-feed content-type function into the index-based contentType lambda of LazyColumn's
 * items; its list must match the one the keys and rows use.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

class TopicContentItemTypeLookup(
    private val contentType: (com.lorrorex.coolbbsyou.net.model.feedList.Data) -> Any?,
    private val items: List<com.lorrorex.coolbbsyou.net.model.feedList.Data>
) : (Int) -> Any? {
    /**
     * Returns the content type of the item at index; null passes through unchanged.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
