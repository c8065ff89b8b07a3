package com.lorrorex.coolbbsyou.intent.state.global

/**
 * What every screen may need: whether a user is signed in, and the request hash the sign-in page
 * handed out (empty until it has been fetched; sign-in is not sent without it).
 */
data class GlobalState(
    val isLogin: Boolean = false,
    val requestHash: String = "",
)
