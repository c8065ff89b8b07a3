/*
 * Holds one recent-follow record decoded from JSON, with a user's id, avatar and nested UserInfo.
 * Every property defaults to an empty value, so any key may be missing from the payload.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.lorrorex.coolbbsyou.net.model.UserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentFollow(
    @Json(name = "entityId")
    val entityId: String = "",
    @Json(name = "entityType")
    val entityType: String = "",
    @Json(name = "extraData")
    val extraData: String = "",
    @Json(name = "uid")
    val uid: String = "",
    @Json(name = "userAvatar")
    val userAvatar: String = "",
    @Json(name = "userInfo")
    val userInfo: UserInfo = UserInfo()
)
