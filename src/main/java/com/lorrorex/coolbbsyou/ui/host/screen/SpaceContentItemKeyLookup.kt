/*
 * Maps a list index to its item's key by applying the key function to that item.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.net.model.feedList.Data

class SpaceContentItemKeyLookup(
    private val key: (Data) -> Any,
    private val items: List<Data>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
