/*
 * Converts JSON objects with nine snake_case keys to and from ConfigRow, handing each value to one
 * shared String adapter or one shared primitive Int adapter. Reading clears one bit of a mask for
 * each known key it finds. When all nine keys appeared, it calls the primary constructor directly.
 * Otherwise it falls back to a reflective constructor that fills in Kotlin defaults, looked up
 * once and then cached. Writing always emits all nine keys in a fixed order.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigRowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigRow>() {
  /**
   * The order of these names fixes the when branches below: selectName returns 0 for "cpu" through
   * 8 for "title", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cpu", "fingerpoint_type", "id",
      "phone_material", "price", "product_id", "ram", "screen_material", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cpu")

  /**
   * A JSON null for id, price or product_id comes back as null here and is turned into an
   * unexpectedNull error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ConfigRow>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ConfigRow").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfigRow {
    var cpu: String? = null
    var fingerpointType: String? = null
    // The Int slots start at 0 rather than null because they are passed as primitive placeholders
    // when a key is absent; the still-set mask bit makes the constructor use the default instead.
    var id: Int? = 0
    var phoneMaterial: String? = null
    var price: Int? = 0
    var productId: Int? = 0
    var ram: String? = null
    var screenMaterial: String? = null
    var title: String? = null
    // Every bit starts set, and bit n is cleared when option n is read. For example, reading only
    // cpu and id leaves -1 and ~0x1 and ~0x4.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, and a JSON null throws instead of falling
          // back to a default.
          cpu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpu", "cpu", reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          fingerpointType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fingerpointType", "fingerpoint_type", reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          phoneMaterial = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("phoneMaterial", "phone_material", reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "product_id", reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          ram = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ram", "ram", reader)
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          screenMaterial = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("screenMaterial", "screen_material", reader)
          mask = mask and 0x00000080.inv()
        }
        8 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask = mask and 0x00000100.inv()
        }
        -1 -> {
          // Unknown keys and their values are consumed, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine properties were present, so the primary constructor can be used directly
    return if (mask == 0xfffffe00.toInt()) {
      ConfigRow(
          cpu = cpu as String,
          fingerpointType = fingerpointType as String,
          id = id as Int,
          phoneMaterial = phoneMaterial as String,
          price = price as Int,
          productId = productId as Int,
          ram = ram as String,
          screenMaterial = screenMaterial as String,
          title = title as String
      )
    } else {
      // The synthetic constructor takes the nine values, then the mask as an Int, then the marker.
      // Each set bit selects that parameter's Kotlin default; for example, a missing price leaves
      // 0x10 set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConfigRow> = this.constructorRef ?:
          ConfigRow::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(
          cpu,
          fingerpointType,
          id,
          phoneMaterial,
          price,
          productId,
          ram,
          screenMaterial,
          title,
          mask,
          null
      )
    }
  }

  /**
   * Only non-null values are accepted; nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ConfigRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cpu")
    stringAdapter.toJson(writer, value_.cpu)
    writer.name("fingerpoint_type")
    stringAdapter.toJson(writer, value_.fingerpointType)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("phone_material")
    stringAdapter.toJson(writer, value_.phoneMaterial)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("product_id")
    intAdapter.toJson(writer, value_.productId)
    writer.name("ram")
    stringAdapter.toJson(writer, value_.ram)
    writer.name("screen_material")
    stringAdapter.toJson(writer, value_.screenMaterial)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
