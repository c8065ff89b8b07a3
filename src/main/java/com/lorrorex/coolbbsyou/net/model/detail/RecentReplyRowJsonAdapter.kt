/*
 * Converts between JSON objects and `RecentReplyRow` values through Moshi, with one shared adapter
 * per field type plus nested adapters for `UserAction` and `UserInfo`. `fromJson` matches each key
 * against a fixed name table, reads its value into a local, and clears that field's bit in one of
 * two masks. If every key was seen, it calls the normal constructor. Otherwise it reflectively
 * calls a constructor that also takes the masks, so absent fields get their Kotlin default values;
 * that constructor is looked up once and cached. `toJson` writes all 36 keys back in the same
 * order as the name table.
 */
package com.lorrorex.coolbbsyou.net.model.detail

import com.lorrorex.coolbbsyou.net.model.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The shared adapters are built once from the given `Moshi` instance, so one adapter instance can
 * serve many parse and write calls.
 */
class RecentReplyRowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentReplyRow>() {
    /**
     * The position of each name here is the index `selectName` returns, and it must match the
     * `when` branch and mask bit in `fromJson`. For example, "block_status" is index 1, which maps
     * to `blockStatus` and bit 0x2 of `mask0`. Adding or reordering a name without changing those
     * branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatarFetchType",
        "block_status", "burynum", "dateline", "entityId", "entityTemplate", "entityType",
        "extra_fromApi", "feedUid", "fetchType", "fid", "ftype", "id", "infoHtml",
        "isFeedAuthor", "is_folded", "lastupdate", "likenum", "message", "message_status",
        "pic", "picArr", "rank_score", "recent_reply_ids", "replynum", "reportnum", "rid",
        "rrid", "ruid", "rusername", "status", "uid", "userAction", "userAvatar", "userInfo",
        "username")

    /**
     * One string adapter serves every `String` field. The third argument is only a field name used
     * in Moshi's error messages, so "avatarFetchType" labels this shared adapter and does not
     * limit it to that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "avatarFetchType")

    /**
     * Serves all 25 `Int` fields. A JSON null read through this adapter comes back as Kotlin null,
     * and `fromJson` then throws.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "blockStatus")

    /**
     * Built from a parameterized `List<String>` type so the element type is known at runtime; it
     * is used only for "picArr".
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "picArr")

    private val userActionAdapter: JsonAdapter<UserAction> = moshi.adapter(UserAction::class.java,
        emptySet(), "userAction")

    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
        emptySet(), "userInfo")

    @Volatile
    private var constructorRef: Constructor<RecentReplyRow>? = null

    /**
     * The 36 is only the builder's starting capacity. The result is a fixed label naming the
     * target class.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("RecentReplyRow").append(')')
        }

    /**
     * Any key absent from the JSON leaves its mask bit set, and the reflective branch below then
     * uses the class default for it. A key that is present with an explicit JSON null throws
     * instead of falling back to the default. For `{}`, both masks stay at -1 and every field gets
     * its default.
     */
    override fun fromJson(reader: JsonReader): RecentReplyRow {
        var avatarFetchType: String? = null
        // `Int` locals start at 0 rather than null because the reflective constructor takes
        // primitive `int` parameters, and a null argument there would fail. The 0 is ignored
        // whenever the field's mask bit tells the constructor to use the default.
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
        var userAction: UserAction? = null
        var userAvatar: String? = null
        var userInfo: UserInfo? = null
        var username: String? = null
        // Both masks start with every bit set, meaning every field is absent. `mask0` tracks
        // indices 0 to 31 with one bit each, and the low four bits of `mask1` track indices 32 to
        // 35.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one, and clearing its
            // bit again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    avatarFetchType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("avatarFetchType", "avatarFetchType", reader)
                    // `and` with the inverted bit clears only this field's bit. For example, -1
                    // (0xffffffff) becomes 0xfffffffe once "avatarFetchType" is read.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    blockStatus = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("blockStatus", "block_status", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    burynum = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("burynum", "burynum", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    dateline = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dateline", "dateline", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    entityId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("entityId", "entityId", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    entityTemplate = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("entityTemplate", "entityTemplate", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    entityType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("entityType", "entityType", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    extraFromApi = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("extraFromApi", "extra_fromApi", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    feedUid = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("feedUid", "feedUid", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    fetchType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fetchType", "fetchType", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    fid = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fid", "fid", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    ftype = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ftype", "ftype", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                                reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    infoHtml = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("infoHtml", "infoHtml", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    isFeedAuthor = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isFeedAuthor", "isFeedAuthor", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    isFolded = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isFolded", "is_folded", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    lastupdate = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lastupdate", "lastupdate", reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    likenum = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("likenum", "likenum", reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    message = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    messageStatus = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("messageStatus", "message_status", reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    pic = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pic", "pic", reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    picArr = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("picArr", "picArr", reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    rankScore = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rankScore", "rank_score", reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    recentReplyIds = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("recentReplyIds", "recent_reply_ids", reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    replynum = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("replynum", "replynum", reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    reportnum = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("reportnum", "reportnum", reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    rid = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rid", "rid", reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    rrid = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rrid", "rrid", reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    ruid = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ruid", "ruid", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    rusername = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rusername", "rusername", reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    status = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    uid = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("uid", "uid", reader)
                    // Index 31 is the sign bit, so clearing it is written as `and 0x7fffffff`
                    // instead of inverting a one-bit literal.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    userAction = userActionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userAction", "userAction", reader)
                    // The hex literals for `mask1` are beyond `Int` range as written, so they are
                    // typed as `Long` and narrowed with `toInt()`. 0xfffffffe clears bit 0, which
                    // stands for index 32, `userAction`.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    userInfo = userInfoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userInfo", "userInfo", reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    username = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("username", "username", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After the name is skipped, the whole value is skipped too, including any
                    // nested object or array, so the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        // Fails if the object is not closed at this point, so a malformed object is rejected
        // before any value is built.
        reader.endObject()
        // This passes only when all 36 keys were read. `mask0` is then 0, and `mask1` has only its
        // four tracked bits cleared, giving 0xfffffff0. If just "uid" is missing, `mask0` is
        // 0x80000000; if just "username" is missing, `mask1` is 0xfffffff8. Either case takes the
        // reflective branch.
        if (mask0 == 0 && mask1 == 0xfffffff0.toInt()) {
            // All bits cleared means each local was assigned a non-null value read from the JSON,
            // so none of the casts or `!!` below can throw.
            return RecentReplyRow(
                avatarFetchType = avatarFetchType as String,
                blockStatus = blockStatus!!,
                burynum = burynum!!,
                dateline = dateline!!,
                entityId = entityId!!,
                entityTemplate = entityTemplate as String,
                entityType = entityType as String,
                extraFromApi = extraFromApi as String,
                feedUid = feedUid!!,
                fetchType = fetchType as String,
                fid = fid!!,
                ftype = ftype!!,
                id = id!!,
                infoHtml = infoHtml as String,
                isFeedAuthor = isFeedAuthor!!,
                isFolded = isFolded!!,
                lastupdate = lastupdate!!,
                likenum = likenum!!,
                message = message as String,
                messageStatus = messageStatus!!,
                pic = pic as String,
                picArr = picArr as List<String>,
                rankScore = rankScore!!,
                recentReplyIds = recentReplyIds as String,
                replynum = replynum!!,
                reportnum = reportnum!!,
                rid = rid!!,
                rrid = rrid!!,
                ruid = ruid!!,
                rusername = rusername as String,
                status = status!!,
                uid = uid!!,
                userAction = userAction as UserAction,
                userAvatar = userAvatar as String,
                userInfo = userInfo as UserInfo,
                username = username as String
            )
        } else {
            // The parameter list must match the target's defaults-aware constructor exactly. That
            // means the 36 field types in declaration order, with `Int` as primitive `int`, then
            // two `Int` masks and the marker type. Changing any field in `RecentReplyRow` requires
            // the same change here, or the lookup throws `NoSuchMethodException`.
            @Suppress("UNCHECKED_CAST") val localConstructor =
                    this.constructorRef ?:
                RecentReplyRow::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        UserAction::class.java, String::class.java, UserInfo::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The constructor is stored only after a successful lookup, so a failed lookup
                    // is retried on the next call.
                    this.constructorRef = it
                }
            // The masks tell the constructor which arguments to replace with defaults: a set bit
            // means use the default. For example, with only "uid" absent, `mask0` is 0x80000000,
            // so the 0 passed for `uid` is discarded. The final null fills the marker slot, which
            // exists only so this signature differs from the normal constructor.
            return localConstructor.newInstance(avatarFetchType, blockStatus, burynum,
                    dateline, entityId, entityTemplate, entityType, extraFromApi, feedUid,
                    fetchType, fid, ftype, id, infoHtml, isFeedAuthor, isFolded, lastupdate,
                    likenum, message, messageStatus, pic, picArr, rankScore, recentReplyIds,
                    replynum, reportnum, rid, rrid, ruid, rusername, status, uid, userAction,
                    userAvatar, userInfo, username, mask0, mask1, null)
        }
    }

    /**
     * Every property is written unconditionally, so reading this output back finds all 36 keys and
     * takes the direct-constructor branch in `fromJson`.
     */
    override fun toJson(writer: JsonWriter, value_: RecentReplyRow?) {
        if (value_ == null) {
            // A null top-level value is rejected here rather than written as JSON null. The
            // message points to `nullSafe()` for callers that need null written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under their JSON names, such as "block_status" and "extra_fromApi", not
        // the Kotlin property names, and in the same order as the name table.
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
        // The list is written through the parameterized adapter, so each element is written as a
        // JSON string inside an array.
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
        writer.name("userAction")
        // Nested objects are handed to their own adapters, which write complete JSON objects under
        // these keys. `userAction` and `userInfo` are the only values here that are not strings,
        // numbers or string lists.
        userActionAdapter.toJson(writer, value_.userAction)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        // Closes the object opened at the start; with no exception along the way, the writer ends
        // with exactly one complete object.
        writer.endObject()
    }
}
