/*
 * Reads and writes IndexModel as a JSON object with the keys data, error, message and status,
 * handing each value to an adapter taken from the Moshi instance. fromJson stores each recognised
 * value in a local and clears that key's bit in an int mask. The mask then picks the plain
 * constructor or a reflective one that fills defaults. toJson writes all four keys in a fixed
 * order.
 */
package com.lorrorex.coolbbsyou.net.model.index

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IndexModelJsonAdapter(moshi: Moshi) : JsonAdapter<IndexModel>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson, from 0 for data to 3 for status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "error",
      "message", "status")

  private val listOfDataAdapter: JsonAdapter<List<Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(),
      "data")

  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  /**
   * Volatile, so a constructor cached by one thread is seen by the others.
   */
  @Volatile
  private var constructorRef: Constructor<IndexModel>? = null

  /**
   * 32 is exactly the length of GeneratedJsonAdapter(IndexModel).
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("IndexModel").append(')')
    }

  override fun fromJson(reader: JsonReader): IndexModel {
    var data_ : List<Data>? = null
    var error : Any? = null
    var message : String? = null
    // Starts at 0 rather than null so the reflective call can still pass it to the primitive int
    // parameter when the key is absent.
    var status : Int? = 0
    // All bits set; reading key i clears bit i, so a bit still set marks a property that never
    // arrived.
    var _mask = -1


    reader.beginObject()


    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default; a repeated key
          // overwrites the earlier value.
          data_ = listOfDataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
          _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> {
          error = anyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("error", "error", reader)
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("message", "message", reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
          status = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          _mask = _mask and 0xfffffff7.toInt()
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
    if (_mask == 0xfffffff0.toInt()) {
      return IndexModel(
          data = data_!!,
          error = error!!,
          message = message!!,
          status = status!!
      )
    } else {
      val constructor: Constructor<IndexModel> =
          this.constructorRef
          ?: IndexModel::class.java.getDeclaredConstructor(List::class.java,
              Any::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults; if only
      // status was read it is 0xfffffff7, so data, error and message take their defaults, and the
      // final null fills the marker parameter.
      return constructor.newInstance(data_, error, message, status,
          _mask, null)
    }
  }


  override fun toJson(writer: JsonWriter, value_: IndexModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("data")
    listOfDataAdapter.toJson(writer, value_.data)

    writer.name("error")
    anyAdapter.toJson(writer, value_.error)

    writer.name("message")
    stringAdapter.toJson(writer, value_.message)

    writer.name("status")
    intAdapter.toJson(writer, value_.status)

    writer.endObject()
  }
}
