/*
 * Holds the top-level login response: data plus status, error, message and messageStatus, each
 * with a default so Moshi's generated adapter accepts missing keys.
 */
package com.lorrorex.coolbbsyou.net.model.loginInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginInfoModel (
    /**
     * 信息
     */
    @Json(name = "data")
    val data: Data = Data(),
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "error")
    val error: Int = 0,
    /**
     *描述信息
     */
    @Json(name = "message")
    val message: String = "",
    @Json(name = "messageStatus")
    val messageStatus: Int = 0
)
