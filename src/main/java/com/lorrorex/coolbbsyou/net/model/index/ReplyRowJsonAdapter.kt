/*
 * Converts between JSON objects and ReplyRow values with Moshi, in both directions. fromJson
 * matches each key against a fixed name table and decodes its value with a shared String, Int or
 * UserInfo adapter. It records which fields were seen in two bit masks, then builds the row either
 * through the plain constructor or, when something was missing, through a reflectively found
 * default-arguments constructor that is cached in a volatile field. toJson writes every property
 * back under the same JSON names. The name table, the when indexes, the mask bits, the constructor
 * parameter list and the newInstance argument order must all stay aligned with ReplyRow's
 * constructor order.
 */
package com.lorrorex.coolbbsyou.net.model.index

import com.lorrorex.coolbbsyou.net.model.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the adapter is being built, to resolve the three value
 * adapters, so each adapter is looked up once per ReplyRowJsonAdapter rather than once per field
 * or per call.
 */
public class ReplyRowJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReplyRow>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it. Several JSON names differ from the property names, such as
     * block_status for blockStatus and extra_fromApi for extraFromApi, and toJson writes the same
     * spellings so that output can be read back.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatarFetchType", "block_status",
            "burynum", "dateline", "entityId", "entityTemplate", "entityType", "extraFlag", "extra_fromApi",
            "feedUid", "fetchType", "fid", "ftype", "id", "infoHtml", "isFeedAuthor", "is_folded", "lastupdate",
            "likenum", "message", "message_status", "pic", "rank_score", "recent_reply_ids", "replynum",
            "reportnum", "rid", "rrid", "ruid", "rusername", "status", "uid", "userAvatar", "userInfo",
            "username")

    /**
     * A single String adapter serves all thirteen string fields, and the single Int adapter below
     * serves all twenty-one int fields. The name argument only labels the lookup and does not
     * limit the adapter to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "avatarFetchType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "blockStatus")

    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java, emptySet(),
            "userInfo")

    @Volatile
    private var constructorRef: Constructor<ReplyRow>? = null

    /**
     * A capacity hint of 30 fits the fixed text, so the builder is not resized.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ReplyRow").append(')') }

    override fun fromJson(reader: JsonReader): ReplyRow {
        var avatarFetchType: String? = null
        // Ints start at 0 and strings and userInfo start at null, but these are only placeholders.
        // A field whose key never appears keeps its mask bit set, and the default-arguments
        // constructor then ignores the value passed here and uses the parameter's default instead.
        var blockStatus: Int? = 0
        var burynum: Int? = 0
        var dateline: Int? = 0
        var entityId: Int? = 0
        var entityTemplate: String? = null
        var entityType: String? = null
        var extraFlag: String? = null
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
        // Bit i of mask0 stands for option index i (0 to 31), and bits 0 to 2 of mask1 stand for
        // indexes 32 to 34. Starting from -1 means every field begins marked as absent, and each
        // successfully read key clears its own bit.
        var mask0 = -1
        var mask1 = -1

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one, and clearing an
        // already-cleared bit changes nothing.
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1. Inserting a name in the
            // middle of options would shift every later branch and mask bit.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A -1 result leaves the unmatched name unconsumed, so the name must be
                    // skipped before its value, or the reader would be out of step with the
                    // object.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field aborts the whole parse with a JsonDataException
                    // that names both the property and the JSON key, so null is never treated as
                    // an absent field.
                    avatarFetchType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarFetchType",
                            "avatarFetchType", reader)
                    // Clears bit 0. The hex literal is a Long because it exceeds Int.MAX_VALUE, so
                    // toInt() reinterprets its 32 bits as a negative Int mask.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    blockStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockStatus",
                            "block_status", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    burynum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("burynum", "burynum",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    dateline = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateline", "dateline",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    entityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId", "entityId",
                            reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    entityTemplate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityTemplate",
                            "entityTemplate", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
                            "entityType", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    extraFlag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraFlag",
                            "extraFlag", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    extraFromApi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraFromApi",
                            "extra_fromApi", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    feedUid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedUid", "feedUid",
                            reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    fetchType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fetchType",
                            "fetchType", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    fid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fid", "fid", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    ftype = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ftype", "ftype", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    infoHtml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoHtml", "infoHtml",
                            reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    isFeedAuthor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFeedAuthor",
                            "isFeedAuthor", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    isFolded = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFolded", "is_folded",
                            reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    lastupdate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastupdate",
                            "lastupdate", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    likenum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likenum", "likenum",
                            reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                            reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    messageStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageStatus",
                            "message_status", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    pic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pic", "pic", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    rankScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankScore", "rank_score",
                            reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    recentReplyIds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recentReplyIds",
                            "recent_reply_ids", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    replynum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replynum", "replynum",
                            reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    reportnum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportnum",
                            "reportnum", reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    rid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rid", "rid", reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    rrid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rrid", "rrid", reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    ruid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruid", "ruid", reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    rusername = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rusername",
                            "rusername", reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                    // Clearing bit 31 needs no toInt(), because 0x7fffffff already fits in an Int.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
                            "userAvatar", reader)
                    // Field index 32 moves to mask1, where it restarts at bit 0, and indexes 33
                    // and 34 use bits 1 and 2.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    // Errors from the nested UserInfo adapter propagate unchanged and end this
                    // parse as well.
                    userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo", "userInfo",
                            reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username",
                            reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                else -> Unit
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for a caller
        // such as a list adapter.
        reader.endObject()
        // A mask counts as complete when all 32 bits of mask0 are cleared and mask1 has only its
        // three field bits cleared: -1 with bits 0, 1 and 2 cleared is 0xFFFFFFF8, which is -8.
        // For example, if only "pic" (index 21) is missing, mask0 ends at 0x00200000, which is
        // 2097152, so the slower path below runs.
        if (mask0 == 0 && mask1 == -8) {
            // Every !! here holds, because reaching this branch means every key was read, and each
            // read either stored a non-null value or threw.
            return ReplyRow(
                avatarFetchType = avatarFetchType!!,
                blockStatus = blockStatus!!,
                burynum = burynum!!,
                dateline = dateline!!,
                entityId = entityId!!,
                entityTemplate = entityTemplate!!,
                entityType = entityType!!,
                extraFlag = extraFlag!!,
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
            // Kotlin's synthetic default-arguments constructor takes all 35 parameters in
            // declaration order, then one Int mask per 32 parameters, then a marker. The type list
            // must match ReplyRow's primary constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReplyRow> = this.constructorRef ?:
                    ReplyRow::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        UserInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored only after a successful lookup, so later parses skip the reflective
                    // search.
                    this.constructorRef = it
                }
            // The boxed Int values are unboxed by reflection into the primitive parameters. The
            // masks are passed as read, so each set bit makes the constructor use that parameter's
            // default, and the placeholder 0 or null passed in that slot is ignored.
            return localConstructor.newInstance(
                avatarFetchType,
                blockStatus,
                burynum,
                dateline,
                entityId,
                entityTemplate,
                entityType,
                extraFlag,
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
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all 35 properties in the same order as options, using the JSON spellings rather than
     * the property names.
     */
    override fun toJson(writer: JsonWriter, value_: ReplyRow?) {
        // Rejects a null row instead of writing JSON null. A caller that needs null output wraps
        // this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name call is paired with exactly one value write. Leaving out either half would
        // make JsonWriter fail or produce mismatched name and value pairs.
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
        writer.name("extraFlag")
        stringAdapter.toJson(writer, value_.extraFlag)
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
        // The nested object is written by the UserInfo adapter, so its field names and format come
        // from that adapter, not from this one.
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
