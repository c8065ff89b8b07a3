/*
 * Converts one reply row between a JSON object and a ReplyRow, reading and writing 35 named
 * members. fromJson matches each name against a fixed option list and decodes the value with one
 * of four shared delegate adapters. It then clears that member's bit in one of two Int masks. When
 * every member was seen it calls the ReplyRow constructor directly; otherwise it passes the masks
 * to a default-argument constructor found once by reflection and kept in constructorRef, so Kotlin
 * defaults fill the absent members. toJson writes all 35 members back in the same order and under
 * the same JSON names.
 */
package com.lorrorex.coolbbsyou.net.model.reply

import com.lorrorex.coolbbsyou.net.model.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are resolved from moshi once, when the adapter is built; the only field that
 * changes afterwards is constructorRef.
 */
class ReplyRowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplyRow>() {
  /**
   * The position of each name is the index selectName returns, so this list and the when branches
   * in fromJson must keep the same order; for example, "dateline" is fourth, so it arrives as case
   * 3. Several JSON names use underscores (block_status, is_folded) while the properties are camel
   * case, which is why these strings, not the property names, are matched.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatarFetchType",
      "block_status", "burynum", "dateline", "entityId", "entityTemplate", "entityType",
      "extra_fromApi", "feedUid", "fetchType", "fid", "ftype", "id", "infoHtml", "isFeedAuthor",
      "is_folded", "lastupdate", "likenum", "message", "message_status", "pic", "picArr",
      "rank_score", "recent_reply_ids", "replynum", "reportnum", "rid", "rrid", "ruid", "rusername",
      "status", "uid", "userAvatar", "userInfo", "username")

  /**
   * Shared by all 12 String members; the label given is that of the first one, avatarFetchType,
   * even though it also decodes message, pic and the rest.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatarFetchType")

  /**
   * Asks for the primitive int adapter, whose results come back as Int? and are null-checked in
   * each branch; shared by all 21 Int members.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "blockStatus")

  /**
   * Built with Types.newParameterizedType so Moshi sees the element type List<String>; only picArr
   * uses it.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "picArr")

  /**
   * Nested userInfo objects are handed to whatever adapter Moshi has for UserInfo.
   */
  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "userInfo")

  /**
   * Cached default-argument constructor, null until fromJson first meets an object missing a
   * member. Volatile makes a constructor stored by one thread visible to others; two threads may
   * both run the reflective lookup, each storing an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ReplyRow>? = null

  /**
   * Capacity 30 covers the 29-character result.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ReplyRow").append(')') }

  /**
   * Never returns null itself: a JSON null for any member throws through Util.unexpectedNull,
   * which names both the property and the JSON key.
   */
  override fun fromJson(reader: JsonReader): ReplyRow? {
    // String and list members start as null; Int members start at 0. The 0 is a placeholder for a
    // primitive constructor parameter when the member was absent, and the mask then tells the
    // constructor to use its own default instead.
    var avatarFetchType: String? = null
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
    var picArr: List<String>? = null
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
    // All bits start set, meaning absent. mask0 bit n stands for option n for n from 0 to 31;
    // mask1 bits 0 to 2 stand for options 32 to 34 (userAvatar, userInfo, username).
    var mask0 = -1
    var mask1 = -1
    // beginObject throws if the next token is not an object, so a top-level array or JSON null is
    // rejected here.
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input is decoded again and the later value wins; its mask bit is
      // already clear, so nothing else changes.
      when (reader.selectName(options)) {
        0 -> {
          avatarFetchType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("avatarFetchType", "avatarFetchType", reader)
          // -1 and 0xfffffffe leaves every bit but the lowest set. toInt() is needed because hex
          // literals above 0x7fffffff are Long in Kotlin.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          blockStatus = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("blockStatus", "block_status", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          burynum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("burynum", "burynum", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dateline = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dateline", "dateline", reader)
          // Example: if dateline is the only member missing from the input, every branch but this
          // one runs. mask0 then ends as 0x00000008, with only bit 3 still set, and fromJson takes
          // the default-constructor path.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          entityId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("entityId", "entityId", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          entityTemplate = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("entityTemplate", "entityTemplate", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          entityType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("entityType", "entityType", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          extraFromApi = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("extraFromApi", "extra_fromApi", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          feedUid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedUid", "feedUid", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          fetchType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fetchType", "fetchType", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          fid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fid", "fid", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          ftype = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ftype", "ftype", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          infoHtml = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("infoHtml", "infoHtml", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          isFeedAuthor = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFeedAuthor", "isFeedAuthor", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          isFolded = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFolded", "is_folded", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          lastupdate = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastupdate", "lastupdate", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          likenum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("likenum", "likenum", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          message = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("message", "message", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          messageStatus = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("messageStatus", "message_status", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          pic = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pic", "pic", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          picArr = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("picArr", "picArr", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          rankScore = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rankScore", "rank_score", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          recentReplyIds = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recentReplyIds", "recent_reply_ids", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          replynum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("replynum", "replynum", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          reportnum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reportnum", "reportnum", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          rid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rid", "rid", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          rrid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rrid", "rrid", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          ruid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ruid", "ruid", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          rusername = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rusername", "rusername", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          status = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          uid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("uid", "uid", reader)
          // Bit 31 is the sign bit; 0x7fffffff already fits in Int, so no toInt() is needed here.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          userAvatar = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
          // Past option 31 the bits move to mask1, restarting at bit 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          userInfo = userInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userInfo", "userInfo", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          username = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("username", "username", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 == 0 means all 32 bits were cleared, so options 0 to 31 were all read. mask1 ==
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, while its upper bits are never touched. Only then
    // are all 35 locals non-null, so the !! below cannot throw.
    if (mask0 == 0 && mask1 == 0xfffffff8.toInt()) {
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
          picArr = picArr!!,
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
      // The lookup asks for the constructor that takes two extra Int mask parameters and a
      // trailing marker parameter; under Kotlin's default-argument scheme, a set bit makes it
      // ignore the passed argument and compute that parameter's default. The listed types must
      // match ReplyRow's parameters in order: String, primitive int, List or UserInfo, then the
      // two masks and the marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ReplyRow::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          UserInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored only after a successful lookup; if getDeclaredConstructor throws
        // NoSuchMethodException, nothing is cached and the exception leaves fromJson.
        this.constructorRef = it
      }
      // Arguments follow the declared parameter order, then both masks, then null for the marker;
      // reflection unboxes the Int values into the primitive parameters. Members whose bits are
      // still set get their defaults, such as dateline in the example above.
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
          picArr,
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
   * Writes every member under its JSON name, so output read back by fromJson clears all 35 bits
   * and takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: ReplyRow?) {
    if (value_ == null) {
      // A null ReplyRow is never written as JSON null; callers who need that must wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
    writer.name("picArr")
    listOfStringAdapter.toJson(writer, value_.picArr)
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
    // The nested object is written by the UserInfo adapter, the same one fromJson uses to read it.
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
