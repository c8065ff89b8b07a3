package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.lorrorex.coolbbsyou.ui.main.MainViewModel

/**
 * 搜索页列表区域的 @Composable (Boolean) -> Unit 内容：显示 ListBlock，
 * 并把详情页打开状态的写回回调交给它。
 */
@Suppress("unused")
internal class SearchListBlockContent(
    private val controller: NavHostController,
    private val wsc: WindowSizeClass,
    /** 详情页是否打开 */
    private val state: MutableState<Boolean>,
    private val viewModel: MainViewModel,
) {
    @Composable
    operator fun invoke(isDetailVisible: Boolean) {
        // isDetailVisible is ignored. remember(state) keeps one DetailOpenSetter across
        // recompositions and builds a new one only when a different state object is passed.
        SearchListBlock(controller, wsc, remember(state) { DetailOpenSetter(state) }, viewModel)
    }
}
