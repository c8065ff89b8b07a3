package com.lorrorex.coolbbsyou.net.model.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user's space: who the user is and the cards of its home tab. A missing key takes its default.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "cover") val cover: String = "",
    /** The counts the space header shows: fans, users followed, and feeds. */
    @Json(name = "fans") val fans: Int = 0,
    @Json(name = "follow") val follow: Int = 0,
    @Json(name = "feed") val feed: Int = 0,
    @Json(name = "homeTabCardRows") val homeTabCardRows: List<HomeTabCardRow> = listOf(),
    @Json(name = "uid") val uid: Int = 0,
    @Json(name = "userAvatar") val userAvatar: String = "",
    @Json(name = "username") val username: String = ""
)
