/*
 * Converts FeedListModel to and from a JSON object whose only handled key is "data", handing the
 * list itself to a Moshi adapter for List<Data> that is built once when the adapter is created.
 * fromJson walks the object and records in a bitmask whether "data" was read. It then calls the
 * constructor directly, or, when the key was absent, uses a defaults constructor found by
 * reflection and cached in constructorRef. toJson always writes the "data" key.
 */
package com.lorrorex.coolbbsyou.net.model.feedList

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedListModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfDataAdapter: JsonAdapter<List<Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<FeedListModel>? = null

  /**
   * Capacity 35 is the exact length: 21 characters for the prefix, 13 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FeedListModel").append(')')
  }

  override fun fromJson(reader: JsonReader): FeedListModel {
    var data: List<Data>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)

          // Bit 0 cleared means "data" was supplied; mask0 starts at -1 with every bit set, so
          // {"data":[]} leaves it at 0xfffffffe.
          mask0 = mask0 and (0x1.inv())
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
      // All parameters set, no default values required.
      return FeedListModel(
          data = data!!
      )
    } else {
      val localConstructor: Constructor<FeedListModel> = this.constructorRef ?:
          FeedListModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeedListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
