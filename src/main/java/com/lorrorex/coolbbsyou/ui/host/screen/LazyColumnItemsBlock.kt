/*
 * Fills the suggestion LazyColumn with one lazy item per suggestion, each rendered by ItemContent,
 * but only while the search query is non-empty.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.lorrorex.coolbbsyou.net.model.suggest.Data

import kotlin.jvm.internal.Ref

/**
 * TopBar 搜索建议 LazyColumn 的内容：搜索词非空时列出建议。
 */
@Suppress("unused")
internal class LazyColumnItemsBlock(
    private val dataList: Ref.ObjectRef<List<Data>>,
    private val query: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (query.value.isNotEmpty()) {
            // Read the list once so the count, content types and rows all index the same list,
            // even if the reference is reassigned.
            val localDataList = dataList.element
            scope.items(
                count = localDataList.size,
                key = null,
                contentType = ItemContentTypeMapper(NullContentType, localDataList),
                itemContent = { ItemContent(localDataList)(this, it) },
            )
        }
    }
}
