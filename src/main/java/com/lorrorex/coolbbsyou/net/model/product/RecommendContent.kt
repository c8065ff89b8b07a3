/*
 * Describes a recommended item with a type, its display name, a logo, a title and a URL. All five
 * strings default to empty when a key is absent.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendContent(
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
