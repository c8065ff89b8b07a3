/*
 * Holds the per-kind notification counters nested in the login info. A typealias reuses it for
 * each notification item.
 */
package com.lorrorex.coolbbsyou.net.model.loginInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every count defaults to 0, so a kind the server leaves out reads as 0. The key contacts_follow
 * is read into contactsFollow.
 */
@JsonClass(generateAdapter = true)
data class NotifyCount(
    @Json(name = "atcommentme") val atcommentme: Int = 0,
    @Json(name = "atme") val atme: Int = 0,
    @Json(name = "badge") val badge: Int = 0,
    @Json(name = "cloudInstall") val cloudInstall: Int = 0,
    @Json(name = "commentme") val commentme: Int = 0,
    @Json(name = "contacts_follow") val contactsFollow: Int = 0,
    @Json(name = "dateline") val dateline: Int = 0,
    @Json(name = "feedlike") val feedlike: Int = 0,
    @Json(name = "message") val message: Int = 0,
    @Json(name = "notification") val notification: Int = 0
)
