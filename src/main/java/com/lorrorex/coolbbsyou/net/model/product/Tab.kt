/*
 * Holds one tab entry read from JSON, with the page_name key mapped to pageName. Absent keys leave
 * 0 or an empty string.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tab(
  @Json(name = "entityId") val entityId: Int = 0,
  @Json(name = "entityType") val entityType: String = "",
  @Json(name = "page_name") val pageName: String = "",
  @Json(name = "title") val title: String = "",
  @Json(name = "url") val url: String = ""
)
