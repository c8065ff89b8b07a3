/*
 * Shows a login form with a close button in the top bar, account and password fields, and a submit
 * button. The fields are stacked in a ConstraintLayout, with each element placed 10 dp below the
 * one before it. The field text lives in remembered state. That state is passed, with a coroutine
 * scope, the context and the view model's global state, to LoginSubmit for the button and to
 * LoginKeyboardAction for the keyboard's Done key. The result comes back through the view model's
 * login state, which an effect watches.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.intent.state.LoginState
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.ToastUtils

/**
 * TopAppBar is an experimental Material 3 API, so this opt-in is required for the call to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(navControllerScreen: NavHostController, viewModel: MainViewModel) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Login") },
                navigationIcon = {
                    IconButton(onClick = { navControllerScreen.popBackStack() }) {
                        Icon(Icons.Default.Close, contentDescription = "Localized description")
                    }
                }
            )
        }
    ) { pv ->
        val context = LocalContext.current
        // This scope belongs to the composition, so coroutines launched by the submit handlers are
        // cancelled when the screen leaves.
        val scope = rememberCoroutineScope()
        // Collecting as state makes a new login state recompose this content and restart the
        // effect keyed on it below.
        val loginState = viewModel.loginState.collectAsState()
        val globalState = viewModel.globalState.collectAsState()
        ConstraintLayout(
            modifier = Modifier
                .padding(pv)
                .fillMaxWidth()
        ) {
            // The password field anchors to accountRef and the button anchors to passwdRef, which
            // chains the three vertically.
            val (accountRef, passwdRef, submitRef) = createRefs()
            // These are held with remember rather than rememberSaveable, so typed text survives
            // recomposition but not a configuration change.
            val account = remember { mutableStateOf(TextFieldValue()) }
            val passwd = remember { mutableStateOf(TextFieldValue()) }
            // 是否明文显示密码
            val passwdVisible = remember { mutableStateOf(false) }

            OutlinedTextField(
                value = account.value,
                onValueChange = { account.value = it },
                modifier = Modifier.constrainAs(accountRef, LoginConstraints),
                trailingIcon = { AccountClearSection(account)() }
            )
            // When passwdVisible is false, PasswordVisualTransformation masks the characters; the
            // lock icon flips that flag on each tap.
            OutlinedTextField(
                value = passwd.value,
                onValueChange = { passwd.value = it },
                modifier = Modifier.constrainAs(passwdRef) {
                    start.linkTo(accountRef.start)
                    top.linkTo(accountRef.bottom, 10.dp)
                },
                visualTransformation = if (passwdVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = LoginKeyboardAction(scope, context, viewModel, account, passwd, globalState)),
                trailingIcon = {
                    IconButton(onClick = { passwdVisible.value = !passwdVisible.value }) {
                        Icon(Icons.Default.Lock, contentDescription = null)
                    }
                }
            )
            // A new LoginSubmit is built on each recomposition, and it reads the account, password
            // and global state through their State holders when clicked.
            Button(
                onClick = LoginSubmit(scope, context, viewModel, account, passwd, globalState),
                modifier = Modifier.constrainAs(submitRef) {
                    start.linkTo(passwdRef.start)
                    top.linkTo(passwdRef.bottom, 10.dp)
                }
            ) {
                Text(text = "登录")
            }
        }
        // Each new login state reruns this block: Success pops this screen off the back stack,
        // Error shows its message as a toast, and any other state does nothing.
        LaunchedEffect(loginState.value) {
            when (val state = viewModel.loginState.value) {
                is LoginState.Success -> navControllerScreen.popBackStack()
                is LoginState.Error -> ToastUtils.showToast(context, state.error)
                else -> {}
            }
        }
    }
}
