/*
 * Describes one tab of a topic response; each field defaults to 0 or an empty string when its key
 * is missing, and the JSON key page_name maps to pageName.
 */
package com.lorrorex.coolbbsyou.net.model.topic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Tab constructor(
  @Json(name = "entityId")
  public val entityId: Int = 0,
  @Json(name = "entityType")
  public val entityType: String = "",
  @Json(name = "page_name")
  public val pageName: String = "",
  @Json(name = "title")
  public val title: String = "",
  @Json(name = "url")
  public val url: String = ""
)
