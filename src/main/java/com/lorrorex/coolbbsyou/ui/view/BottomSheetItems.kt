/*
 * Adds the sub-replies of a paged list to a lazy list, one lazy item per position. Paging
 * placeholders count in itemCount, so rows can be reserved before their data arrives.
 */
package com.lorrorex.coolbbsyou.ui.view

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.lorrorex.coolbbsyou.net.model.reply.Data

/**
 * The rows of the reply-details sheet: one ReplyItem per loaded sub-reply, keyed by reply id.
 * The caller passes its [context]; ReplyItem takes its own, so the rows do not read it.
 */
internal fun LazyListScope.bottomSheetItems(items: LazyPagingItems<Data>, context: Context) {
    // Reading items[index] also tells Paging which row is on screen, which is what makes it load
    // further pages. A placeholder returns null, and its row stays empty until the data arrives.
    items(count = items.itemCount, key = items.itemKey(ReplyIdSelector)) { index ->
        items[index]?.let { data ->
            ReplyItem(
                modifier = Modifier.fillMaxWidth(),
                data = data,
                itemPadding = PaddingValues(bottom = 10.dp),
            )
        }
    }
}
