/*
 * Turns a per-item content type extractor into an index-based callback by looking up the item in
 * the captured list.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.net.model.suggest.Data

/**
 * items contentType 回调。给定索引取对应 Data 对象，再用传入的提取器求 content type。
 */
@Suppress("unused")
internal class ItemContentTypeMapper(
    private val contentType: (Data) -> Any?,
    private val items: List<Data>,
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? = contentType(items[idx])
}
