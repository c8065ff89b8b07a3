/*
 * Converts DetailModel to and from a JSON object with a single "data" key, handing the nested
 * value to a Data adapter obtained from Moshi. Reading notes in a bit mask whether "data" arrived,
 * then picks either the plain constructor or a reflective one that receives the mask.
 */
package com.lorrorex.coolbbsyou.net.model.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailModel>() {
  /**
   * selectName returns index 0 for "data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(),
      "data")

  /**
   * Volatile makes a constructor looked up on one thread visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DetailModel>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DetailModel").append(')') }

  override fun fromJson(reader: JsonReader): DetailModel {
    var data: Data? = null
    // All bits start set; clearing bit 0 records that "data" was read, giving 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "data" fails here instead of falling back to a default.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DetailModel(
        data = data as Data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DetailModel::class.java.getDeclaredConstructor(Data::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With "data" absent, mask0 stays -1, so bit 0 stays set and the constructor receives a null
      // data argument plus that mask.
      return localConstructor.newInstance(
        data,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DetailModel?) {
    if (value_ == null) {
      // Writing null is rejected; the object always gets exactly one "data" entry.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
