/*
 * Converts CategoryInfo to and from a JSON object with the keys cat_id, cat_tags, cat_title and
 * goods_count. One int adapter serves both numeric fields and one string adapter serves both text
 * fields. fromJson matches each key by its position in options and clears that key's bit in mask0;
 * any other key is skipped together with its value. When all four low bits are cleared it calls
 * the constructor directly; otherwise the reflective defaults constructor, looked up once and kept
 * in constructorRef, fills the gaps. toJson writes all four keys in a fixed order.
 */
package com.lorrorex.coolbbsyou.net.model.index

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryInfo>() {
  /**
   * selectName returns the index in this list, so the order here must match branches 0 to 3 in
   * fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("cat_id", "cat_tags", "cat_title", "goods_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "catId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "catTags")

  @Volatile
  private var constructorRef: Constructor<CategoryInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CategoryInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): CategoryInfo {
    var catId: Int? = 0
    // The strings start as null because only the direct path unwraps them; on the defaults path, a
    // null sits in a slot whose mask bit is set, so the default empty string is used instead.
    var catTags: String? = null
    var catTitle: String? = null
    var goodsCount: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          catId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catId", "cat_id",
              reader)

          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          catTags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catTags",
              "cat_tags", reader)

          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          catTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catTitle",
              "cat_title", reader)

          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          goodsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsCount",
              "goods_count", reader)

          mask0 = mask0 and (0x8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only cat_id and cat_title are present, mask0 becomes 0xfffffffa, so bits 1 and 3
    // stay set and catTags becomes "" and goodsCount 0.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters set, no default values required.
      return CategoryInfo(
          catId = catId!!,
          catTags = catTags!!,
          catTitle = catTitle!!,
          goodsCount = goodsCount!!
      )
    } else {
      val localConstructor: Constructor<CategoryInfo> = this.constructorRef ?:
          CategoryInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          catId,
          catTags,
          catTitle,
          goodsCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CategoryInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cat_id")
    intAdapter.toJson(writer, value_.catId)
    writer.name("cat_tags")
    stringAdapter.toJson(writer, value_.catTags)
    writer.name("cat_title")
    stringAdapter.toJson(writer, value_.catTitle)
    writer.name("goods_count")
    intAdapter.toJson(writer, value_.goodsCount)
    writer.endObject()
  }
}
