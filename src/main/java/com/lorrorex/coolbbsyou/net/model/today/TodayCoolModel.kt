/*
 * Wraps the daily list response, whose data array defaults to empty when absent.
 */
package com.lorrorex.coolbbsyou.net.model.today

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodayCoolModel(
    @Json(name = "data") val data: List<Data> = listOf()
)
