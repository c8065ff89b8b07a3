/*
 * Draws one reply row of the detail list. Each call wires the row's reply taps to
 * ReplyDetailClickHandler, which reports the reply id and sets the shared visibility flag. Picture
 * taps go to ReplyImageClickHandler, which opens that reply's pictures.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.net.model.reply.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * All rows of the list share these four fields, and the class only hands them on to the click
 * handlers.
 */
internal class ReplyItemContent(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val visibleState: MutableState<Boolean>,
    private val navControllerScreen: NavHostController,
) {
    /**
     * Both handlers are new instances on each composition, and the image handler is bound to this
     * row's own data.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, data: Data?) {
        // Placeholder slots of the paging list arrive as null and are not drawn
        data?.let {
            // Only the reply-detail and image handlers are supplied; onClickUser keeps its
            // default.
            ReplyItem(
                Modifier.fillMaxWidth(),
                data,
                PaddingValues(15.dp, 7.dp, 15.dp, 15.dp),
                onClickReply = ReplyDetailClickHandler(scope, viewModel, visibleState),
                onClickPic = ReplyImageClickHandler(viewModel, data, navControllerScreen),
            )
        }
    }

}
