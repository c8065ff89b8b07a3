package com.lorrorex.coolbbsyou.ui.host.screen

class SpaceContentTestItemTypeLookup(
    private val contentType: (com.lorrorex.coolbbsyou.net.model.feedList.Data) -> Any?,
    private val items: List<com.lorrorex.coolbbsyou.net.model.feedList.Data>
) : (Int) -> Any? {
    /**
     * Returns the content type of the item at value; null passes through unchanged.
     */
    override fun invoke(value: Int): Any? = contentType(items[value])
}
