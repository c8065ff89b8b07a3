/*
 * Wraps Retrofit's next body converter: the body is read whole, checked by failureMessage, and
 * only then handed on as a fresh body to the converter after this one. Parsing uses a Moshi
 * adapter for Any, which yields Maps, Lists, Strings and Doubles, so numbers are read through
 * Number. ApiClient.errorMessage reuses messageOf on HTTP error bodies.
 */
package com.lorrorex.coolbbsyou.net

import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

/** An answer that came back but reports a failure; [message] is the server's text. */
class ApiException(message: String) : IOException(message)

/**
 * Looks at each answer before the next converter reads it: an answer with status -1, or with a
 * non-zero or non-empty "error", fails the call with [ApiException] carrying the server's message.
 * Every other answer goes on unchanged.
 */
class StatusConverterFactory(moshi: Moshi) : Converter.Factory() {

    private val anyAdapter = moshi.adapter(Any::class.java)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val next = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            val contentType = body.contentType()
            // Reading the bytes consumes and closes the body, so they are rewrapped with the same
            // content type below for the next converter.
            val bytes = body.use { it.bytes() }
            failureMessage(bytes.toString(Charsets.UTF_8))?.let { throw ApiException(it) }
            next.convert(bytes.toResponseBody(contentType))
        }
    }

    /** The failure an answer reports, or null if it reports none (or is not a JSON object). */
    fun failureMessage(json: String): String? {
        val answer = parse(json) ?: return null
        val status = (answer["status"] as? Number)?.toInt()
        val error = answer["error"]
        // For example {"status":-1,"message":"x"} fails with x and {"error":"bad"} fails with bad,
        // while {"error":0} or {"error":""} pass.
        val failed = status == -1 ||
                (error is Number && error.toInt() != 0) ||
                (error is String && error.isNotBlank())
        return if (failed) messageOf(answer) ?: "请求失败" else null
    }

    /** The text an answer gives ("message", else a textual "error"), or null. */
    fun messageOf(json: String): String? = parse(json)?.let { messageOf(it) }

    private fun messageOf(answer: Map<*, *>): String? {
        val message = answer["message"] as? String
        val error = answer["error"] as? String
        return when {
            !message.isNullOrBlank() -> message
            !error.isNullOrBlank() -> error
            else -> null
        }
    }

    /**
     * Malformed JSON or a top-level array gives null, so such bodies pass the check unchanged.
     */
    private fun parse(json: String): Map<*, *>? = try {
        anyAdapter.fromJson(json) as? Map<*, *>
    } catch (e: Exception) {
        null
    }
}
