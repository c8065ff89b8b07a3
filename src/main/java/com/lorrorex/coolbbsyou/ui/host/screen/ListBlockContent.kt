/*
 * Connects the search top bar to a shared flag that controls the suggestion popup, and to the view
 * model's event channel for fetching suggestions.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.SuggestState
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ListBlockContent(
    status: MutableState<Boolean>,
    suggestState: State<SuggestState?>,
    navControllerScreen: NavHostController,
    scope: CoroutineScope,
    viewModel: MainViewModel
) {
    // The back and search actions come from factory functions, each returning the handler to run.
    TopBar(
        activeStatus = status.value,
        onArrowBack = SearchScreenListBlockPopBack(navControllerScreen),
        onSearch = {
            // A search hides the suggestion popup before it goes out.
            status.value = false
            SearchScreenListBlockSend(scope, viewModel)(it)
        },
        suggestState = suggestState.value,
        onQueryChange = {
            scope.launch {
                // Typing non-empty text shows the popup and requests suggestions. Clearing the
                // field only hides the popup, so no request is sent for an empty query.
                if (it.isNotEmpty()) {
                    status.value = true
                    viewModel.channel.send(MainEvent.GetSuggestSearch(it))
                } else {
                    status.value = false
                }
            }
        },
        onDismissRequest = {
            status.value = false
        }
    )
}
