/*
 * Converts UserInfo to and from JSON objects with Moshi, mapping each of its 38 properties to a
 * fixed JSON key, several of which are snake_case forms of the property names. fromJson matches
 * each key against the options table by index, decodes the value with one shared Int or String
 * adapter, and records which properties appeared in two bitmasks. When every property appeared it
 * calls the UserInfo constructor directly; otherwise it looks up, caches in constructorRef and
 * calls the constructor that also takes the masks, so absent properties get UserInfo's defaults.
 * toJson writes all 38 properties back in that same key order, so the key list, the branch indexes
 * and both constructor argument lists must stay in step.
 */
package com.lorrorex.coolbbsyou.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The adapter keeps no per-call state; its only mutable field is the cached constructor, and both
 * value adapters come from the Moshi instance passed in here, resolved once when the adapter is
 * built.
 */
@Suppress("SpellCheckingInspection", "unused")
class UserInfoJsonAdapter(
        moshi: Moshi) : JsonAdapter<UserInfo>() {

    /**
     * selectName returns a key's position in this list, and that position is the branch taken in
     * fromJson: positions 0–31 map to bits 0–31 of mask0 and positions 32–37 to bits 0–5 of mask1.
     * For example "uid" sits at position 24, so its branch clears bit 24 of mask0. Inserting or
     * reordering a key shifts every later branch, bit and constructor argument.
     */
    private val options = JsonReader.Options.of("admintype", "avatar_cover_status",
            "avatar_plugin_status", "avatar_plugin_url", "avatarstatus", "block_status",
            "cover", "displayUsername", "entityId", "entityType", "experience",
            "feed_plugin_open_url", "feed_plugin_url", "fetchType", "groupid", "isDeveloper",
            "level", "level_detail_url", "level_today_message", "logintime",
            "next_level_experience", "next_level_percentage", "regdate", "status", "uid",
            "url", "userAvatar", "userBigAvatar", "userSmallAvatar", "user_type", "usergroupid",
            "username", "usernamestatus", "verify_icon", "verify_label", "verify_show_type",
            "verify_status", "verify_title")

    /**
     * One Int adapter serves every Int property, not only admintype; it is built for the primitive
     * int type, and any null result from it is turned into an error by the elvis throws in
     * fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "admintype")

    /**
     * Shared by every String property; a null result for a JSON null is rejected by the elvis
     * throws in fromJson, so no String property is ever set to null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "avatarPluginUrl")

    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    /**
     * Returns a fixed label naming the target type; it does not depend on any adapter state.
     */
    override fun toString(): String {
        // The capacity of 30 is exactly the label length: 21 characters for
        // "GeneratedJsonAdapter(", 8 for "UserInfo" and 1 for the closing parenthesis.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("UserInfo").append(')')
        }
    }

    /**
     * Reads one JSON object in a single pass, storing each recognised value in a local and
     * clearing that property's mask bit. The masks then pick the construction path. A JSON null
     * for a known key raises an error, and the reader must be positioned at the start of an
     * object.
     */
    override fun fromJson(reader: JsonReader): UserInfo {
        // These 0 and "" starting values are placeholders. On the full-presence path every one has
        // been overwritten. On the masks path the set bit of an absent property tells the UserInfo
        // constructor to use its declared default instead.
        var adminTypeInt = 0
        var avatarCoverStatusInt = 0
        var avatarPluginStatusInt = 0
        var avatarPluginUrlStr: String = ""
        var avatarstatusInt = 0
        var blockStatusInt = 0
        var coverStr: String = ""
        var displayUsernameStr: String = ""
        var entityIdInt = 0
        var entityTypeStr: String = ""
        var experienceInt = 0
        var feedPluginOpenUrlStr: String = ""
        var feedPluginUrlStr: String = ""
        var fetchTypeStr: String = ""
        var groupidInt = 0
        var isDeveloperInt = 0
        var levelInt = 0
        var levelDetailUrlStr: String = ""
        var levelTodayMessageStr: String = ""
        var logintimeInt = 0
        var nextLevelExperienceInt = 0
        var nextLevelPercentageStr: String = ""
        var regdateInt = 0
        var statusInt = 0
        var uidInt = 0
        var urlStr: String = ""
        var userAvatarStr: String = ""
        var userBigAvatarStr: String = ""
        var userSmallAvatarStr: String = ""
        var userTypeInt = 0
        var usergroupidInt = 0
        var usernameStr: String = ""
        var usernamestatusInt = 0
        var verifyIconStr: String = ""
        var verifyLabelStr: String = ""
        var verifyShowTypeInt = 0
        var verifyStatusInt = 0
        var verifyTitleStr: String = ""
        // Each cleared bit marks a property that was present in the JSON
        var mask0: Int = -1
        // Only bits 0–5 are used, for positions 32–37, so the upper 26 bits stay set whatever the
        // input holds.
        var mask1: Int = -1
        // Consumes the opening brace; a non-object value fails here before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the options table and returns its position, or
            // -1 when the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values, nested objects included, are skipped,
                    // so extra fields sent by the server do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result raises the error built by Util.unexpectedNull, which names
                    // both the Kotlin property and the JSON key and uses the reader for its
                    // location, so a null is never stored as a value.
                    adminTypeInt = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("admintype", "admintype", reader)
                    // Worked example: -1 and 0b…11111110 gives 0b…11111110, which is -2, so only
                    // bit 0 is now clear. A repeated key clears the same bit again and just
                    // overwrites the earlier value.
                    mask0 = mask0 and 0b11111111111111111111111111111110.toInt()
                }
                1 -> {
                    avatarCoverStatusInt = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avatarCoverStatus",
                            "avatar_cover_status", reader)
                    mask0 = mask0 and 0b11111111111111111111111111111101.toInt()
                }
                2 -> {
                    avatarPluginStatusInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("avatarPluginStatus",
                            "avatar_plugin_status", reader)
                    mask0 = mask0 and 0b11111111111111111111111111111011.toInt()
                }
                3 -> {
                    // String branches follow the same pattern as the Int ones: decode with the
                    // shared adapter, reject null, then clear the bit for this position, here bit
                    // 3.
                    avatarPluginUrlStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("avatarPluginUrl", "avatar_plugin_url",
                            reader)
                    mask0 = mask0 and 0b11111111111111111111111111110111.toInt()
                }
                4 -> {
                    avatarstatusInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("avatarstatus", "avatarstatus",
                            reader)
                    mask0 = mask0 and 0b11111111111111111111111111101111.toInt()
                }
                5 -> {
                    blockStatusInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("blockStatus", "block_status", reader)
                    mask0 = mask0 and 0b11111111111111111111111111011111.toInt()
                }
                6 -> {
                    // Each later branch clears the bit whose position equals the key's position in
                    // options; for "cover", position 6, the constant has only bit 6 as zero.
                    coverStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cover", "cover", reader)
                    mask0 = mask0 and 0b11111111111111111111111110111111.toInt()
                }
                7 -> {
                    displayUsernameStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("displayUsername", "displayUsername", reader)
                    mask0 = mask0 and 0b11111111111111111111111101111111.toInt()
                }
                8 -> {
                    entityIdInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("entityId", "entityId", reader)
                    mask0 = mask0 and 0b11111111111111111111111011111111.toInt()
                }
                9 -> {
                    entityTypeStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("entityType", "entityType", reader)
                    mask0 = mask0 and 0b11111111111111111111110111111111.toInt()
                }
                10 -> {
                    experienceInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("experience", "experience", reader)
                    mask0 = mask0 and 0b11111111111111111111101111111111.toInt()
                }
                11 -> {
                    feedPluginOpenUrlStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("feedPluginOpenUrl",
                            "feed_plugin_open_url", reader)
                    mask0 = mask0 and 0b11111111111111111111011111111111.toInt()
                }
                12 -> {
                    feedPluginUrlStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("feedPluginUrl",
                            "feed_plugin_url", reader)
                    mask0 = mask0 and 0b11111111111111111110111111111111.toInt()
                }
                13 -> {
                    fetchTypeStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fetchType", "fetchType", reader)
                    mask0 = mask0 and 0b11111111111111111101111111111111.toInt()
                }
                14 -> {
                    // Int properties such as groupid are read with the shared primitive adapter,
                    // so a JSON value that adapter cannot read as an int fails inside that call
                    // rather than reaching the elvis throw.
                    groupidInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("groupid", "groupid", reader)
                    mask0 = mask0 and 0b11111111111111111011111111111111.toInt()
                }
                15 -> {
                    isDeveloperInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isDeveloper", "isDeveloper", reader)
                    mask0 = mask0 and 0b11111111111111110111111111111111.toInt()
                }
                16 -> {
                    levelInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("level", "level", reader)
                    mask0 = mask0 and 0b11111111111111101111111111111111.toInt()
                }
                17 -> {
                    levelDetailUrlStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("levelDetailUrl",
                                    "level_detail_url", reader)
                    mask0 = mask0 and 0b11111111111111011111111111111111.toInt()
                }
                18 -> {
                    levelTodayMessageStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("levelTodayMessage",
                                    "level_today_message", reader)
                    mask0 = mask0 and 0b11111111111110111111111111111111.toInt()
                }
                19 -> {
                    logintimeInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("logintime",
                                    "logintime", reader)
                    mask0 = mask0 and 0b11111111111101111111111111111111.toInt()
                }
                20 -> {
                    nextLevelExperienceInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("nextLevelExperience",
                                    "next_level_experience", reader)
                    mask0 = mask0 and 0b11111111111011111111111111111111.toInt()
                }
                21 -> {
                    nextLevelPercentageStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("nextLevelPercentage",
                                    "next_level_percentage", reader)
                    mask0 = mask0 and 0b11111111110111111111111111111111.toInt()
                }
                22 -> {
                    regdateInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("regdate",
                                    "regdate", reader)
                    mask0 = mask0 and 0b11111111101111111111111111111111.toInt()
                }
                23 -> {
                    statusInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status",
                                    "status", reader)
                    mask0 = mask0 and 0b11111111011111111111111111111111.toInt()
                }
                24 -> {
                    // Position 24 clears bit 24; once "uid" is read, the mask for a JSON holding
                    // only "uid" would be -1 with that single bit cleared, which is -16777217.
                    uidInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("uid",
                                    "uid", reader)
                    mask0 = mask0 and 0b11111110111111111111111111111111.toInt()
                }
                25 -> {
                    urlStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("url",
                                    "url", reader)
                    mask0 = mask0 and 0b11111101111111111111111111111111.toInt()
                }
                26 -> {
                    userAvatarStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userAvatar",
                                    "userAvatar", reader)
                    mask0 = mask0 and 0b11111011111111111111111111111111.toInt()
                }
                27 -> {
                    userBigAvatarStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userBigAvatar",
                                    "userBigAvatar", reader)
                    mask0 = mask0 and 0b11110111111111111111111111111111.toInt()
                }
                28 -> {
                    userSmallAvatarStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userSmallAvatar",
                                    "userSmallAvatar", reader)
                    mask0 = mask0 and 0b11101111111111111111111111111111.toInt()
                }
                29 -> {
                    userTypeInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userType",
                                    "user_type", reader)
                    mask0 = mask0 and 0b11011111111111111111111111111111.toInt()
                }
                30 -> {
                    usergroupidInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("usergroupid",
                                    "usergroupid", reader)
                    mask0 = mask0 and 0b10111111111111111111111111111111.toInt()
                }
                31 -> {
                    usernameStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("username",
                                    "username", reader)
                    // This constant already fits in a positive Int, so it needs no toInt(); it
                    // clears bit 31, the sign bit, after which mask0 is 0 when all of positions
                    // 0–31 were present.
                    mask0 = mask0 and 0b01111111111111111111111111111111
                }
                32 -> {
                    usernamestatusInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("usernamestatus",
                                    "usernamestatus", reader)
                    // From position 32 on, bits are counted in mask1 starting again at bit 0, so
                    // position 32 clears bit 0 and position 37 clears bit 5.
                    mask1 = mask1 and 0b11111111111111111111111111111110.toInt()
                }
                33 -> {
                    verifyIconStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("verifyIcon",
                                    "verify_icon", reader)
                    mask1 = mask1 and 0b11111111111111111111111111111101.toInt()
                }
                34 -> {
                    verifyLabelStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("verifyLabel",
                                    "verify_label", reader)
                    mask1 = mask1 and 0b11111111111111111111111111111011.toInt()
                }
                35 -> {
                    verifyShowTypeInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("verifyShowType",
                                    "verify_show_type", reader)
                    mask1 = mask1 and 0b11111111111111111111111111110111.toInt()
                }
                36 -> {
                    verifyStatusInt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("verifyStatus",
                                    "verify_status", reader)
                    mask1 = mask1 and 0b11111111111111111111111111101111.toInt()
                }
                37 -> {
                    verifyTitleStr = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("verifyTitle",
                                    "verify_title", reader)
                    // Position 37 is the last key; after it, mask1 has bits 0–5 clear only if all
                    // six of positions 32–37 appeared.
                    mask1 = mask1 and 0b11111111111111111111111111011111.toInt()
                }
            }
        }
        // Consumes the closing brace; this must follow the loop so the reader is left positioned
        // after this object for any caller reading onward.
        reader.endObject()
        // All properties present: call the primary constructor directly
        if (mask0 == 0 && mask1 == 0b11111111111111111111111111000000.toInt()) {
            // Worked example: with every key present mask0 is 0 and mask1 is 0b…11000000, which is
            // -64, so this branch runs. If only "verify_title" is missing, bit 5 stays set, mask1
            // is -32, and the masks path is taken instead. The 38 arguments must match UserInfo's
            // primary constructor parameter order.
            return UserInfo(
                    adminTypeInt,
                    avatarCoverStatusInt,
                    avatarPluginStatusInt,
                    avatarPluginUrlStr,
                    avatarstatusInt,
                    blockStatusInt,
                    coverStr,
                    displayUsernameStr,
                    entityIdInt,
                    entityTypeStr,
                    experienceInt,
                    feedPluginOpenUrlStr,
                    feedPluginUrlStr,
                    fetchTypeStr,
                    groupidInt,
                    isDeveloperInt,
                    levelInt,
                    levelDetailUrlStr,
                    levelTodayMessageStr,
                    logintimeInt,
                    nextLevelExperienceInt,
                    nextLevelPercentageStr,
                    regdateInt,
                    statusInt,
                    uidInt,
                    urlStr,
                    userAvatarStr,
                    userBigAvatarStr,
                    userSmallAvatarStr,
                    userTypeInt,
                    usergroupidInt,
                    usernameStr,
                    usernamestatusInt,
                    verifyIconStr,
                    verifyLabelStr,
                    verifyShowTypeInt,
                    verifyStatusInt,
                    verifyTitleStr)
        } else {
            // Missing properties: use the synthetic defaults constructor with the masks
            val localConstructor: Constructor<UserInfo> = this.constructorRef ?:
                    UserInfo::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                        // Stores the looked-up constructor so later reads with missing keys skip
                        // the reflective lookup. The parameter list above is the 38 property types
                        // in order, then two Int masks, then the Kotlin default-constructor marker
                        // class; the lookup relies on UserInfo declaring default values, which is
                        // what gives it that constructor.
                        this@UserInfoJsonAdapter.constructorRef = this
                    }
            // Passes the 38 values, then mask0 and mask1, then null for the marker parameter, 41
            // arguments in all. The constructor substitutes defaults for parameters whose bits are
            // still set. Exceptions thrown inside it reach the caller wrapped in
            // InvocationTargetException, as with any reflective call.
            return localConstructor.newInstance(
                    adminTypeInt,
                    avatarCoverStatusInt,
                    avatarPluginStatusInt,
                    avatarPluginUrlStr,
                    avatarstatusInt,
                    blockStatusInt,
                    coverStr,
                    displayUsernameStr,
                    entityIdInt,
                    entityTypeStr,
                    experienceInt,
                    feedPluginOpenUrlStr,
                    feedPluginUrlStr,
                    fetchTypeStr,
                    groupidInt,
                    isDeveloperInt,
                    levelInt,
                    levelDetailUrlStr,
                    levelTodayMessageStr,
                    logintimeInt,
                    nextLevelExperienceInt,
                    nextLevelPercentageStr,
                    regdateInt,
                    statusInt,
                    uidInt,
                    urlStr,
                    userAvatarStr,
                    userBigAvatarStr,
                    userSmallAvatarStr,
                    userTypeInt,
                    usergroupidInt,
                    usernameStr,
                    usernamestatusInt,
                    verifyIconStr,
                    verifyLabelStr,
                    verifyShowTypeInt,
                    verifyStatusInt,
                    verifyTitleStr,
                    mask0,
                    mask1,
                    null)
        }
    }

    /**
     * Writes every property of a non-null UserInfo as one JSON object, each key followed by its
     * value through the shared Int or String adapter; no property is ever omitted.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        // Nulls are rejected rather than written, so callers that may hold a null UserInfo must
        // wrap this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in the same order as the options table, so output from this method read
        // back by fromJson has every key present and takes the direct constructor path.
        writer.beginObject()
        writer.name("admintype")
        // The key is written just before its value; the writer expects a value after every name,
        // so the name and toJson calls must stay paired.
        intAdapter.toJson(writer, value_.admintype)
        writer.name("avatar_cover_status")
        intAdapter.toJson(writer, value_.avatarCoverStatus)
        writer.name("avatar_plugin_status")
        intAdapter.toJson(writer, value_.avatarPluginStatus)
        writer.name("avatar_plugin_url")
        // String properties are non-null in UserInfo, so the String adapter always writes a JSON
        // string here and never a null.
        stringAdapter.toJson(writer, value_.avatarPluginUrl)
        writer.name("avatarstatus")
        intAdapter.toJson(writer, value_.avatarstatus)
        writer.name("block_status")
        intAdapter.toJson(writer, value_.blockStatus)
        writer.name("cover")
        stringAdapter.toJson(writer, value_.cover)
        writer.name("displayUsername")
        stringAdapter.toJson(writer, value_.displayUsername)
        writer.name("entityId")
        intAdapter.toJson(writer, value_.entityId)
        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.name("experience")
        intAdapter.toJson(writer, value_.experience)
        writer.name("feed_plugin_open_url")
        stringAdapter.toJson(writer, value_.feedPluginOpenUrl)
        writer.name("feed_plugin_url")
        stringAdapter.toJson(writer, value_.feedPluginUrl)
        writer.name("fetchType")
        stringAdapter.toJson(writer, value_.fetchType)
        writer.name("groupid")
        intAdapter.toJson(writer, value_.groupid)
        writer.name("isDeveloper")
        intAdapter.toJson(writer, value_.isDeveloper)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("level_detail_url")
        stringAdapter.toJson(writer, value_.levelDetailUrl)
        writer.name("level_today_message")
        stringAdapter.toJson(writer, value_.levelTodayMessage)
        writer.name("logintime")
        intAdapter.toJson(writer, value_.logintime)
        writer.name("next_level_experience")
        intAdapter.toJson(writer, value_.nextLevelExperience)
        writer.name("next_level_percentage")
        stringAdapter.toJson(writer, value_.nextLevelPercentage)
        writer.name("regdate")
        intAdapter.toJson(writer, value_.regdate)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("uid")
        // uid is written as a JSON number through the Int adapter, matching what fromJson reads
        // for key position 24.
        intAdapter.toJson(writer, value_.uid)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userBigAvatar")
        stringAdapter.toJson(writer, value_.userBigAvatar)
        writer.name("userSmallAvatar")
        stringAdapter.toJson(writer, value_.userSmallAvatar)
        writer.name("user_type")
        intAdapter.toJson(writer, value_.userType)
        writer.name("usergroupid")
        intAdapter.toJson(writer, value_.usergroupid)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("usernamestatus")
        // From usernamestatus on, the remaining six keys are the ones tracked by mask1 when
        // reading, written in the same order.
        intAdapter.toJson(writer, value_.usernamestatus)
        writer.name("verify_icon")
        stringAdapter.toJson(writer, value_.verifyIcon)
        writer.name("verify_label")
        stringAdapter.toJson(writer, value_.verifyLabel)
        writer.name("verify_show_type")
        intAdapter.toJson(writer, value_.verifyShowType)
        writer.name("verify_status")
        intAdapter.toJson(writer, value_.verifyStatus)
        writer.name("verify_title")
        stringAdapter.toJson(writer, value_.verifyTitle)
        // Closes the object opened at the start; an exception from any value adapter before this
        // point leaves the writer with the object unclosed.
        writer.endObject()
    }
}
