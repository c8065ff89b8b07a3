/*
 * Converts RecommendRow to and from a JSON object with five string keys. fromJson accepts the keys
 * in any order, matches them against a fixed options table and records in a bitmask which ones
 * appeared. It then calls either the plain constructor or a cached reflective one that supplies
 * defaults for absent keys. toJson writes all five keys back in a fixed order.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecommendRowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendRow>() {
  /**
   * The position of each name here is the index selectName returns, which picks the when branch
   * below and the mask bit that branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityType", "entityTypeName",
      "logo", "title", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entityType")

  @Volatile
  private var constructorRef: Constructor<RecommendRow>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RecommendRow").append(')') }

  override fun fromJson(reader: JsonReader): RecommendRow {
    var entityType: String? = null
    var entityTypeName: String? = null
    var logo: String? = null
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    // All bits start set, and reading a key clears its own bit: bit 0 for entityType through bit 4
    // for url. A bit still set therefore marks an absent property. A repeated key just overwrites
    // the earlier value.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws rather than falling back to the default, because the String
        // adapter returns null and the elvis reaches the unexpectedNull branch.
        0 -> {
          // entityType
          entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
              "entityType", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // entityTypeName
          entityTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "entityTypeName", "entityTypeName", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // logo
          logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // url
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffe0 only when the low five bits are all cleared, so every key was
    // read and the casts succeed. For example, with only title and url present the mask is
    // 0xffffffe7, and the else branch runs.
    return if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RecommendRow(
        entityType = entityType as String,
        entityTypeName = entityTypeName as String,
        logo = logo as String,
        title = title as String,
        url = url as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RecommendRow> = this.constructorRef ?:
          RecommendRow::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask follows the five values, then a null marker. Each set bit makes the constructor
      // use the empty-string default, so a mask of 0xffffffe7 yields an empty entityType,
      // entityTypeName and logo.
      localConstructor.newInstance(
          entityType,
          entityTypeName,
          logo,
          title,
          url,
          mask,
          null
      )
    }
  }

  /**
   * Empty defaults are written too, so the output always carries all five keys. A null value
   * throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityType")
    stringAdapter.toJson(writer, value_.entityType)
    writer.name("entityTypeName")
    stringAdapter.toJson(writer, value_.entityTypeName)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
