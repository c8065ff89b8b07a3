/*
 * Converts Tab to and from a JSON object whose entityId is an integer and whose other four keys
 * are strings. fromJson records which keys it saw in a bitmask. It then builds the object either
 * directly or through a cached reflective constructor that fills in defaults. toJson always writes
 * all five keys, using page_name for pageName.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TabJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tab>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityType",
      "page_name", "title", "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "entityId")

  /**
   * This one String adapter serves entityType, page_name, title and url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entityType")

  /**
   * Filled on the first fromJson call that needs defaults and reused afterwards. Being volatile
   * makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Tab>? = null

  /**
   * The capacity 25 is the exact length of the text built, "GeneratedJsonAdapter(Tab)".
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tab").append(')') }

  override fun fromJson(reader: JsonReader): Tab {
    // entityId starts at 0 rather than null. The reflective path below can then always unbox it
    // into the constructor's primitive int parameter, even when the key is absent.
    var entityId: Int? = 0
    var entityType: String? = null
    var pageName: String? = null
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    // Bits 0 to 4 stand for entityId, entityType, page_name, title and url. Each key read clears
    // its bit, so any bits left set mark absent keys.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // entityId
          entityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId",
              "entityId", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // entityType
          entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
              "entityType", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        // The error names both the Kotlin property pageName and the JSON key page_name.
        2 -> {
          // pageName
          pageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageName",
              "page_name", reader)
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
    // The mask equals 0xffffffe0 only when all five bits are cleared. For example, input holding
    // just entityId gives 0xfffffffe and goes to the defaults constructor.
    return if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Tab(
        entityId = entityId ?: 0,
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
      // The set bits tell the constructor which parameters to replace with their defaults. The
      // final null fills the marker parameter.
      localConstructor.newInstance(
          entityId,
          entityType,
          pageName,
          title,
          url,
          mask,
          null
      )
    }
  }

  /**
   * A null Tab throws instead of being written as JSON null. A non-null value is written with
   * every key, defaults included.
   */
  override fun toJson(writer: JsonWriter, value_: Tab?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityId")
    intAdapter.toJson(writer, value_.entityId)
    writer.name("entityType")
    stringAdapter.toJson(writer, value_.entityType)
    writer.name("page_name")
    stringAdapter.toJson(writer, value_.pageName)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
