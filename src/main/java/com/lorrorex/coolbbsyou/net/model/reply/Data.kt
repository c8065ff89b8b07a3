package com.lorrorex.coolbbsyou.net.model.reply

import com.lorrorex.coolbbsyou.net.model.UserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One reply of a feed, with its first nested replies in replyRows. Every property has a default,
 * so a reply lacking a key still parses.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "dateline") val dateline: Int = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "likenum") val likenum: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "pic") val pic: String = "",
    @Json(name = "picArr") val picArr: List<String> = listOf(),
    @Json(name = "replyRows") val replyRows: List<ReplyRow> = listOf(),
    @Json(name = "replyRowsMore") val replyRowsMore: Int = 0,
    @Json(name = "replynum") val replynum: Int = 0,
    @Json(name = "uid") val uid: Int = 0,
    @Json(name = "userAction") val userAction: UserAction = UserAction(),
    @Json(name = "userAvatar") val userAvatar: String = "",
    @Json(name = "userInfo") val userInfo: UserInfo = UserInfo(),
    @Json(name = "username") val username: String = ""
)
