package com.lorrorex.coolbbsyou.intent.state

/**
 * The result of the last like or unlike sent from this session: true after a like went through,
 * false after an unlike.
 */
data class LikeState(val isLike: Boolean = false)
