package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.net.model.suggest.Data

/**
 * items key 回调。给定索引取对应 Data 对象，
 * 再用传入的 key 提取器生成键。
 */
@Suppress("unused")
internal class ItemKeyMapper(
    private val key: (Data) -> Any,
    private val items: List<Data>,
) : (Int) -> Any {
    /**
     * idx must be in 0 until items.size, or items[idx] throws.
     */
    override fun invoke(idx: Int): Any = key(items[idx])
}
