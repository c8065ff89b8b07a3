/*
 * Reads and writes RecentFollow as a JSON object of six named fields, sharing one string adapter
 * for the five string fields and a UserInfo adapter for the nested object. fromJson matches each
 * key against options and clears that field's bit in mask0. At the end it builds RecentFollow
 * directly only if every bit was cleared. Otherwise it passes the mask to a cached reflective
 * constructor so absent fields keep their defaults. toJson writes all six fields in a fixed order.
 */
package com.lorrorex.coolbbsyou.net.model.topic

import com.lorrorex.coolbbsyou.net.model.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecentFollowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentFollow>() {
  /**
   * The order here decides which branch of the when in fromJson handles a key, and index i pairs
   * with mask bit i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityType",
      "extraData", "uid", "userAvatar", "userInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entityId")

  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "userInfo")

  @Volatile
  private var constructorRef: Constructor<RecentFollow>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RecentFollow").append(')') }

  override fun fromJson(reader: JsonReader): RecentFollow {
    var entityId: String? = null
    var entityType: String? = null
    var extraData: String? = null
    var uid: String? = null
    var userAvatar: String? = null
    var userInfo: UserInfo? = null
    // Starts with all bits set; bit i stays set until the field at options index i is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for any field throws rather than using the empty-string default.
            entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId",
                "entityId", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
                "entityType", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            extraData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraData",
                "extraData", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
                "userAvatar", reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo",
                "userInfo", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 5 of -1 gives 0xffffffc0. Example: with uid (bit 3, 0x08) and userInfo
    // (bit 5, 0x20) missing, mask0 is 0xffffffe8, so the fallback branch runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters: entityId, entityType, extraData, uid, userAvatar, userInfo
      RecentFollow(
        entityId = entityId!!,
        entityType = entityType!!,
        extraData = extraData!!,
        uid = uid!!,
        userAvatar = userAvatar!!,
        userInfo = userInfo!!
      )
    } else {
      // Reflection fallback so that missing parameters get their default values
      val localConstructor = this.constructorRef ?: RecentFollow::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, UserInfo::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Unread fields are passed as null, and their set bits make the constructor use the declared
      // defaults instead; the last null fills the marker parameter.
      localConstructor.newInstance(
          entityId,
          entityType,
          extraData,
          uid,
          userAvatar,
          userInfo,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecentFollow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when it holds its default, so the output always has all six
    // keys.
    writer.beginObject()
    writer.name("entityId")
    stringAdapter.toJson(writer, value_.entityId)
    writer.name("entityType")
    stringAdapter.toJson(writer, value_.entityType)
    writer.name("extraData")
    stringAdapter.toJson(writer, value_.extraData)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.endObject()
  }
}
