/*
 * Converts LoginModel objects to and from JSON with Moshi, as a single JSON object whose 24 keys
 * map to LoginModel's properties, with the session property stored under the key "SESSION".
 * fromJson matches each key against options and decodes its value through the shared boolean,
 * string, int or Session adapter. It also records in a bit mask which properties it saw. That mask
 * then decides between calling the LoginModel constructor directly and calling a reflective
 * defaults constructor, which is cached in constructorRef after the first lookup. toJson writes
 * every property back under the same keys and in the same order as options.
 */
package com.lorrorex.coolbbsyou.net.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginModelJsonAdapter(moshi: Moshi): JsonAdapter<LoginModel>() {

    /**
     * selectName returns the position of a key in this list, or -1 when the key is not in it, and
     * the when branches 0 to 23 in fromJson depend on this exact order. Adding or reordering a
     * name means renumbering those branches and their mask bits. The upper-case "SESSION" is the
     * key for the session property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ajaxRequest", "appName", "baseUrl", "calledMethodName", "charset", "className", "controllerName", "coolMarketClient", "displayMode", "error", "forward", "iosLogin", "isCommunity", "message", "messageStatus", "requestAjax", "requestApp", "requestBase", "requestBaseUrl", "requestHash", "requestTime", "SESSION", "status", "themeName")

    /**
     * Shared by all five boolean properties; fromJson turns any null it returns into an error
     * rather than a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "ajaxRequest")

    /**
     * Shared by all fourteen string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "appName")

    /**
     * Shared by the four int properties: error, messageStatus, requestTime and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "error")

    /**
     * Obtained from Moshi; how a Session itself is encoded is up to that adapter.
     */
    private val sessionAdapter: JsonAdapter<Session> = moshi.adapter<Session>(Session::class.java, emptySet(), "session")

    /**
     * Holds the synthetic defaults constructor once fromJson has looked it up, and stays null
     * until the first object that lacks at least one key. Volatile makes a stored reference
     * visible to other threads; if two threads race at first, both repeat the same lookup and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LoginModel>? = null

    /**
     * Returns "GeneratedJsonAdapter(LoginModel)"; 32 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LoginModel").append(')')
    }

    /**
     * Reads one JSON object whose keys may come in any order. Unknown keys are skipped, and a
     * repeated key keeps its later value. A null decoded for any known key throws via
     * Util.unexpectedNull, naming both the property and its JSON key.
     */
    override fun fromJson(reader: JsonReader): LoginModel {
        // Starts with all 32 bits set. Reading the property at index i clears bit i (the value 1
        // shl i), so after the loop each set bit among the low 24 marks a property the JSON did
        // not contain.
        var mask0 = -1
        // These starting values are placeholders. For a missing key the bit stays set, and the
        // defaults constructor replaces the placeholder with the property's declared default.
        var ajaxRequest = false
        var appName: String? = null
        var baseUrl: String? = null
        var calledMethodName: String? = null
        var charset: String? = null
        var className: String? = null
        var controllerName: String? = null
        var coolMarketClient = false
        var displayMode: String? = null
        var error = 0
        var forward: String? = null
        var iosLogin = false
        var isCommunity = false
        var message: String? = null
        var messageStatus = 0
        var requestAjax = false
        var requestApp: String? = null
        var requestBase: String? = null
        var requestBaseUrl: String? = null
        var requestHash: String? = null
        var requestTime = 0
        var session: Session? = null
        var status = 0
        var themeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The ?: throw keeps null out of the local, and mask0 changes only after a
                    // value was decoded, so a failed read never marks a property as present.
                    ajaxRequest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ajaxRequest", "ajaxRequest", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName", "appName", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    calledMethodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calledMethodName", "calledMethodName", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    charset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("charset", "charset", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className", "className", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    controllerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controllerName", "controllerName", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    coolMarketClient = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coolMarketClient", "coolMarketClient", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    displayMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayMode", "displayMode", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    error = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    forward = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forward", "forward", reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    iosLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iosLogin", "iosLogin", reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    isCommunity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCommunity", "isCommunity", reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    messageStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageStatus", "messageStatus", reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    requestAjax = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestAjax", "requestAjax", reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    requestApp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestApp", "requestApp", reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    requestBase = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestBase", "requestBase", reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    requestBaseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestBaseUrl", "requestBaseUrl", reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    requestHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestHash", "requestHash", reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    requestTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestTime", "requestTime", reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    // The property is session but its key is SESSION, so the error message names
                    // both.
                    session = sessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session", "SESSION", reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    themeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themeName", "themeName", reader)
                    // Index 23 clears bit 23 (8388608 = 1 shl 23), the highest of the 24 bits in
                    // use.
                    mask0 = mask0 and 8388608.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a nested object or array, leaving the reader at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before either return, so a caller reading further finds the
        // reader just past this object.
        reader.endObject()
        // When all 24 low bits are cleared, only the 8 untouched high bits remain, which gives
        // 0xff000000. Example: if only appName is missing, bit 1 stays set, mask0 is 0xff000002,
        // and the else branch runs. Only on this path is every string and the session known to be
        // non-null, which is why the casts below succeed.
        if (mask0 == 0xff000000.toInt()) {
            // Every property was read, so the constructor is called directly
            // without allocating an argument array.
            return LoginModel(
                ajaxRequest = ajaxRequest,
                appName = appName as String,
                baseUrl = baseUrl as String,
                calledMethodName = calledMethodName as String,
                charset = charset as String,
                className = className as String,
                controllerName = controllerName as String,
                coolMarketClient = coolMarketClient,
                displayMode = displayMode as String,
                error = error,
                forward = forward as String,
                iosLogin = iosLogin,
                isCommunity = isCommunity,
                message = message as String,
                messageStatus = messageStatus,
                requestAjax = requestAjax,
                requestApp = requestApp as String,
                requestBase = requestBase as String,
                requestBaseUrl = requestBaseUrl as String,
                requestHash = requestHash as String,
                requestTime = requestTime,
                session = session as Session,
                status = status,
                themeName = themeName as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoginModel> = this.constructorRef ?:
                LoginModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Session::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The constructor is cached only after a successful lookup. Its parameter list
                    // is the 24 property types in constructor order, followed by an Int for the
                    // mask and the DefaultConstructorMarker, and it must be changed whenever
                    // LoginModel's constructor changes.
                    this.constructorRef = it
                }
            // mask0 is passed as it stands, high bits included. Kotlin's defaults constructor uses
            // the declared default for each parameter whose bit is set and the passed value for
            // the others. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                ajaxRequest,
                appName,
                baseUrl,
                calledMethodName,
                charset,
                className,
                controllerName,
                coolMarketClient,
                displayMode,
                error,
                forward,
                iosLogin,
                isCommunity,
                message,
                messageStatus,
                requestAjax,
                requestApp,
                requestBase,
                requestBaseUrl,
                requestHash,
                requestTime,
                session,
                status,
                themeName,
                mask0,
                null
            )
        }
    }

    /**
     * Writes value_ as one object containing all 24 keys in options order, so reading the output
     * back with fromJson meets every key. A null model is rejected rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: LoginModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ajaxRequest")
        booleanAdapter.toJson(writer, value_.ajaxRequest)
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("calledMethodName")
        stringAdapter.toJson(writer, value_.calledMethodName)
        writer.name("charset")
        stringAdapter.toJson(writer, value_.charset)
        writer.name("className")
        stringAdapter.toJson(writer, value_.className)
        writer.name("controllerName")
        stringAdapter.toJson(writer, value_.controllerName)
        writer.name("coolMarketClient")
        booleanAdapter.toJson(writer, value_.coolMarketClient)
        writer.name("displayMode")
        stringAdapter.toJson(writer, value_.displayMode)
        writer.name("error")
        intAdapter.toJson(writer, value_.error)
        writer.name("forward")
        stringAdapter.toJson(writer, value_.forward)
        writer.name("iosLogin")
        booleanAdapter.toJson(writer, value_.iosLogin)
        writer.name("isCommunity")
        booleanAdapter.toJson(writer, value_.isCommunity)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("messageStatus")
        intAdapter.toJson(writer, value_.messageStatus)
        writer.name("requestAjax")
        booleanAdapter.toJson(writer, value_.requestAjax)
        writer.name("requestApp")
        stringAdapter.toJson(writer, value_.requestApp)
        writer.name("requestBase")
        stringAdapter.toJson(writer, value_.requestBase)
        writer.name("requestBaseUrl")
        stringAdapter.toJson(writer, value_.requestBaseUrl)
        writer.name("requestHash")
        stringAdapter.toJson(writer, value_.requestHash)
        writer.name("requestTime")
        intAdapter.toJson(writer, value_.requestTime)
        // Written as SESSION to match the key fromJson expects for the session property.
        writer.name("SESSION")
        sessionAdapter.toJson(writer, value_.session)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("themeName")
        stringAdapter.toJson(writer, value_.themeName)
        writer.endObject()
    }
}
