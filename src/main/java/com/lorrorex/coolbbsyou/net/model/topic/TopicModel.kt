package com.lorrorex.coolbbsyou.net.model.topic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//数据类
@JsonClass(generateAdapter = true)
data class TopicModel(
  @Json(name = "data")
  val data: Data = Data()
)
