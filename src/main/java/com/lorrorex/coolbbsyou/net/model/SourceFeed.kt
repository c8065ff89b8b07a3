package com.lorrorex.coolbbsyou.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The feed that a forwarded feed quotes. It is kept apart from index.Data, whose sourceFeed
 * default would otherwise build another index.Data without end. A missing key takes its default.
 */
@JsonClass(generateAdapter = true)
data class SourceFeed(
    @Json(name = "entityType") val entityType: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "pic") val pic: String = "",
    @Json(name = "picArr") val picArr: List<String> = listOf(),
    @Json(name = "uid") val uid: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "userAvatar") val userAvatar: String = "",
    @Json(name = "username") val username: String = ""
)
