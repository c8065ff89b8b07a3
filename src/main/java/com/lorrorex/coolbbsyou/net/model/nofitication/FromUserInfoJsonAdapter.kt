/*
 * Converts between JSON objects and FromUserInfo values for the Moshi library, reading and writing
 * 38 fixed keys. Reading walks the object once, matching each key against a prepared name table,
 * decoding its value with one of two shared delegate adapters, and clearing a bit in one of two
 * masks to record which keys appeared. When every key was present, the object is built directly.
 * Otherwise a reflective constructor, looked up once and cached in a volatile field, receives the
 * values plus both masks so that absent keys take the constructor's defaults. Writing emits every
 * property under its JSON name.
 */
package com.lorrorex.coolbbsyou.net.model.nofitication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor; the Moshi instance is used only at
 * construction to fetch the two delegate adapters.
 */
class FromUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FromUserInfo>() {
    /**
     * The index of each name here is the value selectName returns, and fromJson's when branches
     * and bit positions follow the same order: index 0 is admintype with bit 0 of mask0, index 31
     * is username with mask0's top bit, and indexes 32 to 37 use mask1. Reordering, adding or
     * removing a name without updating the branches would store values in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("admintype",
            "avatar_cover_status", "avatar_plugin_status", "avatar_plugin_url", "avatarstatus",
            "block_status", "cover", "displayUsername", "entityId", "entityType", "experience",
            "feed_plugin_open_url", "feed_plugin_url", "fetchType", "groupid", "isDeveloper",
            "level", "level_detail_url", "level_today_message", "logintime",
            "next_level_experience", "next_level_percentage", "regdate", "status", "uid", "url",
            "userAvatar", "userBigAvatar", "userSmallAvatar", "user_type", "usergroupid",
            "username", "usernamestatus", "verify_icon", "verify_label", "verify_show_type",
            "verify_status", "verify_title")

    /**
     * One adapter, requested for the primitive int type, decodes and encodes all 20 Int
     * properties; the admintype argument is only the property name given to the lookup, not a
     * limit on where the adapter is used.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "admintype")

    /**
     * Likewise shared by all 18 String properties; the avatarPluginUrl argument is only the name
     * given to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "avatarPluginUrl")

    /**
     * Caches the reflective defaults constructor after the first read that needs it. Volatile
     * makes a constructor written by one thread visible to others; two threads racing on first use
     * may each look it up, and the later write replaces an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<FromUserInfo>? = null

    /**
     * Reads one JSON object into a FromUserInfo. Keys may come in any order: an unknown key is
     * skipped, a repeated key overwrites the earlier value, and an explicit JSON null for a known
     * key fails at once with an exception naming both the property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): FromUserInfo {
        // Each cleared bit marks a field that was present in the JSON; set bits are
        // left to the constructor defaults.
        var mask0 = -1
        // mask0 holds bits for the first 32 keys (indexes 0 to 31) and mask1 for the remaining six
        // (32 to 37), since one Int carries only 32 bits; mask1's upper 26 bits are never cleared.
        var mask1 = -1
        // Int locals start at 0 rather than null because on the reflective path they are passed to
        // primitive int parameters, which cannot take null; the 0 is ignored there whenever the
        // matching mask bit stays set.
        var admintype: Int? = 0
        var avatarCoverStatus: Int? = 0
        var avatarPluginStatus: Int? = 0
        // String locals may stay null: on the reflective path a null for an absent key goes to a
        // reference parameter, and the set mask bit makes the constructor use the default instead.
        var avatarPluginUrl: String? = null
        var avatarstatus: Int? = 0
        var blockStatus: Int? = 0
        var cover: String? = null
        var displayUsername: String? = null
        var entityId: Int? = 0
        var entityType: String? = null
        var experience: Int? = 0
        var feedPluginOpenUrl: String? = null
        var feedPluginUrl: String? = null
        var fetchType: String? = null
        var groupid: Int? = 0
        var isDeveloper: Int? = 0
        var level: Int? = 0
        var levelDetailUrl: String? = null
        var levelTodayMessage: String? = null
        var logintime: Int? = 0
        var nextLevelExperience: Int? = 0
        var nextLevelPercentage: String? = null
        var regdate: Int? = 0
        var status: Int? = 0
        var uid: Int? = 0
        var url: String? = null
        var userAvatar: String? = null
        var userBigAvatar: String? = null
        var userSmallAvatar: String? = null
        var userType: Int? = 0
        var usergroupid: Int? = 0
        var username: String? = null
        var usernamestatus: Int? = 0
        var verifyIcon: String? = null
        var verifyLabel: String? = null
        var verifyShowType: Int? = 0
        var verifyStatus: Int? = 0
        var verifyTitle: String? = null
        // Fails if the next token is not the start of an object, so a JSON array or primitive
        // never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 when the key is not in the
            // table; after a match the reader sits on the value, ready for the delegate adapter.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key must have both its name and its value consumed, or the
                    // next hasNext and selectName calls would see the leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Every branch follows the same three steps: decode with the shared delegate,
                    // reject null, then clear that key's bit.
                    admintype = intAdapter.fromJson(reader)
                    // A present key whose value is JSON null is an error, not a request for the
                    // default; only a missing key leads to the default.
                    if (admintype == null) {
                        throw Util.unexpectedNull("admintype", "admintype", reader)
                    }
                    // 1.inv() is every bit except bit 0, so the and clears just admintype's bit;
                    // each later branch doubles the constant, for example index 4 uses 0x10 and
                    // index 8 uses 0x100.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    avatarCoverStatus = intAdapter.fromJson(reader)
                    if (avatarCoverStatus == null) {
                        throw Util.unexpectedNull("avatarCoverStatus", "avatar_cover_status", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    avatarPluginStatus = intAdapter.fromJson(reader)
                    if (avatarPluginStatus == null) {
                        throw Util.unexpectedNull("avatarPluginStatus", "avatar_plugin_status", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    avatarPluginUrl = stringAdapter.fromJson(reader)
                    if (avatarPluginUrl == null) {
                        throw Util.unexpectedNull("avatarPluginUrl", "avatar_plugin_url", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    avatarstatus = intAdapter.fromJson(reader)
                    if (avatarstatus == null) {
                        throw Util.unexpectedNull("avatarstatus", "avatarstatus", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    blockStatus = intAdapter.fromJson(reader)
                    if (blockStatus == null) {
                        throw Util.unexpectedNull("blockStatus", "block_status", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    cover = stringAdapter.fromJson(reader)
                    if (cover == null) {
                        throw Util.unexpectedNull("cover", "cover", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    displayUsername = stringAdapter.fromJson(reader)
                    if (displayUsername == null) {
                        throw Util.unexpectedNull("displayUsername", "displayUsername", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    entityId = intAdapter.fromJson(reader)
                    if (entityId == null) {
                        throw Util.unexpectedNull("entityId", "entityId", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    entityType = stringAdapter.fromJson(reader)
                    if (entityType == null) {
                        throw Util.unexpectedNull("entityType", "entityType", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    experience = intAdapter.fromJson(reader)
                    if (experience == null) {
                        throw Util.unexpectedNull("experience", "experience", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    feedPluginOpenUrl = stringAdapter.fromJson(reader)
                    if (feedPluginOpenUrl == null) {
                        throw Util.unexpectedNull("feedPluginOpenUrl", "feed_plugin_open_url", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    feedPluginUrl = stringAdapter.fromJson(reader)
                    if (feedPluginUrl == null) {
                        throw Util.unexpectedNull("feedPluginUrl", "feed_plugin_url", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    fetchType = stringAdapter.fromJson(reader)
                    if (fetchType == null) {
                        throw Util.unexpectedNull("fetchType", "fetchType", reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    groupid = intAdapter.fromJson(reader)
                    if (groupid == null) {
                        throw Util.unexpectedNull("groupid", "groupid", reader)
                    }
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    isDeveloper = intAdapter.fromJson(reader)
                    if (isDeveloper == null) {
                        throw Util.unexpectedNull("isDeveloper", "isDeveloper", reader)
                    }
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    level = intAdapter.fromJson(reader)
                    if (level == null) {
                        throw Util.unexpectedNull("level", "level", reader)
                    }
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    levelDetailUrl = stringAdapter.fromJson(reader)
                    if (levelDetailUrl == null) {
                        throw Util.unexpectedNull("levelDetailUrl", "level_detail_url", reader)
                    }
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    levelTodayMessage = stringAdapter.fromJson(reader)
                    if (levelTodayMessage == null) {
                        throw Util.unexpectedNull("levelTodayMessage", "level_today_message", reader)
                    }
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    logintime = intAdapter.fromJson(reader)
                    if (logintime == null) {
                        throw Util.unexpectedNull("logintime", "logintime", reader)
                    }
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    nextLevelExperience = intAdapter.fromJson(reader)
                    if (nextLevelExperience == null) {
                        throw Util.unexpectedNull("nextLevelExperience", "next_level_experience", reader)
                    }
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    nextLevelPercentage = stringAdapter.fromJson(reader)
                    if (nextLevelPercentage == null) {
                        throw Util.unexpectedNull("nextLevelPercentage", "next_level_percentage", reader)
                    }
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    regdate = intAdapter.fromJson(reader)
                    if (regdate == null) {
                        throw Util.unexpectedNull("regdate", "regdate", reader)
                    }
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    uid = intAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    userAvatar = stringAdapter.fromJson(reader)
                    if (userAvatar == null) {
                        throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    }
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    userBigAvatar = stringAdapter.fromJson(reader)
                    if (userBigAvatar == null) {
                        throw Util.unexpectedNull("userBigAvatar", "userBigAvatar", reader)
                    }
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    userSmallAvatar = stringAdapter.fromJson(reader)
                    if (userSmallAvatar == null) {
                        throw Util.unexpectedNull("userSmallAvatar", "userSmallAvatar", reader)
                    }
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    userType = intAdapter.fromJson(reader)
                    if (userType == null) {
                        throw Util.unexpectedNull("userType", "user_type", reader)
                    }
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    usergroupid = intAdapter.fromJson(reader)
                    if (usergroupid == null) {
                        throw Util.unexpectedNull("usergroupid", "usergroupid", reader)
                    }
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                    // Int.MAX_VALUE is 0x7FFFFFFF, every bit except the sign bit, so this clears
                    // bit 31 for username, the last bit of mask0; once all 32 first keys are read,
                    // mask0 is exactly 0.
                    mask0 = mask0 and Int.MAX_VALUE
                }
                32 -> {
                    usernamestatus = intAdapter.fromJson(reader)
                    if (usernamestatus == null) {
                        throw Util.unexpectedNull("usernamestatus", "usernamestatus", reader)
                    }
                    // From index 32 on, positions restart at bit 0 of mask1: usernamestatus uses
                    // bit 0 and verify_title, index 37, uses bit 5.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    verifyIcon = stringAdapter.fromJson(reader)
                    if (verifyIcon == null) {
                        throw Util.unexpectedNull("verifyIcon", "verify_icon", reader)
                    }
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    verifyLabel = stringAdapter.fromJson(reader)
                    if (verifyLabel == null) {
                        throw Util.unexpectedNull("verifyLabel", "verify_label", reader)
                    }
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    verifyShowType = intAdapter.fromJson(reader)
                    if (verifyShowType == null) {
                        throw Util.unexpectedNull("verifyShowType", "verify_show_type", reader)
                    }
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    verifyStatus = intAdapter.fromJson(reader)
                    if (verifyStatus == null) {
                        throw Util.unexpectedNull("verifyStatus", "verify_status", reader)
                    }
                    mask1 = mask1 and 0x10.inv()
                }
                // The last key; its bit 0x20 is mask1's highest used bit, which is why the
                // completeness test below expects exactly mask1's low six bits cleared.
                37 -> {
                    verifyTitle = stringAdapter.fromJson(reader)
                    if (verifyTitle == null) {
                        throw Util.unexpectedNull("verifyTitle", "verify_title", reader)
                    }
                    mask1 = mask1 and 0x20.inv()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for whatever
        // reads next.
        reader.endObject()
        // -64 is 0xFFFFFFC0, all bits set except the low six, so the test passes only when all 32
        // mask0 keys and all six mask1 keys appeared. Example: JSON with only uid and username
        // leaves mask0 at 0x7EFFFFFF and mask1 at -1, so the reflective path below runs; JSON
        // missing only verify_title leaves mask0 at 0 but mask1 at -32, so it also falls through.
        if (mask0 == 0 && mask1 == -64) {
            // Every !! here holds because reaching this line means every branch ran and each
            // stored a non-null value; this path skips reflection entirely.
            return FromUserInfo(admintype!!, avatarCoverStatus!!, avatarPluginStatus!!, avatarPluginUrl!!, avatarstatus!!, blockStatus!!, cover!!, displayUsername!!, entityId!!, entityType!!, experience!!, feedPluginOpenUrl!!, feedPluginUrl!!, fetchType!!, groupid!!, isDeveloper!!, level!!, levelDetailUrl!!, levelTodayMessage!!, logintime!!, nextLevelExperience!!, nextLevelPercentage!!, regdate!!, status!!, uid!!, url!!, userAvatar!!, userBigAvatar!!, userSmallAvatar!!, userType!!, usergroupid!!, username!!, usernamestatus!!, verifyIcon!!, verifyLabel!!, verifyShowType!!, verifyStatus!!, verifyTitle!!)
        }
        // Reading the volatile field once into a local keeps one consistent value for the rest of
        // the call even if another thread writes the cache meanwhile.
        var localConstructor: Constructor<FromUserInfo>? = constructorRef
        if (localConstructor == null) {
            // Looks up the constructor taking the 38 property types in table order, then two int
            // masks and the marker class for Kotlin's default-argument constructor. If
            // FromUserInfo declares no such constructor, getDeclaredConstructor throws
            // NoSuchMethodException here. This parameter list must stay in step with the args
            // array below.
            val constructor: Constructor<FromUserInfo> = FromUserInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // The cache is written before the constructor is used, so later reads with missing
            // keys skip the lookup.
            constructorRef = constructor
            localConstructor = constructor
        }
        // 41 slots: 38 property values at indexes 0 to 37, the two masks at 38 and 39, and the
        // marker at 40.
        val args = arrayOfNulls<Any>(41)
        // Indexes must match the parameter order of the looked-up constructor; swapping two String
        // slots or two Int slots would still run but assign the wrong properties.
        args[0] = admintype
        args[1] = avatarCoverStatus
        args[2] = avatarPluginStatus
        args[3] = avatarPluginUrl
        args[4] = avatarstatus
        args[5] = blockStatus
        args[6] = cover
        args[7] = displayUsername
        args[8] = entityId
        args[9] = entityType
        args[10] = experience
        args[11] = feedPluginOpenUrl
        args[12] = feedPluginUrl
        args[13] = fetchType
        args[14] = groupid
        args[15] = isDeveloper
        args[16] = level
        args[17] = levelDetailUrl
        args[18] = levelTodayMessage
        args[19] = logintime
        args[20] = nextLevelExperience
        args[21] = nextLevelPercentage
        args[22] = regdate
        args[23] = status
        args[24] = uid
        args[25] = url
        args[26] = userAvatar
        args[27] = userBigAvatar
        args[28] = userSmallAvatar
        args[29] = userType
        args[30] = usergroupid
        args[31] = username
        args[32] = usernamestatus
        args[33] = verifyIcon
        args[34] = verifyLabel
        args[35] = verifyShowType
        args[36] = verifyStatus
        args[37] = verifyTitle
        // A set bit in either mask tells the constructor to ignore the value passed at that index
        // and use the property's default; a cleared bit keeps the decoded value.
        args[38] = mask0
        args[39] = mask1
        // The marker parameter only distinguishes the constructor's signature; null is passed for
        // it.
        args[40] = null
        // Runs the constructor by reflection; an exception it throws surfaces wrapped in
        // InvocationTargetException.
        return localConstructor.newInstance(*args)
    }

    /**
     * Writes value as one JSON object holding all 38 keys, whichever were present when it was
     * read, so defaults filled in by fromJson appear in the output.
     */
    override fun toJson(writer: JsonWriter, value: FromUserInfo?) {
        if (value == null) {
            // Null is refused rather than written as JSON null; a caller that needs null must wrap
            // this adapter with nullSafe, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Each name call must precede its value. Because every key is written, reading this
            // output back clears all mask bits and takes the direct construction path.
            writer.beginObject()
            writer.name("admintype")
            // The same shared delegates used for reading encode each property, so Int properties
            // are written as JSON numbers and String properties as JSON strings.
            intAdapter.toJson(writer, value.admintype)
            writer.name("avatar_cover_status")
            intAdapter.toJson(writer, value.avatarCoverStatus)
            writer.name("avatar_plugin_status")
            intAdapter.toJson(writer, value.avatarPluginStatus)
            writer.name("avatar_plugin_url")
            stringAdapter.toJson(writer, value.avatarPluginUrl)
            writer.name("avatarstatus")
            intAdapter.toJson(writer, value.avatarstatus)
            writer.name("block_status")
            intAdapter.toJson(writer, value.blockStatus)
            writer.name("cover")
            stringAdapter.toJson(writer, value.cover)
            writer.name("displayUsername")
            stringAdapter.toJson(writer, value.displayUsername)
            writer.name("entityId")
            intAdapter.toJson(writer, value.entityId)
            writer.name("entityType")
            stringAdapter.toJson(writer, value.entityType)
            writer.name("experience")
            intAdapter.toJson(writer, value.experience)
            writer.name("feed_plugin_open_url")
            stringAdapter.toJson(writer, value.feedPluginOpenUrl)
            writer.name("feed_plugin_url")
            stringAdapter.toJson(writer, value.feedPluginUrl)
            writer.name("fetchType")
            stringAdapter.toJson(writer, value.fetchType)
            writer.name("groupid")
            intAdapter.toJson(writer, value.groupid)
            writer.name("isDeveloper")
            intAdapter.toJson(writer, value.isDeveloper)
            writer.name("level")
            intAdapter.toJson(writer, value.level)
            writer.name("level_detail_url")
            stringAdapter.toJson(writer, value.levelDetailUrl)
            writer.name("level_today_message")
            stringAdapter.toJson(writer, value.levelTodayMessage)
            writer.name("logintime")
            intAdapter.toJson(writer, value.logintime)
            writer.name("next_level_experience")
            intAdapter.toJson(writer, value.nextLevelExperience)
            writer.name("next_level_percentage")
            stringAdapter.toJson(writer, value.nextLevelPercentage)
            writer.name("regdate")
            intAdapter.toJson(writer, value.regdate)
            writer.name("status")
            intAdapter.toJson(writer, value.status)
            writer.name("uid")
            intAdapter.toJson(writer, value.uid)
            writer.name("url")
            stringAdapter.toJson(writer, value.url)
            writer.name("userAvatar")
            stringAdapter.toJson(writer, value.userAvatar)
            writer.name("userBigAvatar")
            stringAdapter.toJson(writer, value.userBigAvatar)
            writer.name("userSmallAvatar")
            stringAdapter.toJson(writer, value.userSmallAvatar)
            writer.name("user_type")
            intAdapter.toJson(writer, value.userType)
            writer.name("usergroupid")
            intAdapter.toJson(writer, value.usergroupid)
            writer.name("username")
            stringAdapter.toJson(writer, value.username)
            writer.name("usernamestatus")
            intAdapter.toJson(writer, value.usernamestatus)
            writer.name("verify_icon")
            stringAdapter.toJson(writer, value.verifyIcon)
            writer.name("verify_label")
            stringAdapter.toJson(writer, value.verifyLabel)
            writer.name("verify_show_type")
            intAdapter.toJson(writer, value.verifyShowType)
            writer.name("verify_status")
            intAdapter.toJson(writer, value.verifyStatus)
            writer.name("verify_title")
            stringAdapter.toJson(writer, value.verifyTitle)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label naming FromUserInfo rather than any per-instance state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(FromUserInfo)"
    }
}
