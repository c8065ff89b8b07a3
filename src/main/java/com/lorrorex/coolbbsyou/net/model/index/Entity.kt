package com.lorrorex.coolbbsyou.net.model.index

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entity of a card: a topic (title, logo, hotNumTxt, feednum) or a user (uid, username,
 * userAvatar). The keys of the other kind are absent and take their defaults.
 */
@JsonClass(generateAdapter = true)
data class Entity(
    @Json(name = "entityId") val entityId: Int = 0,
    @Json(name = "entityType") val entityType: String = "",
    @Json(name = "feednum") val feednum: Int = 0,
    @Json(name = "hot_num_txt") val hotNumTxt: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "logo") val logo: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "uid") val uid: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "userAvatar") val userAvatar: String = "",
    @Json(name = "username") val username: String = ""
)
