/*
 * Converts between JSON objects and HotReplyRow values for Moshi, in both directions. fromJson
 * matches each incoming key against a fixed name table and decodes its value with one of five
 * delegate adapters resolved at construction. It records which of the 38 properties it saw in two
 * bit masks. When every property was seen it calls the primary constructor directly; otherwise it
 * calls the Kotlin synthetic defaults constructor through reflection, which it looks up once and
 * caches. toJson writes every property back under the same JSON names and in the same order as the
 * table.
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
 * Uses the Moshi instance only to resolve delegate adapters in the initializers below; no
 * reference to it is kept.
 */
class HotReplyRowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotReplyRow>() {
    /**
     * Position in this table is the index selectName returns, and each index is hard-wired to a
     * branch in fromJson and to a mask bit, so inserting or reordering a name shifts every later
     * case. Several entries are snake_case JSON keys (block_status, is_folded, rank_score and
     * others) that map to camelCase properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("avatarFetchType", "block_status", "burynum", "dateline", "entityId",
            "entityTemplate", "entityType", "extra_fromApi", "feedUid", "fetchType", "fid", "ftype",
            "id", "infoHtml", "isFeedAuthor", "is_folded", "lastupdate", "likenum", "message",
            "message_status", "pic", "rank_score", "recent_reply_ids", "replyRows", "replyRowsCount",
            "replyRowsMore", "replynum", "reportnum", "rid", "rrid", "ruid", "rusername", "status",
            "uid", "userAction", "userAvatar", "userInfo", "username")

    /**
     * One instance decodes and encodes every String property; the last argument names only the
     * first property that needed it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "avatarFetchType")

    /**
     * Shared by every Int property; it yields a boxed Int, which fromJson keeps in Int? locals.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "blockStatus")

    /**
     * Built for the parameterized type List<ReplyRow>, so each element goes through whatever
     * adapter Moshi resolves for ReplyRow.
     */
    private val listOfReplyRowAdapter: JsonAdapter<List<ReplyRow>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReplyRow::class.java),
        emptySet(), "replyRows")

    /**
     * Delegates for the nested userAction object, as the next field does for userInfo; both are
     * decoded and encoded whole by their own adapters.
     */
    private val userActionAdapter: JsonAdapter<UserAction> =
        moshi.adapter(UserAction::class.java, emptySet(), "userAction")

    private val userInfoAdapter: JsonAdapter<UserInfo> =
        moshi.adapter(UserInfo::class.java, emptySet(), "userInfo")

    /**
     * Caches the synthetic defaults constructor after the first lookup. Volatile makes a write
     * from one thread visible to others; two threads racing past a null read each look up the same
     * constructor and store equal values, so the race costs only a repeated reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HotReplyRow>? = null

    /**
     * The capacity 33 is exactly the length of "GeneratedJsonAdapter(HotReplyRow)", so the builder
     * never grows.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HotReplyRow").append(')')
    }

    /**
     * Reads one JSON object. Keys not in the table are dropped, a key present with JSON null
     * throws the exception built by Util.unexpectedNull naming both the property and the JSON key,
     * and a repeated key keeps its last value. Absent keys leave their mask bit set so the
     * constructor supplies the property default.
     */
    override fun fromJson(reader: JsonReader): HotReplyRow {
        // String and object locals may stay null when their key is absent, since reference
        // parameters of the defaults constructor accept null.
        var avatarFetchType: String? = null
        // Int locals start at 0 rather than null because the reflective call below unboxes each
        // into a primitive parameter, and a null there would fail; for an absent key the 0 is only
        // a placeholder that the defaults constructor replaces with the property default.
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
        var replyRows: List<ReplyRow>? = null
        var replyRowsCount: Int? = 0
        var replyRowsMore: Int? = 0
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
        // A cleared bit marks a field that was read; set bits tell the constructor to use defaults
        var mask1 = -1
        // mask0 holds one bit per property for the first 32 properties in table order, and mask1
        // the remaining six (status through username) in its low bits; both start with all bits
        // set, meaning nothing read yet.
        var mask0 = -1
        // beginObject fails if the next token is not the start of an object, so a JSON array or
        // primitive is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options for a known key, or -1, and the when
            // branches use that same index.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key must have both its name and its value consumed, or the next
                    // selectName would meet the value instead of a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each branch follows the same pattern: decode, reject a JSON null, then clear
                    // this property's bit; the bit is 1 shifted left by the branch index, here 0x1
                    // for index 0 and 0x2 for index 1.
                    avatarFetchType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("avatarFetchType", "avatarFetchType", reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    blockStatus = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("blockStatus", "block_status", reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    burynum = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("burynum", "burynum", reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
                3 -> {
                    dateline = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dateline", "dateline", reader)
                    mask0 = mask0 and (0x00000008).inv()
                }
                4 -> {
                    entityId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("entityId", "entityId", reader)
                    mask0 = mask0 and (0x00000010).inv()
                }
                5 -> {
                    entityTemplate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("entityTemplate", "entityTemplate", reader)
                    mask0 = mask0 and (0x00000020).inv()
                }
                6 -> {
                    entityType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("entityType", "entityType", reader)
                    mask0 = mask0 and (0x00000040).inv()
                }
                7 -> {
                    extraFromApi = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("extraFromApi", "extra_fromApi", reader)
                    mask0 = mask0 and (0x00000080).inv()
                }
                8 -> {
                    feedUid = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("feedUid", "feedUid", reader)
                    mask0 = mask0 and (0x00000100).inv()
                }
                9 -> {
                    fetchType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fetchType", "fetchType", reader)
                    mask0 = mask0 and (0x00000200).inv()
                }
                10 -> {
                    fid = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fid", "fid", reader)
                    mask0 = mask0 and (0x00000400).inv()
                }
                11 -> {
                    ftype = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ftype", "ftype", reader)
                    mask0 = mask0 and (0x00000800).inv()
                }
                12 -> {
                    id = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (0x00001000).inv()
                }
                13 -> {
                    infoHtml = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("infoHtml", "infoHtml", reader)
                    mask0 = mask0 and (0x00002000).inv()
                }
                14 -> {
                    isFeedAuthor = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isFeedAuthor", "isFeedAuthor", reader)
                    mask0 = mask0 and (0x00004000).inv()
                }
                15 -> {
                    isFolded = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isFolded", "is_folded", reader)
                    mask0 = mask0 and (0x00008000).inv()
                }
                16 -> {
                    lastupdate = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastupdate", "lastupdate", reader)
                    mask0 = mask0 and (0x00010000).inv()
                }
                17 -> {
                    likenum = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("likenum", "likenum", reader)
                    mask0 = mask0 and (0x00020000).inv()
                }
                18 -> {
                    message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and (0x00040000).inv()
                }
                19 -> {
                    messageStatus = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messageStatus", "message_status", reader)
                    mask0 = mask0 and (0x00080000).inv()
                }
                20 -> {
                    pic = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pic", "pic", reader)
                    mask0 = mask0 and (0x00100000).inv()
                }
                21 -> {
                    rankScore = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rankScore", "rank_score", reader)
                    mask0 = mask0 and (0x00200000).inv()
                }
                22 -> {
                    recentReplyIds = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("recentReplyIds", "recent_reply_ids", reader)
                    mask0 = mask0 and (0x00400000).inv()
                }
                23 -> {
                    // The list adapter reads the whole array, so an empty array gives an empty
                    // list and still clears the bit; only a JSON null in place of the array is
                    // rejected here.
                    replyRows = listOfReplyRowAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("replyRows", "replyRows", reader)
                    mask0 = mask0 and (0x00800000).inv()
                }
                24 -> {
                    replyRowsCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("replyRowsCount", "replyRowsCount", reader)
                    mask0 = mask0 and (0x01000000).inv()
                }
                25 -> {
                    replyRowsMore = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("replyRowsMore", "replyRowsMore", reader)
                    mask0 = mask0 and (0x02000000).inv()
                }
                26 -> {
                    replynum = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("replynum", "replynum", reader)
                    mask0 = mask0 and (0x04000000).inv()
                }
                27 -> {
                    reportnum = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reportnum", "reportnum", reader)
                    mask0 = mask0 and (0x08000000).inv()
                }
                28 -> {
                    rid = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rid", "rid", reader)
                    mask0 = mask0 and (0x10000000).inv()
                }
                29 -> {
                    rrid = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rrid", "rrid", reader)
                    mask0 = mask0 and (0x20000000).inv()
                }
                30 -> {
                    ruid = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ruid", "ruid", reader)
                    mask0 = mask0 and (0x40000000).inv()
                }
                31 -> {
                    rusername = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rusername", "rusername", reader)
                    // Bit 31 needs toInt because the hex literal 0x80000000 exceeds Int.MAX_VALUE
                    // and is typed Long in Kotlin; converted it is Int.MIN_VALUE, and its inverse
                    // 0x7FFFFFFF clears only the sign bit.
                    mask0 = mask0 and (0x80000000).toInt().inv()
                }
                32 -> {
                    status = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                    // From index 32 on, bits restart at 0 in mask1: index 32 uses 0x1 and index 37
                    // uses 0x20.
                    mask1 = mask1 and (0x00000001).inv()
                }
                33 -> {
                    uid = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uid", "uid", reader)
                    mask1 = mask1 and (0x00000002).inv()
                }
                34 -> {
                    userAction = userActionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userAction", "userAction", reader)
                    mask1 = mask1 and (0x00000004).inv()
                }
                35 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    mask1 = mask1 and (0x00000008).inv()
                }
                36 -> {
                    userInfo = userInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userInfo", "userInfo", reader)
                    mask1 = mask1 and (0x00000010).inv()
                }
                37 -> {
                    username = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("username", "username", reader)
                    mask1 = mask1 and (0x00000020).inv()
                }
            }
        }
        // Runs only after hasNext reports no more names, so every key has already been matched or
        // skipped when the closing brace is consumed.
        reader.endObject()
        // All 38 keys read means every mask0 bit is clear and the low six bits of mask1 are clear
        // while its 26 unused upper bits stay set: -1 with 0x3F cleared is 0xFFFFFFC0, which is
        // -64 as an Int. Any absent key leaves a bit set and fails this test; for example, missing
        // only "pic" (index 20) leaves mask0 at 0x00100000.
        if (mask0 == 0 && mask1 == -64) {
            // Every cast and !! below succeeds because each local was assigned a non-null value in
            // its branch.
            @Suppress("UNCHECKED_CAST")
            return HotReplyRow(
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
                rankScore = rankScore!!,
                recentReplyIds = recentReplyIds as String,
                replyRows = replyRows as List<ReplyRow>,
                replyRowsCount = replyRowsCount!!,
                replyRowsMore = replyRowsMore!!,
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
            // The lookup lists all 38 parameter types in constructor order, then two Int masks and
            // the marker class, matching the synthetic constructor Kotlin emits for a class with
            // default parameter values; 38 properties need two masks because each holds 32 bits.
            // Adding, removing, retyping or reordering a property of HotReplyRow means this list,
            // the newInstance arguments, the options table and the bit numbering must all change
            // together.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: HotReplyRow::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, UserAction::class.java, String::class.java,
                UserInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    // Stores the constructor on first use so later partial objects skip the
                    // reflective lookup.
                    constructorRef = this
            }
            // Arguments go positionally in the same order as the types above; mask0 and mask1 tell
            // the constructor which arguments to replace with defaults, and the trailing null
            // fills the marker slot. Boxed Int values are unboxed by reflection into the primitive
            // parameters.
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
                replyRows,
                replyRowsCount,
                replyRowsMore,
                replynum,
                reportnum,
                rid,
                rrid,
                ruid,
                rusername,
                status,
                uid,
                userAction,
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
     * Writes a non-null HotReplyRow as one JSON object; the delegate adapters handle the nested
     * list and objects.
     */
    override fun toJson(writer: JsonWriter, value_: HotReplyRow?) {
        // Callers that may pass null must wrap this adapter with nullSafe(), which writes JSON
        // null without reaching this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // Every property is written unconditionally, in table order and under its JSON key name,
        // so output from here contains all 38 keys and reading it back takes the
        // direct-constructor path in fromJson.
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
        writer.name("rank_score")
        intAdapter.toJson(writer, value_.rankScore)
        writer.name("recent_reply_ids")
        stringAdapter.toJson(writer, value_.recentReplyIds)
        writer.name("replyRows")
        // Serializes the whole list as a JSON array through the list adapter; an empty list
        // becomes an empty array.
        listOfReplyRowAdapter.toJson(writer, value_.replyRows)
        writer.name("replyRowsCount")
        intAdapter.toJson(writer, value_.replyRowsCount)
        writer.name("replyRowsMore")
        intAdapter.toJson(writer, value_.replyRowsMore)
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
        userActionAdapter.toJson(writer, value_.userAction)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        // Closes the object only; nothing is flushed or closed here, so the caller still owns the
        // writer.
        writer.endObject()
    }
}
