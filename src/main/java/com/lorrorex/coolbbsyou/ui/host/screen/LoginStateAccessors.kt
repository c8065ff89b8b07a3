/*
 * Every function here forwards straight to a State or MutableState value, with no check or
 * transformation, so a write is seen by every composable that reads the same holder. Several
 * functions do the same thing under different names. The two icon composables draw the same close
 * glyph.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lorrorex.coolbbsyou.intent.state.global.GlobalState

/*
 * Reads and writes of the sign-in fields' state holders, under the names the SignIn* and Login*
 * classes call them by, and the icon of their clear buttons.
 */

internal fun accountValue(state: MutableState<TextFieldValue>): TextFieldValue = state.value
/**
 * setAccountValue and updateAccount are identical; either writes the holder passed in.
 */
internal fun setAccountValue(state: MutableState<TextFieldValue>, value: TextFieldValue) { state.value = value }
internal fun updateAccount(state: MutableState<TextFieldValue>, value: TextFieldValue) { state.value = value }
internal fun passwordValue(state: MutableState<TextFieldValue>): TextFieldValue = state.value
internal fun setPasswordValue(state: MutableState<TextFieldValue>, value: TextFieldValue) { state.value = value }
/**
 * It reads the same kind of holder as passwordValue; which field it reads depends only on the
 * holder the caller passes.
 */
internal fun passwdValue(state: MutableState<TextFieldValue>): TextFieldValue = state.value
internal fun updatePasswd(state: MutableState<TextFieldValue>, value: TextFieldValue) { state.value = value }
/**
 * Reading value inside a composable makes that composable recompose when the flag changes.
 */
internal fun showPasswordValue(state: MutableState<Boolean>): Boolean = state.value
internal fun setShowPassword(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * Read inside a composable, this subscribes the composable to later GlobalState changes.
 */
internal fun globalStateValue(state: State<GlobalState>): GlobalState = state.value

/**
 * Accessibility services announce "Clear" for this icon.
 */
@Composable
internal fun AccountClearIcon() = Icon(Icons.Default.Close, contentDescription = "Clear")

/**
 * Same icon and description as the account field's clear icon.
 */
@Composable
internal fun PasswordClearIcon() = Icon(Icons.Default.Close, contentDescription = "Clear")
