/*
 * Turns a per-feed key function into the index-based key lambda that LazyColumn's items call
 * expects, reading the feed from the list it was given.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

class TopicContentItemKeyLookup(
    private val key: (com.lorrorex.coolbbsyou.net.model.feedList.Data) -> Any,
    private val items: List<com.lorrorex.coolbbsyou.net.model.feedList.Data>
) : (Int) -> Any {
    /**
     * Returns the key of the item at index; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
