/*
 * Shows a rounded card of search suggestions driven by SuggestState: a label when idle, a centered
 * spinner while loading, filtered titles on success and the error text on failure. State and query
 * arrive as lambdas, so they are read inside this composable.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrorex.coolbbsyou.intent.state.SuggestState

@Composable
internal fun TopBarCardContent(
    suggestState: () -> SuggestState,
    query: () -> String,
) {
    Card(
        modifier = Modifier.width(400.dp).padding(horizontal = 15.dp),
        shape = RoundedCornerShape(15.dp)

    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Binding the value to state lets the Success and Error branches read their smart-cast
            // fields.
            when (val state = suggestState()) {
                SuggestState.Idle -> Text(text = "Idle", modifier = Modifier.align(Alignment.Center))
                SuggestState.Loading -> CircularProgressIndicator(modifier = Modifier.padding(10.dp).align(Alignment.Center))
                is SuggestState.Success -> {
                    var list =  state.suggestSearchEntity.data
                    // Lists of 10 or more are cut to their first nine entries, e.g. 12 becomes 9
                    // and 10 becomes 9; shorter lists pass through whole.
                    list = if (list.size >= 10) list.subList(0,9) else list
                    LazyColumn{
                        // An empty query leaves the column blank even when suggestions loaded.
                        if (query().isNotEmpty()){
                            // Only searchWord entries whose url lacks the apk keyword marker
                            // render text; other entries yield an empty item.
                            items(list) { data->
                                if (data.entityType == "searchWord" && data.url.indexOf("searchTab://apk?keyword=") == -1){
                                    Text(
                                        text = data.title,
                                        modifier = Modifier.padding(start = 15.dp ,top = 10.dp, end = 15.dp,bottom = 10.dp).fillMaxWidth())
                                }
                            }
                        }
                    }
                }
                is SuggestState.Error -> Text(text = state.e, modifier = Modifier.align(Alignment.Center))
                else -> {}
            }
        }
    }

}
