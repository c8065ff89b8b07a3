package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.net.model.reply.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlin.jvm.functions.Function4

/**
 * One instance serves every reply row; the reply itself arrives with each call as data.
 */
internal class ReplyItemContent(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val visibleState: MutableState<Boolean>,
    private val navControllerScreen: NavHostController,
) : Function4<LazyItemScope, Data?, Composer?, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, data: Data?, composer: Composer?, changed: Int) {
        // Trace key -714894568 is the same key given to composableLambdaInstance in
        // DetailPagerLazyColumnContent.
        if (isTraceInProgress()) {
            traceEventStart(
                -714894568,
                changed,
                -1,
                "com.lorrorex.coolbbsyou.ui.view.DetailPager.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DetailPager.kt:260)"
            )
        }
        // Placeholder slots of the paging list arrive as null and are not drawn
        data?.let {
            // Only the reply-detail and image handlers are supplied, and the fourth argument is
            // null. 6 or 64 or 384 is 454; 8 is the last mask.
            ReplyItem(
                Modifier.fillMaxWidth(),
                data,
                PaddingValues(15.dp, 7.dp, 15.dp, 15.dp),
                null,
                ReplyDetailClickHandler(scope, viewModel, visibleState),
                ReplyImageClickHandler(viewModel, data, navControllerScreen),
                composer,
                6 or 64 or (384),
                8
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
