package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlin.jvm.functions.Function3

/**
 * Header item body: draws the ContentBlock for one DetailModel, with DetailPagerContentClick
 * handling its clicks.
 */
internal class DetailPagerHeaderItem(
    private val detailsModel: DetailModel,
    private val dirty: Int,
    private val viewModel: MainViewModel,
    private val navControllerScreen: NavHostController,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition, so the group can be skipped
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace key 2077354517 is the same key given to composableLambdaInstance for this item, so
        // change both together.
        if (isTraceInProgress()) {
            traceEventStart(
                2077354517,
                changed,
                -1,
                "com.lorrorex.coolbbsyou.ui.view.DetailPager.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DetailPager.kt:230)"
            )
        }
        // 112 masks bits 4 to 6 after the shift; for example, dirty 128 gives 128 shr 3 = 16, so
        // the flag is 6 or 16 = 22.
        ContentBlock(
            Modifier,
            detailsModel,
            DetailPagerContentClick(viewModel, detailsModel, navControllerScreen),
            composer,
            6 or (dirty shr 3 and 112),
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
