/*
 * Holds one of four values at a time, Idle before any sign-in, Loading while one runs, then
 * Success or Error, so a screen picks what to draw with one when.
 */
package com.lorrorex.coolbbsyou.intent.state

import com.lorrorex.coolbbsyou.net.model.login.LoginModel

/**
 * Sign-in: Success carries the server's answer, Error the message to show (as error).
 */
sealed class LoginState {
    data object Idle : LoginState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object Loading : LoginState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data class Success(val loginModel: LoginModel) : LoginState()
    data class Error(val error: String) : LoginState()
}
