/*
 * Sends a GetSearch event with the query from a launched coroutine, then navigates to SearchScreen
 * at once. Navigation does not wait for the send, so the screen may open before the view model
 * gets the query.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.ui.host.screen.manager.ScreenManager
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 发送搜索请求并跳转到 SearchScreen
 */
class ListBlockSearchAction(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val viewModel: MainViewModel,
) : (String) -> Unit {
    override fun invoke(
        query: String,
    ) {
        // The query is passed on unchanged, including an empty string.
        scope.launch { viewModel.channel.send(MainEvent.GetSearch(query)) }
        navController.navigate(ScreenManager.SearchScreen.route)
    }
}
