/*
 * Sends a login request built from the screen's field values as a coroutine in the given scope.
 * Because invoke reads the account, password and global state at click time rather than when the
 * object is built, the latest input is used.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.global.GlobalState
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 登录请求
 */
internal class LoginSubmit(
    private val scope: CoroutineScope,
    private val context: Context,
    private val viewModel: MainViewModel,
    private val account: MutableState<TextFieldValue>,
    private val passwd: MutableState<TextFieldValue>,
    private val globalState: State<GlobalState>
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // 账号或密码为空
            if (account.value.text.isEmpty() || passwd.value.text.isEmpty()) {
                // An empty account or password ends the attempt here with a toast, before the
                // request hash is checked.
                ToastUtils.showToast(context, "请输入完整账号密码！")
                return@launch
            }
            // 已获取请求HASH时发送登录事件
            val requestHash = globalState.value.requestHash
            // With an empty request hash nothing is sent and no message appears; captcha always
            // goes out empty.
            if (requestHash.isNotEmpty()) {
                // The login event is passed to the view model through its channel. Because send is
                // a suspending call, it has to run inside the launched coroutine.
                viewModel.channel.send(
                    MainEvent.LoginAccount(
                        hash = requestHash,
                        account = account.value.text,
                        password = passwd.value.text,
                        captcha = "",
                    )
                )
            }
        }
    }
}
