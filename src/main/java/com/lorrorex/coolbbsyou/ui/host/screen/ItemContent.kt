/*
 * Renders one row of the search suggestion list: a padded, full-width title appears only for
 * search-word suggestions whose URL lacks the APK search-tab prefix, and every other entry emits
 * nothing.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorrorex.coolbbsyou.net.model.suggest.Data

/**
 * 搜索建议列表的单项内容：只为非 APK 跳转的搜索词显示标题。
 */
internal class ItemContent(
    private val items: List<Data>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the caller's item count must match this list.
        val item = items[index]
        if (item.entityType == "searchWord") {
            // 跳过指向 APK 搜索页的搜索词
            if (!(item.url.indexOf("searchTab://apk?keyword=") != -1)) {
                Text(
                    text = item.title,
                    modifier = Modifier
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                        .fillMaxWidth(),
                )
            }
        }
    }
}
