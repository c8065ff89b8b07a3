/*
 * Converts MallInfo to and from a JSON object with seven snake_case keys such as goods_count and
 * mall_domain, mapped onto camelCase properties. One int adapter serves goods_count, id and sort,
 * and one string adapter serves the four string keys. fromJson collects values in locals and
 * clears one mask bit per key read. It builds MallInfo directly when all seven keys arrived and
 * through the cached synthetic constructor otherwise. toJson writes every key in a fixed order.
 */
package com.lorrorex.coolbbsyou.net.model.index

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MallInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MallInfo>() {
  /**
   * selectName returns positions in this list, matching the when branches from 0 for goods_count
   * to 6 for sort.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("goods_count", "id", "mall_domain", "mall_logo",
      "mall_title", "name", "sort")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "goodsCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mallDomain")

  /**
   * Holds the reflective constructor after the first object with a missing key; Volatile makes the
   * cached value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<MallInfo>? = null

  /**
   * 30 is the length of GeneratedJsonAdapter(MallInfo).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MallInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): MallInfo {
    // The Int locals start at 0, not null, so a missing key still leaves a value that the
    // synthetic constructor's primitive int parameters accept.
    var goodsCount_: Int? = 0
    var id_: Int? = 0
    var mallDomain_: String? = null
    var mallLogo_: String? = null
    var mallTitle_: String? = null
    var name_: String? = null
    var sort_: Int? = 0
    // Bit i follows key i of options and stays set until that key is read, so -1 means nothing has
    // been read yet.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          goodsCount_ = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("goodsCount", "goods_count", reader)
          _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> {
          id_ = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for any key throws, naming both the property and the JSON key, rather than
          // using the default.
          mallDomain_ = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mallDomain", "mall_domain", reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
          mallLogo_ = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mallLogo", "mall_logo", reader)
          _mask = _mask and 0xfffffff7.toInt()
        }
        4 -> {
          mallTitle_ = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mallTitle", "mall_title", reader)
          _mask = _mask and 0xffffffef.toInt()
        }
        5 -> {
          name_ = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
          _mask = _mask and 0xffffffdf.toInt()
        }
        6 -> {
          sort_ = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sort", "sort", reader)
          _mask = _mask and 0xffffffbf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read: use the primary constructor; otherwise let the
    // synthetic constructor fill in defaults for the missing ones.
    return if (_mask == 0xffffff80.toInt()) {
      // With all seven bits cleared the mask is 0xffffff80, and the non-null assertions hold
      // because every local was assigned.
      MallInfo(
          goodsCount = goodsCount_!!,
          id = id_!!,
          mallDomain = mallDomain_!!,
          mallLogo = mallLogo_!!,
          mallTitle = mallTitle_!!,
          name = name_!!,
          sort = sort_!!
      )
    } else {
      // The lookup asks for the seven property types, then an int for the mask and the
      // default-constructor marker type.
      val constructor: Constructor<MallInfo> = this.constructorRef ?:
          MallInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // If only sort is missing, the mask is 0xffffffc0: bit 6 is still set, so the constructor
      // replaces the passed 0 with MallInfo's default for sort. The trailing null fills the marker
      // slot.
      constructor.newInstance(
          goodsCount_,
          id_,
          mallDomain_,
          mallLogo_,
          mallTitle_,
          name_,
          sort_,
          _mask,
          null
      )
    }
  }

  /**
   * Writing a null MallInfo throws; wrapping this adapter with nullSafe() writes JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: MallInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goods_count")
    intAdapter.toJson(writer, value_.goodsCount)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("mall_domain")
    stringAdapter.toJson(writer, value_.mallDomain)
    writer.name("mall_logo")
    stringAdapter.toJson(writer, value_.mallLogo)
    writer.name("mall_title")
    stringAdapter.toJson(writer, value_.mallTitle)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }
}
