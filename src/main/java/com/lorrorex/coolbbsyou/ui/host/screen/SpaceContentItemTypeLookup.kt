/*
 * Maps a list index to its item's content type via contentType, which may return null.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.net.model.feedList.Data

class SpaceContentItemTypeLookup(
    private val contentType: (Data) -> Any?,
    private val items: List<Data>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
