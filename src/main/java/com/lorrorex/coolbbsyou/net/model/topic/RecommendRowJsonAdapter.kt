/*
 * Reads and writes RecommendRow as a JSON object with five string keys. fromJson records in a bit
 * mask which keys were present. It then builds the row with the plain constructor, or, when some
 * keys are missing, with the Kotlin defaults constructor. That constructor is found by reflection
 * and cached in constructorRef. toJson writes all five keys back in the same order.
 */
package com.lorrorex.coolbbsyou.net.model.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendRowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendRow>() {

  /**
   * Order matters: selectName returns the index of the matched name, and fromJson maps index n to
   * mask bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityType",
      "entityTypeName",
      "logo",
      "title",
      "url")

  /**
   * Shared by all five fields; a JSON null for any of them makes fromJson throw instead of storing
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entityType")

  /**
   * Looked up on the first incomplete object and reused after that; two threads may both look it
   * up and store equivalent constructors.
   */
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
    // All bits start set and each key read clears its own bit, so a low bit still set afterwards
    // marks a missing key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // entityType
          entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
              "entityType", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // entityTypeName
          entityTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityTypeName",
              "entityTypeName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // logo
          logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // url
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // The name must be skipped before its value, because selectName returned -1 without
          // consuming it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when bits 0 to 4 are all cleared, leaving 0xffffffe0, is every local non-null, which
    // the casts below rely on.
    return if (mask0 == 0xffffffe0.toInt()) {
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
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Example: an object with only title and url clears bits 3 and 4, giving 0xffffffe7. The
      // three bits still set make the constructor use RecommendRow's defaults for entityType,
      // entityTypeName and logo, and the last null fills the marker parameter.
      localConstructor.newInstance(
          entityType,
          entityTypeName,
          logo,
          title,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RecommendRow?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityType")
    stringAdapter.toJson(writer, value.entityType)
    writer.name("entityTypeName")
    stringAdapter.toJson(writer, value.entityTypeName)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
