// Stand-in for the app's backends: the routes API that each part's routes file (AuraCommonCoreRoutes.kt, ...) writes its routes with.
package backend.standin

import com.sun.net.httpserver.Headers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/** The JSON of the routes: the app's models read it as its own clients do. */
val standInJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    explicitNulls = false
    isLenient = true
    coerceInputValues = true
}

/**
 * The routes of the stand-in. A routes file adds its part's routes with [get], [post], [put],
 * [patch] and [delete]: the path is the request's path without its leading slash, a segment
 * written `{name}` takes any value ([Call.param]) and a last segment `**` takes the rest of the
 * path (`param("**")`). The first route that matches answers (unless it answers [pass]).
 */
class Routes(val data: Data) {
    private class Route(val method: String, val segments: List<String>, val answer: Call.() -> Answer)

    private val routes = mutableListOf<Route>()

    fun get(path: String, answer: Call.() -> Answer) = add("GET", path, answer)
    fun post(path: String, answer: Call.() -> Answer) = add("POST", path, answer)
    fun put(path: String, answer: Call.() -> Answer) = add("PUT", path, answer)
    fun patch(path: String, answer: Call.() -> Answer) = add("PATCH", path, answer)
    fun delete(path: String, answer: Call.() -> Answer) = add("DELETE", path, answer)
    fun head(path: String, answer: Call.() -> Answer) = add("HEAD", path, answer)

    private fun add(method: String, path: String, answer: Call.() -> Answer) {
        routes += Route(method, path.trimStart('/').split('/'), answer)
    }

    private val aliases = mutableListOf<Pair<String, String>>()

    /** One server reached under two path prefixes: a path under [prefix] that no route of its own answers is answered as under [target]. */
    fun alias(prefix: String, target: String) {
        aliases += prefix to target
    }

    /** The answer of the first route that matches [call], or null when none does. */
    fun answer(call: Call): Answer? {
        val segments = call.path.split('/')
        for (route in routes) {
            val rest = route.segments.lastOrNull() == "**"
            val fixed = if (rest) route.segments.size - 1 else route.segments.size
            if (route.method != call.method || (if (rest) segments.size < fixed else segments.size != fixed)) continue
            val params = mutableMapOf<String, String>()
            if (rest) params["**"] = segments.drop(fixed).joinToString("/")
            val matches = route.segments.take(fixed).zip(segments).all { (pattern, value) ->
                if (pattern.startsWith('{') && pattern.endsWith('}')) {
                    params[pattern.substring(1, pattern.length - 1)] = value
                    true
                } else {
                    pattern == value
                }
            }
            if (matches) call.copy(params = params).run(route.answer).let { if (it !== pass) return it }
        }
        return aliases.firstOrNull { call.path.startsWith(it.first) }?.let { (prefix, target) -> answer(call.copy(path = target + call.path.removePrefix(prefix))) }
    }
}

/** A request as a route sees it; [user] is the user whom its bearer token was issued to. */
data class Call(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Headers,
    val body: ByteArray,
    val data: Data,
    val user: String?,
    val params: Map<String, String> = emptyMap(),
) {
    /** One part of a multipart body. */
    class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

    val text: String get() = body.decodeToString()

    /** The value of the path segment written `{name}` in the route. */
    fun param(name: String): String = params.getValue(name)

    fun query(name: String): String? = query[name]?.firstOrNull()

    fun header(name: String): String? = headers.getFirst(name)

    fun <T> body(serializer: KSerializer<T>): T = standInJson.decodeFromString(serializer, text)

    inline fun <reified T> body(): T = body(serializer<T>())

    /** The parts of a multipart/form-data body. */
    fun parts(): List<Part> {
        val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return emptyList()
        val delimiter = "--$boundary".encodeToByteArray()
        val parts = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val headersStart = start + delimiter.size + 2
            if (headersStart > body.size || body[start + delimiter.size] == '-'.code.toByte()) break
            val headersEnd = indexOf(body, "\r\n\r\n".encodeToByteArray(), headersStart)
            val next = indexOf(body, delimiter, headersEnd)
            if (headersEnd < 0 || next < 0) break
            val headerLines = body.copyOfRange(headersStart, headersEnd).decodeToString().split("\r\n")
            val partHeaders = headerLines.associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            // (Ktor's client sends a part's own Content-Disposition after its "form-data; name=..." one)
            val disposition = headerLines.filter { it.substringBefore(':').trim().lowercase() == "content-disposition" }.joinToString("; ") { it.substringAfter(':').trim() }
            parts += Part(
                name = Regex("""\bname="?([^";]*)"?""").find(disposition)?.groupValues?.get(1).orEmpty(),
                fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                contentType = partHeaders["content-type"],
                bytes = body.copyOfRange(headersEnd + 4, next - 2),
            )
            start = next
        }
        return parts
    }

    private fun indexOf(bytes: ByteArray, sought: ByteArray, from: Int): Int {
        if (from < 0) return -1
        outer@ for (i in from..bytes.size - sought.size) {
            for (j in sought.indices) if (bytes[i + j] != sought[j]) continue@outer
            return i
        }
        return -1
    }

    override fun equals(other: Any?) = this === other
    override fun hashCode() = System.identityHashCode(this)
}

/** What a route answers. */
class Answer(
    val status: Int,
    val contentType: String,
    val body: ByteArray,
    val headers: Map<String, String> = emptyMap(),
)

/** [value] written as JSON by [serializer] (the app's own model). */
fun <T> json(value: T, serializer: KSerializer<T>, status: Int = 200): Answer =
    Answer(status, "application/json", standInJson.encodeToString(serializer, value).encodeToByteArray())

inline fun <reified T> json(value: T, status: Int = 200): Answer = json(value, serializer<T>(), status)

/** A JSON document as it stands (for answers that no model of the app describes). */
fun json(element: JsonElement, status: Int = 200): Answer =
    Answer(status, "application/json", element.toString().encodeToByteArray())

/** What a route answers to hand the call on to the next route that matches (one path sent in two forms). */
val pass = Answer(0, "", ByteArray(0))

/** An answer without a body. */
fun empty(status: Int = 200): Answer = Answer(status, "application/json", ByteArray(0))

fun bytes(bytes: ByteArray, contentType: String, status: Int = 200): Answer = Answer(status, contentType, bytes)
