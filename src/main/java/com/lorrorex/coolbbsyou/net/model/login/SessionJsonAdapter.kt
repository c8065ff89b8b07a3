/*
 * Converts Session to and from JSON with Moshi, handing each value to a primitive Boolean,
 * primitive Int or Any adapter fetched once at construction. fromJson accepts keys in any order
 * and records in a bitmask which of the nine were seen. It calls the normal constructor when all
 * nine are present, and otherwise Kotlin's synthetic default-argument constructor, so missing keys
 * take the data class defaults. toJson always writes all nine keys.
 */
package com.lorrorex.coolbbsyou.net.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Session>() {
  /**
   * Index order matches the when branches in fromJson and the bit positions in mask0, from
   * isAdministrator at 0 to username at 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isAdministrator",
      "isLogin", "isMember", "isSubAdmin", "isSuperAdministrator", "isTester", "status", "uid",
      "username")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAdministrator")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "isSubAdmin")

  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java,
      emptySet(), "username")

  /**
   * Filled on first use; two threads may both look it up before either stores it.
   */
  @Volatile
  private var constructorRef: Constructor<Session>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Session").append(')') }

  override fun fromJson(reader: JsonReader): Session {
    // These values only fill slots; for a missing key the mask makes the synthetic constructor use
    // the default instead.
    var isAdministrator: Boolean? = false
    var isLogin: Boolean? = false
    var isMember: Boolean? = false
    var isSubAdmin: Int? = 0
    var isSuperAdministrator: Boolean? = false
    var isTester: Boolean? = false
    var status: Int? = 0
    var uid: Int? = 0
    var username: Any? = null
    // Every bit starts set, meaning not seen; each matched key clears its own bit, and a repeated
    // key only overwrites the value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws rather than falling back to the default, in this and every branch
          // below.
          isAdministrator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isAdministrator", "isAdministrator", reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          isLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLogin",
              "isLogin", reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          isMember = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMember",
              "isMember", reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          isSubAdmin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubAdmin",
              "isSubAdmin", reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          isSuperAdministrator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isSuperAdministrator", "isSuperAdministrator", reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          isTester = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTester",
              "isTester", reader)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        6 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
          mask0 = mask0 and (0xffffffbf).toInt()
        }
        7 -> {
          uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
          mask0 = mask0 and (0xffffff7f).toInt()
        }
        8 -> {
          username = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
          mask0 = mask0 and (0xfffffeff).toInt()
        }
      }
    }
    reader.endObject()
    // Only when all nine keys were read are bits 0 to 8 all clear, leaving 0xfffffe00, so the !!
    // checks cannot fail here.
    return if (mask0 == (0xfffffe00).toInt()) {
      // All parameters
      Session(
          isAdministrator = isAdministrator!!,
          isLogin = isLogin!!,
          isMember = isMember!!,
          isSubAdmin = isSubAdmin!!,
          isSuperAdministrator = isSuperAdministrator!!,
          isTester = isTester!!,
          status = status!!,
          uid = uid!!,
          username = username!!
      )
    } else {
      // Reflective default constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Session> = this.constructorRef ?:
          Session::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Any::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are the nine values, the mask, then null for the marker slot. For example, JSON
      // holding only uid and username clears bits 7 and 8, giving 0xfffffe7f, so the other seven
      // take their defaults.
      localConstructor.newInstance(
          isAdministrator,
          isLogin,
          isMember,
          isSubAdmin,
          isSuperAdministrator,
          isTester,
          status,
          uid,
          username,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Session?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, even when the decoded input lacked some of them.
    writer.beginObject()
    writer.name("isAdministrator")
    booleanAdapter.toJson(writer, value_.isAdministrator)
    writer.name("isLogin")
    booleanAdapter.toJson(writer, value_.isLogin)
    writer.name("isMember")
    booleanAdapter.toJson(writer, value_.isMember)
    writer.name("isSubAdmin")
    intAdapter.toJson(writer, value_.isSubAdmin)
    writer.name("isSuperAdministrator")
    booleanAdapter.toJson(writer, value_.isSuperAdministrator)
    writer.name("isTester")
    booleanAdapter.toJson(writer, value_.isTester)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("uid")
    intAdapter.toJson(writer, value_.uid)
    writer.name("username")
    // Moshi's Any adapter picks the JSON form from the runtime type of the stored value.
    anyAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
