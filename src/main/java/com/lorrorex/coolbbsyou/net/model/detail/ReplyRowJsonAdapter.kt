/*
 * Converts ReplyRow objects to and from JSON objects with Moshi, mapping 34 JSON keys, some
 * snake_case, onto ReplyRow's properties. fromJson reads the keys in any order, gives each to a
 * shared String, Int or UserInfo adapter, and clears one bit in one of two 32-bit masks for each
 * property it sees. When every key was present, it calls the ReplyRow constructor directly.
 * Otherwise it calls ReplyRow's default-argument constructor through reflection, and the masks
 * decide which properties fall back to their declared defaults. toJson writes all 34 keys back in
 * a fixed order.
 */
package com.lorrorex.coolbbsyou.net.model.detail

import com.lorrorex.coolbbsyou.net.model.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A Moshi instance must be supplied so the property adapters can be resolved once, here, rather
 * than on every call.
 */
public class ReplyRowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplyRow>() {
  /**
   * The position of each name here is the index that selectName returns, so it must stay in step
   * with the when branches and mask bits in fromJson. For example, "pic" is index 20, handled by
   * branch 20, and clears bit 0x00100000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatarFetchType",
      "block_status", "burynum", "dateline", "entityId", "entityTemplate", "entityType",
      "extra_fromApi", "feedUid", "fetchType", "fid", "ftype", "id", "infoHtml", "isFeedAuthor",
      "is_folded", "lastupdate", "likenum", "message", "message_status", "pic", "rank_score",
      "recent_reply_ids", "replynum", "reportnum", "rid", "rrid", "ruid", "rusername", "status",
      "uid", "userAvatar", "userInfo", "username")

  /**
   * One adapter instance serves every String property. The third argument only names the first
   * property that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatarFetchType")

  /**
   * Int::class.javaPrimitiveType asks for the primitive int adapter. It is shared by all Int
   * properties, including the ones read from snake_case keys.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "blockStatus")

  /**
   * Used only for the nested "userInfo" object, for both reading and writing.
   */
  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "userInfo")

  @Volatile
  private var constructorRef: Constructor<ReplyRow>? = null

  /**
   * The capacity of 30 fits the fixed text "GeneratedJsonAdapter(ReplyRow)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ReplyRow").append(')') }

  /**
   * Reads one JSON object into a ReplyRow. An explicit JSON null for any key throws a
   * JsonDataException that names both the Kotlin property and the JSON key. A missing key is left
   * to ReplyRow's default value instead.
   */
  override fun fromJson(reader: JsonReader): ReplyRow {
    var avatarFetchType: String? = null
    // Int locals start at 0 rather than null because, on the reflective path, unread slots are
    // still passed to newInstance. A null there could not be unboxed into a primitive int
    // parameter.
    var blockStatus: Int? = 0
    var burynum: Int? = 0
    var dateline: Int? = 0
    var entityId: Int? = 0
    var entityTemplate: String? = null
    var entityType: String? = null
    var extraFromApi: String? = null
    var feedUid: Int? = 0
    var fetchType: String? = null
    var fid: Int? = 0
    var ftype: Int? = 0
    var id: Int? = 0
    var infoHtml: String? = null
    var isFeedAuthor: Int? = 0
    var isFolded: Int? = 0
    var lastupdate: Int? = 0
    var likenum: Int? = 0
    var message: String? = null
    var messageStatus: Int? = 0
    var pic: String? = null
    var rankScore: Int? = 0
    var recentReplyIds: String? = null
    var replynum: Int? = 0
    var reportnum: Int? = 0
    var rid: Int? = 0
    var rrid: Int? = 0
    var ruid: Int? = 0
    var rusername: String? = null
    var status: Int? = 0
    var uid: Int? = 0
    var userAvatar: String? = null
    var userInfo: UserInfo? = null
    var username: String? = null
    // Both masks start with all bits set, meaning "not seen". Bits 0–31 of mask0 cover the first
    // 32 options in order, and bits 0–1 of mask1 cover userInfo and username.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    // Keys may arrive in any order. A repeated key overwrites the earlier value, and clearing its
    // bit again changes nothing.
    while (reader.hasNext()) {
      // selectName matches the next name against options and returns its index, or -1 when the
      // name is not listed.
      when (reader.selectName(options)) {
        0 -> {
          // The ?: throw turns a null from the adapter, meaning an explicit JSON null, into an
          // error before the bit is cleared.
          avatarFetchType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("avatarFetchType", "avatarFetchType", reader)
          // Clearing this bit marks avatarFetchType as supplied, so the default-argument
          // constructor keeps the value read here.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          blockStatus = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("blockStatus", "block_status", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          burynum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("burynum", "burynum", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          dateline = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dateline", "dateline", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          entityId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("entityId", "entityId", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          entityTemplate = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("entityTemplate", "entityTemplate", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          entityType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("entityType", "entityType", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          extraFromApi = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("extraFromApi", "extra_fromApi", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          feedUid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedUid", "feedUid", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          fetchType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fetchType", "fetchType", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          fid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fid", "fid", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          ftype = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ftype", "ftype", reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          infoHtml = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("infoHtml", "infoHtml", reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          isFeedAuthor = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFeedAuthor", "isFeedAuthor", reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          isFolded = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFolded", "is_folded", reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          lastupdate = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastupdate", "lastupdate", reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          likenum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("likenum", "likenum", reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          message = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("message", "message", reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          messageStatus = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("messageStatus", "message_status", reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          pic = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pic", "pic", reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          rankScore = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rankScore", "rank_score", reader)
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          recentReplyIds = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recentReplyIds", "recent_reply_ids", reader)
          mask0 = mask0 and 0x00400000.inv()
        }
        23 -> {
          replynum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("replynum", "replynum", reader)
          mask0 = mask0 and 0x00800000.inv()
        }
        24 -> {
          reportnum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reportnum", "reportnum", reader)
          mask0 = mask0 and 0x01000000.inv()
        }
        25 -> {
          rid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rid", "rid", reader)
          mask0 = mask0 and 0x02000000.inv()
        }
        26 -> {
          rrid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rrid", "rrid", reader)
          mask0 = mask0 and 0x04000000.inv()
        }
        27 -> {
          ruid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ruid", "ruid", reader)
          mask0 = mask0 and 0x08000000.inv()
        }
        28 -> {
          rusername = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rusername", "rusername", reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          status = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          uid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("uid", "uid", reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          userAvatar = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
          // 0x80000000 does not fit in an Int, so Kotlin types it as a Long. toInt() gives bit 31,
          // the sign bit, before it is inverted.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          userInfo = userInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userInfo", "userInfo", reader)
          // Properties past the 32nd continue in mask1, starting again at bit 0.
          mask1 = mask1 and 0x00000001.inv()
        }
        33 -> {
          username = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("username", "username", reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so unlisted keys are dropped and do not
          // reappear in toJson output.
          reader.skipValue()
        }
      }
    }
    // Fails if the reader is not positioned at the end of the object, for example on a malformed
    // document.
    reader.endObject()
    // mask0 == 0 means all 32 first properties were read. mask1 == 0xfffffffc means only bits 0
    // and 1 were cleared. For example, if only "username" is missing, mask1 stays 0xfffffffe, and
    // control falls to the reflective branch.
    if (mask0 == 0 && mask1 == 0xfffffffc.toInt()) {
      // Every value was read and checked for null, so the !! operators cannot fail here.
      return ReplyRow(
        avatarFetchType = avatarFetchType!!,
        blockStatus = blockStatus!!,
        burynum = burynum!!,
        dateline = dateline!!,
        entityId = entityId!!,
        entityTemplate = entityTemplate!!,
        entityType = entityType!!,
        extraFromApi = extraFromApi!!,
        feedUid = feedUid!!,
        fetchType = fetchType!!,
        fid = fid!!,
        ftype = ftype!!,
        id = id!!,
        infoHtml = infoHtml!!,
        isFeedAuthor = isFeedAuthor!!,
        isFolded = isFolded!!,
        lastupdate = lastupdate!!,
        likenum = likenum!!,
        message = message!!,
        messageStatus = messageStatus!!,
        pic = pic!!,
        rankScore = rankScore!!,
        recentReplyIds = recentReplyIds!!,
        replynum = replynum!!,
        reportnum = reportnum!!,
        rid = rid!!,
        rrid = rrid!!,
        ruid = ruid!!,
        rusername = rusername!!,
        status = status!!,
        uid = uid!!,
        userAvatar = userAvatar!!,
        userInfo = userInfo!!,
        username = username!!
      )
    } else {
      // The parameter list repeats the 34 property types in declaration order, then adds two ints
      // for the masks and the default-constructor marker. It must match ReplyRow's primary
      // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ReplyRow::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, UserInfo::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the constructor after the first lookup, so later partial objects skip the
          // reflective search.
          this.constructorRef = it
        }
      // Values whose mask bit is still set are ignored by the constructor in favour of ReplyRow's
      // defaults. The trailing null fills the marker parameter. For example, mask0 = 0x00100000
      // gives pic its default and keeps every other value.
      return localConstructor.newInstance(
          avatarFetchType,
          blockStatus,
          burynum,
          dateline,
          entityId,
          entityTemplate,
          entityType,
          extraFromApi,
          feedUid,
          fetchType,
          fid,
          ftype,
          id,
          infoHtml,
          isFeedAuthor,
          isFolded,
          lastupdate,
          likenum,
          message,
          messageStatus,
          pic,
          rankScore,
          recentReplyIds,
          replynum,
          reportnum,
          rid,
          rrid,
          ruid,
          rusername,
          status,
          uid,
          userAvatar,
          userInfo,
          username,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes every property, with no skipping of defaults, under the same JSON names that fromJson
   * accepts.
   */
  override fun toJson(writer: JsonWriter, value_: ReplyRow?) {
    // Rejects a null ReplyRow outright. Callers that may hold null must use the nullSafe() wrapper
    // of this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output key order is fixed by these calls and matches the order in options, not the order
    // of the input.
    writer.name("avatarFetchType")
    stringAdapter.toJson(writer, value_.avatarFetchType)
    writer.name("block_status")
    intAdapter.toJson(writer, value_.blockStatus)
    writer.name("burynum")
    intAdapter.toJson(writer, value_.burynum)
    writer.name("dateline")
    intAdapter.toJson(writer, value_.dateline)
    writer.name("entityId")
    intAdapter.toJson(writer, value_.entityId)
    writer.name("entityTemplate")
    stringAdapter.toJson(writer, value_.entityTemplate)
    writer.name("entityType")
    stringAdapter.toJson(writer, value_.entityType)
    writer.name("extra_fromApi")
    stringAdapter.toJson(writer, value_.extraFromApi)
    writer.name("feedUid")
    intAdapter.toJson(writer, value_.feedUid)
    writer.name("fetchType")
    stringAdapter.toJson(writer, value_.fetchType)
    writer.name("fid")
    intAdapter.toJson(writer, value_.fid)
    writer.name("ftype")
    intAdapter.toJson(writer, value_.ftype)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("infoHtml")
    stringAdapter.toJson(writer, value_.infoHtml)
    writer.name("isFeedAuthor")
    intAdapter.toJson(writer, value_.isFeedAuthor)
    writer.name("is_folded")
    intAdapter.toJson(writer, value_.isFolded)
    writer.name("lastupdate")
    intAdapter.toJson(writer, value_.lastupdate)
    writer.name("likenum")
    intAdapter.toJson(writer, value_.likenum)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("message_status")
    intAdapter.toJson(writer, value_.messageStatus)
    writer.name("pic")
    stringAdapter.toJson(writer, value_.pic)
    writer.name("rank_score")
    intAdapter.toJson(writer, value_.rankScore)
    writer.name("recent_reply_ids")
    stringAdapter.toJson(writer, value_.recentReplyIds)
    writer.name("replynum")
    intAdapter.toJson(writer, value_.replynum)
    writer.name("reportnum")
    intAdapter.toJson(writer, value_.reportnum)
    writer.name("rid")
    intAdapter.toJson(writer, value_.rid)
    writer.name("rrid")
    intAdapter.toJson(writer, value_.rrid)
    writer.name("ruid")
    intAdapter.toJson(writer, value_.ruid)
    writer.name("rusername")
    stringAdapter.toJson(writer, value_.rusername)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("uid")
    intAdapter.toJson(writer, value_.uid)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("userInfo")
    // Delegates the nested object, so its shape is decided by the UserInfo adapter that Moshi
    // resolved.
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    // Closes the object opened at the start. An exception from any adapter above leaves the writer
    // mid-object.
    writer.endObject()
  }
}
