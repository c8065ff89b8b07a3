/*
 * Reads and writes SystemConfig as a JSON object with one string key, system_config. Reading
 * records in a bitmask whether the key appeared, which decides between the plain constructor and
 * the reflective defaults one.
 */
package com.lorrorex.coolbbsyou.net.model.loginInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("system_config")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "systemConfig")

  /**
   * Looked up once and cached; volatile so other threads see it.
   */
  @Volatile
  private var constructorRef: Constructor<SystemConfig>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SystemConfig").append(')') }

  override fun fromJson(reader: JsonReader): SystemConfig {
    var systemConfig: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null value throws instead of being stored.
          systemConfig = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemConfig",
              "system_config", reader)
          // Clearing bit 0 marks the parameter supplied: -1 becomes -2.
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the key was read, so the non-null assertion holds.
    if (mask0 == -2) {
      return SystemConfig(
        systemConfig = systemConfig!!
      )
    }
    // Reached when the key was absent: bit 0 stays set, so Kotlin's synthetic constructor fills
    // the default, with null as the marker.
    val localConstructor: Constructor<SystemConfig> = this.constructorRef ?:
        SystemConfig::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      systemConfig,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SystemConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("system_config")
    stringAdapter.toJson(writer, value_.systemConfig)
    writer.endObject()
  }
}
