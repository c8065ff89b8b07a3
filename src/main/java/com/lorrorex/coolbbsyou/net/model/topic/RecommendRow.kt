/*
 * Holds one recommendation row: type, type name, logo, title and URL as strings, each empty when
 * its JSON key is absent.
 */
package com.lorrorex.coolbbsyou.net.model.topic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendRow(
  @Json(name = "entityType")
  val entityType: String = "",
  @Json(name = "entityTypeName")
  val entityTypeName: String = "",
  @Json(name = "logo")
  val logo: String = "",
  @Json(name = "title")
  val title: String = "",
  @Json(name = "url")
  val url: String = ""
)
