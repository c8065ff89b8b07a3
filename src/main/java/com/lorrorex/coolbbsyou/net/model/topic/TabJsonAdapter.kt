/*
 * Reads and writes Tab as a JSON object with an int entityId and four strings, using page_name as
 * the key for pageName. fromJson clears one mask bit for each key found. When all five keys
 * arrived it calls Tab's constructor directly. Otherwise it passes the mask to the defaults
 * constructor, found by reflection and cached in constructorRef, so missing keys take Tab's
 * defaults of 0 and the empty string.
 */
package com.lorrorex.coolbbsyou.net.model.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tab>() {

  private val options: JsonReader.Options = JsonReader.Options.of("entityId",
      "entityType",
      "page_name",
      "title",
      "url")

  /**
   * Reads and writes entityId, the only numeric field; the other four fields go through
   * stringAdapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "entityId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entityType")

  @Volatile
  private var constructorRef: Constructor<Tab>? = null

  override fun toString(): String = buildString(25) {
    append("GeneratedJsonAdapter(").append("Tab").append(')') }

  override fun fromJson(reader: JsonReader): Tab {
    // Starts at 0, not null, because it goes into the primitive int parameter of the defaults
    // constructor, and reflection cannot pass null there; when the key is absent, bit 0 stays set
    // and the constructor uses Tab's default of 0.
    var entityId: Int? = 0
    var entityType: String? = null
    var pageName: String? = null
    var title: String? = null
    var url: String? = null
    // Bit n of the mask belongs to options index n, from entityId at bit 0 to url at bit 4; a
    // cleared bit means that key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // entityId
          entityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId",
              "entityId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // entityType
          entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
              "entityType", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // pageName
          pageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageName",
              "page_name", reader)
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all five keys clears bits 0 to 4, so 0xffffffe0 means no default is needed and each
    // cast below holds.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Tab(
          entityId = entityId as Int,
          entityType = entityType as String,
          pageName = pageName as String,
          title = title as String,
          url = url as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Tab> = this.constructorRef ?:
          Tab::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: an object with only entityId and title clears bits 0 and 3, leaving 0xfffffff6.
      // Bits 1, 2 and 4 stay set, so entityType, pageName and url take their empty-string
      // defaults, and the final null fills the marker parameter.
      localConstructor.newInstance(
          entityId,
          entityType,
          pageName,
          title,
          url,
          mask0,
          null
      )
    }
  }

  /**
   * A null Tab is rejected; otherwise all five keys, including page_name, are written in options
   * order.
   */
  override fun toJson(writer: JsonWriter, value: Tab?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityId")
    intAdapter.toJson(writer, value.entityId)
    writer.name("entityType")
    stringAdapter.toJson(writer, value.entityType)
    writer.name("page_name")
    stringAdapter.toJson(writer, value.pageName)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
