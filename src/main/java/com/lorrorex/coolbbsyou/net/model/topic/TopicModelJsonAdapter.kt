/*
 * Reads and writes TopicModel, whose only key is data, and hands the nested object to the Data
 * adapter obtained from Moshi. A missing data key leaves mask bit 0 set. The defaults constructor,
 * found by reflection, then builds TopicModel with its default Data().
 */
package com.lorrorex.coolbbsyou.net.model.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopicModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Parses and writes the whole nested data object; TopicModel itself only wraps it.
   */
  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<TopicModel>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("TopicModel").append(')') }

  override fun fromJson(reader: JsonReader): TopicModel {
    var data_: Data? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          // A JSON null for data throws rather than falling back to Data().
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With one field, only bit 0 matters: if it is cleared, mask0 is 0xfffffffe and the plain
    // constructor gets the parsed Data; if it is still set, mask0 is -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TopicModel(
          data = data_ as Data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TopicModel> = this.constructorRef ?:
          TopicModel::class.java.getDeclaredConstructor(Data::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask0 at -1, data_ is null here and the constructor substitutes Data(); the last null
      // fills the marker parameter.
      localConstructor.newInstance(
          data_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TopicModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
