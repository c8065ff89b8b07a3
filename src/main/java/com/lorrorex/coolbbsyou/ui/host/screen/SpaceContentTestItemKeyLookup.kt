package com.lorrorex.coolbbsyou.ui.host.screen

class SpaceContentTestItemKeyLookup(
    private val key: (com.lorrorex.coolbbsyou.net.model.feedList.Data) -> Any,
    private val items: List<com.lorrorex.coolbbsyou.net.model.feedList.Data>
) : (Int) -> Any {
    /**
     * Returns the key of the item at value; an out-of-range index throws.
     */
    override fun invoke(value: Int): Any = key(items[value])
}
