package com.lorrorex.coolbbsyou.net.model.suggest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One search suggestion. A missing key takes its default.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "entityType") val entityType: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = ""
)
