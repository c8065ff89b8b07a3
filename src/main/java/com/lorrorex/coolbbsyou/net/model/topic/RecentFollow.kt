/*
 * Holds one recent-follow entry: five string fields and a nested UserInfo, each defaulting to an
 * empty string or a new UserInfo when its JSON key is absent.
 */
package com.lorrorex.coolbbsyou.net.model.topic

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
