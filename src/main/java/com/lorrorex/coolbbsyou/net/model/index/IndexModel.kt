/*
 * Moshi model of a JSON object with data, error, message and status keys; each property has a
 * default, used when its key is missing.
 */
package com.lorrorex.coolbbsyou.net.model.index

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndexModel(
        @Json(name = "data")
        val data: List<Data> = listOf(),
        @Json(name = "error")
        val error: Any = Any(),
        @Json(name = "message")
        val message: String = "",
        @Json(name = "status")
        val status: Int = 0
)
