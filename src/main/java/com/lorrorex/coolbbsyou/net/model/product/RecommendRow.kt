/*
 * Holds one recommended entry as five strings read from JSON. Any key missing from the input
 * leaves its property as an empty string.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendRow(
  @Json(name = "entityType") val entityType: String = "",
  @Json(name = "entityTypeName") val entityTypeName: String = "",
  @Json(name = "logo") val logo: String = "",
  @Json(name = "title") val title: String = "",
  @Json(name = "url") val url: String = ""
)
