/*
 * Reads the saved uid, where -1 means none is stored. Only a stored uid triggers a GetProfile
 * event, sent in a coroutine launched in the scope.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.SharedPreferencesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 读取已保存的 uid，有效时请求个人资料，然后显示对话框
 */
class ListBlockProfileAction(
    private val scope: CoroutineScope,
    private val showDialog: (Boolean) -> Unit,
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        val uid = SharedPreferencesUtils.getInt("UID", -1, "User_Info_Prefs")
        if(uid != -1) {
            scope.launch { viewModel.channel.send(MainEvent.GetProfile(uid)) }
        }
        // Runs whether or not a uid exists, without waiting for the launched send.
        showDialog(true)
    }
}
