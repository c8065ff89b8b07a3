/*
 * Holds the Data list read from the JSON "data" key, which is empty when absent.
 */
package com.lorrorex.coolbbsyou.net.model.suggest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestSearchModel(
        @Json(name = "data") val data: List<Data> = emptyList()
)
