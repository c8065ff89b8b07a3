/*
 * Wraps the JSON "data" array as a list, which is empty when the key is absent.
 */
package com.lorrorex.coolbbsyou.net.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchModel(
    @Json(name = "data") val data: List<Data> = listOf(),
) {
}
